package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$9 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$9(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Removes the player in the open slot and closes the overlay, re-enabling every slot and
     * leftButton.
     */
    @Override
    public void onClick(View view) {
        int k;
        k = 0;
        while (k < 23) {
            activity.playerButtons[k].setEnabled(true);
            k += 1;
        }
        activity.leftButton.setEnabled(true);
        activity.positions[activity.on] = null;
        activity.cardImages[activity.on] = activity.emptyCard;
        activity.infoImages[activity.on] = activity.emptyCard;
        activity.playerButtons[activity.on].setImageBitmap(activity.emptyCard);
        // The slot is cleared before the chemistry is recomputed.
        activity.updateChemlines();
        activity.updateChemBoxes();
        activity.updateChem();
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.switchPlayer.setVisibility(View.INVISIBLE);
        activity.removePlayer.setVisibility(View.INVISIBLE);
        activity.cancelPlayer.setVisibility(View.INVISIBLE);
        activity.theBigBack.setVisibility(View.INVISIBLE);
        activity.bigPlayer.setVisibility(View.INVISIBLE);
        activity.triangleRight.setVisibility(View.INVISIBLE);
        activity.triangleLeft.setVisibility(View.INVISIBLE);
    }
}
