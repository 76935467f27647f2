package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$13 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$13(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    @Override
    public void onClick(View view) {
        // check() runs first so that checks is current. Submit is shown only if every entry is
        // true; an empty checks array also leaves it visible.
        int i;
        activity.check();
        activity.submit.setVisibility(View.VISIBLE);
        i = 0;
        while (i < activity.checks.length) {
            if (!activity.checks[i]) {
                activity.submit.setVisibility(View.INVISIBLE);
                break;
            }
            i++;
        }
        activity.Menu.setVisibility(View.VISIBLE);
        activity.dimmer.setVisibility(View.VISIBLE);
        activity.closeMenu.setVisibility(View.VISIBLE);
        activity.back.setVisibility(View.VISIBLE);
        // Slots stay disabled while the menu is open, so taps cannot reach the pitch underneath.
        i = 0;
        while (i < 23) {
            activity.playerButtons[i].setEnabled(false);
            i++;
        }
    }
}
