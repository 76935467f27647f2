package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$11 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$11(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Closes the closePlayer overlay and hands input back to the 23 slot buttons and leftButton.
     */
    @Override
    public void onClick(View view) {
        int i = 0;
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.closePlayer.setVisibility(View.INVISIBLE);
        while (i < 23) {
            activity.playerButtons[i].setEnabled(true);
            i++;
        }
        activity.leftButton.setEnabled(true);
    }
}
