package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$2 implements View.OnClickListener {
    final SquadChallenge activity;
    final int hold;

    SquadChallenge$2(SquadChallenge squadChallenge, int i) {
        this.activity = squadChallenge;
        this.hold = i;
    }

    /**
     * Puts the tapped result into slot on. hold is the tile index (0 to 4) on the current page;
     * for example, page 2 and tile 3 read results[13]. Slot images are screenWidth/6 wide, while
     * result tiles are screenWidth/5.
     */
    @Override
    public void onClick(View view) {
        int k = 0;
        activity.leftButton.setEnabled(true);
        activity.positions[activity.on] = activity.results[(activity.pageOn * 5) + hold];
        activity.cardImages[activity.on] = activity.c.createCard(activity.results[(activity.pageOn * 5) + hold], (activity.screenWidth / 6));
        activity.infoImages[activity.on] = activity.c.createInfo(activity.results[(activity.pageOn * 5) + hold], activity.screenWidth / 6);
        if (activity.faces) {
            activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.on]);
        } else {
            activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.on]);
        }
        activity.hideSearch();
        activity.dimmer.setVisibility(View.INVISIBLE);
        while (k < 23) {
            activity.playerButtons[k].setEnabled(true);
            k += 1;
        }
        // Chemistry is recomputed only after positions holds the new player.
        activity.updateChem();
        activity.updateChemBoxes();
        activity.updateChemlines();
    }
}
