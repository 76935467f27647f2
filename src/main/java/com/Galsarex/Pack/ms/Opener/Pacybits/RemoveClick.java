/*
 * Empties slot on from the big-card overlay. Its entry in positions becomes null, its button and
 * both cached images become emptyCard, and chemistry is recomputed. The overlay then closes with
 * every slot and leftButton enabled again; unlike SwitchClick, it does not open the search.
 */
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
        for (int k = 0; k < 23; k++) {
            this.squadBuilder.playerButtons[k].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
        this.squadBuilder.positions[this.squadBuilder.on] = null;
        // Both caches are reset because SlotDrag swaps them between slots, so a later drop onto
        // this slot hands the source slot an empty card.
        this.squadBuilder.cardImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.infoImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.emptyCard);
        this.squadBuilder.updateChemlines();
        this.squadBuilder.updateChemBoxes();
        this.squadBuilder.updateChem();
        this.squadBuilder.dimmer.setVisibility(View.INVISIBLE);
        this.squadBuilder.switchPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.removePlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.cancelPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.theBigBack.setVisibility(View.INVISIBLE);
        this.squadBuilder.bigPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleRight.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleLeft.setVisibility(View.INVISIBLE);
    }
}
