package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$18 implements View.OnClickListener {
    final SquadChallenge activity;
    final int destiny;

    SquadChallenge$18(SquadChallenge squadChallenge, int i) {
        this.activity = squadChallenge;
        this.destiny = i;
    }

    /**
     * Click on slot destiny (0 to 22). An empty slot opens the search; a filled one opens the
     * big-card overlay. Both disable all slots first.
     */
    @Override
    public void onClick(View view) {
        activity.leftButton.setEnabled(false);
        activity.on = destiny;
        activity.dimmer.setVisibility(View.VISIBLE);
        int k = 0;
        while (k < 23) {
            activity.playerButtons[k].setEnabled(false);
            k += 1;
        }
        if (activity.positions[destiny] == null) {
            // The comparison is by reference: a position row is preselected only if it is the same
            // array object as chem1[on]. If none matches, the spinner keeps its current selection.
            int i = 0;
            while (i < activity.positions_short.length) {
                if (activity.positions_short[i] == activity.chem1[activity.on]) {
                    activity.position.setSelection(i);
                    break;
                }
                i++;
            }
            activity.showSearch();
            return;
        }
        activity.cancelPlayer.setVisibility(View.VISIBLE);
        activity.switchPlayer.setVisibility(View.VISIBLE);
        activity.removePlayer.setVisibility(View.VISIBLE);
        activity.bigPlayer.setVisibility(View.VISIBLE);
        activity.triangleRight.setVisibility(View.VISIBLE);
        activity.triangleLeft.setVisibility(View.VISIBLE);
        activity.updateBigBacking(activity.positions[destiny]);
        activity.theBigBack.setVisibility(View.VISIBLE);
        // Multiplying before dividing keeps precision. A width of 1000 gives 9000/30 = 300, while
        // 1000/30*9 would give 297.
        activity.bigFace = activity.c.createBigCard(activity.positions[destiny], (activity.screenWidth*9)/30);
        activity.bigInfo = activity.c.createBigInfo(activity.positions[destiny], (activity.screenWidth*9)/30);
        if (activity.faces) {
            activity.bigPlayer.setImageBitmap(activity.bigFace);
        } else {
            activity.bigPlayer.setImageBitmap(activity.bigInfo);
        }
    }
}
