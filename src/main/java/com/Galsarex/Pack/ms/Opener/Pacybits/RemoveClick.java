package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class RemoveClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    RemoveClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // Re-enables the 23 slot buttons and leftButton that the slot click handler disabled when
        // it opened this overlay.
        for (int k = 0; k < 23; k++) {
            this.squadBuilder.playerButtons[k].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
        // Remove: the slot becomes empty, both cached images fall back to emptyCard, and chemistry
        // is recomputed without the player.
        this.squadBuilder.positions[this.squadBuilder.on] = null;
        this.squadBuilder.cardImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.infoImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.emptyCard);
        this.squadBuilder.updateChemlines();
        this.squadBuilder.updateChemBoxes();
        this.squadBuilder.updateChem();
        this.squadBuilder.dimmer.setVisibility(4);
        this.squadBuilder.switchPlayer.setVisibility(4);
        this.squadBuilder.removePlayer.setVisibility(4);
        this.squadBuilder.cancelPlayer.setVisibility(4);
        this.squadBuilder.theBigBack.setVisibility(4);
        this.squadBuilder.bigPlayer.setVisibility(4);
        this.squadBuilder.triangleRight.setVisibility(4);
        this.squadBuilder.triangleLeft.setVisibility(4);
    }
}
