/*
 * Closes the big-card overlay that SlotClick opens for a filled slot and leaves the squad
 * unchanged. Every slot button and leftButton is enabled again, and the dimmer and overlay views
 * are hidden.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    CancelClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // SlotClick disabled all 23 slots, starters and the rest, so all of them are enabled
        // again.
        for (int k = 0; k < 23; k++) {
            this.squadBuilder.playerButtons[k].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
        this.squadBuilder.dimmer.setVisibility(View.INVISIBLE);
        this.squadBuilder.switchPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.removePlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.cancelPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.bigPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleRight.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleLeft.setVisibility(View.INVISIBLE);
        this.squadBuilder.theBigBack.setVisibility(View.INVISIBLE);
    }
}
