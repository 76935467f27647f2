/*
 * Closes the formation picker that FormationClick opened and keeps the current formation. Both
 * dimmers, closePlayer and the spinner are hidden, and the 23 slot buttons and leftButton are
 * enabled again.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class ClosePickerClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    ClosePickerClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.dimmer.setVisibility(View.INVISIBLE);
        this.squadBuilder.dimmer2.setVisibility(View.INVISIBLE);
        this.squadBuilder.closePlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.formation.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 23; i++) {
            this.squadBuilder.playerButtons[i].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
    }
}
