package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$10 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$10(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Cancels the player overlay and leaves the slot's player unchanged. It undoes what the
     * filled-slot click disabled: all 23 slot buttons, leftButton and the overlay views.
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
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.switchPlayer.setVisibility(View.INVISIBLE);
        activity.removePlayer.setVisibility(View.INVISIBLE);
        activity.cancelPlayer.setVisibility(View.INVISIBLE);
        activity.bigPlayer.setVisibility(View.INVISIBLE);
        activity.triangleRight.setVisibility(View.INVISIBLE);
        activity.triangleLeft.setVisibility(View.INVISIBLE);
        activity.theBigBack.setVisibility(View.INVISIBLE);
    }
}
