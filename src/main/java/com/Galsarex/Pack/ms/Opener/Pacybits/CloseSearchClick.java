/*
 * Dismisses the player search without choosing anyone: both dimmers are hidden, hideSearch runs,
 * and the slots and leftButton are enabled again. positions is not touched, so the chosen slot
 * keeps whatever it held.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class CloseSearchClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    CloseSearchClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.dimmer.setVisibility(View.INVISIBLE);
        this.squadBuilder.dimmer2.setVisibility(View.INVISIBLE);
        this.squadBuilder.hideSearch();
        for (int i = 0; i < 23; i++) {
            this.squadBuilder.playerButtons[i].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
    }
}
