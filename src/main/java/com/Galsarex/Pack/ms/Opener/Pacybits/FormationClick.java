/*
 * Opens the formation picker from the menu. It closes the menu and disables leftButton and all 23
 * slots so the pitch cannot be used behind the dimmer; FormationSelected or ClosePickerClick
 * undoes this.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class FormationClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    FormationClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.closeMenu();
        this.squadBuilder.leftButton.setEnabled(false);
        for (int t = 0; t < 23; t++) {
            this.squadBuilder.playerButtons[t].setEnabled(false);
        }
        this.squadBuilder.dimmer2.setVisibility(View.VISIBLE);
        this.squadBuilder.formation.setVisibility(View.VISIBLE);
        this.squadBuilder.closePlayer.setVisibility(View.VISIBLE);
    }
}
