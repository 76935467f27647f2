package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$16 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$16(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Closes the menu and re-enables the slot buttons that opening it disabled.
     */
    @Override
    public void onClick(View view) {
        int i = 0;
        activity.Menu.setVisibility(View.INVISIBLE);
        activity.closeMenu.setVisibility(View.INVISIBLE);
        activity.submit.setVisibility(View.INVISIBLE);
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.back.setVisibility(View.INVISIBLE);
        while (i < 23) {
            activity.playerButtons[i].setEnabled(true);
            i++;
        }
    }
}
