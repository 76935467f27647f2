package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$12 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$12(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Closes the search without picking a result. The open slot stays as it was and all slots
     * become clickable again.
     */
    @Override
    public void onClick(View view) {
        int i = 0;
        activity.dimmer.setVisibility(View.INVISIBLE);
        activity.hideSearch();
        while (i < 23) {
            activity.playerButtons[i].setEnabled(true);
            i++;
        }
        activity.leftButton.setEnabled(true);
    }
}
