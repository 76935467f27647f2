package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$8 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$8(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Removes the player and opens the search for the same slot at once. The slot buttons and
     * leftButton stay disabled while it is open.
     */
    @Override
    public void onClick(View view) {
        activity.positions[activity.on] = null;
        activity.cardImages[activity.on] = activity.emptyCard;
        activity.infoImages[activity.on] = activity.emptyCard;
        activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
        // The chemistry updates run after the slot is cleared, so they see it as empty.
        activity.updateChemlines();
        activity.updateChemBoxes();
        activity.updateChem();
        activity.switchPlayer.setVisibility(View.INVISIBLE);
        activity.removePlayer.setVisibility(View.INVISIBLE);
        activity.bigPlayer.setVisibility(View.INVISIBLE);
        activity.triangleRight.setVisibility(View.INVISIBLE);
        activity.triangleLeft.setVisibility(View.INVISIBLE);
        activity.cancelPlayer.setVisibility(View.INVISIBLE);
        activity.theBigBack.setVisibility(View.INVISIBLE);
        int i = 0;
        // Same reference match as the empty-slot click: a row is preselected only when it is the
        // same array object as chem1[on].
        while (i < activity.positions_short.length) {
            if (activity.positions_short[i] == activity.chem1[activity.on]) {
                activity.position.setSelection(i);
                break;
            }
            i++;
        }
        activity.showSearch();
    }
}
