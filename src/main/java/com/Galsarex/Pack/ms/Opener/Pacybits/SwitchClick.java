/*
 * Replaces the player in slot on. The slot is emptied as in RemoveClick, the big-card overlay is
 * hidden, the position spinner is preset to the slot's row and the search opens, so ResultClick
 * fills the same slot. The dimmer and the slots disabled by SlotClick stay that way until
 * ResultClick or CloseSearchClick restores them.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SwitchClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    SwitchClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.positions[this.squadBuilder.on] = null;
        this.squadBuilder.cardImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.infoImages[this.squadBuilder.on] = this.squadBuilder.emptyCard;
        this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.emptyCard);
        this.squadBuilder.updateChemlines();
        this.squadBuilder.updateChemBoxes();
        this.squadBuilder.updateChem();
        this.squadBuilder.switchPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.removePlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.bigPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleRight.setVisibility(View.INVISIBLE);
        this.squadBuilder.triangleLeft.setVisibility(View.INVISIBLE);
        this.squadBuilder.cancelPlayer.setVisibility(View.INVISIBLE);
        this.squadBuilder.theBigBack.setVisibility(View.INVISIBLE);
        int i = 0;
        while (i < this.squadBuilder.positions_short.length) {
            // Rows are compared by reference, as in SlotClick; with no match, the loop stops at
            // the end and the spinner keeps its selection.
            if (this.squadBuilder.positions_short[i] != this.squadBuilder.chem1[this.squadBuilder.on]) {
                i++;
            } else {
                this.squadBuilder.position.setSelection(i);
                break;
            }
        }
        this.squadBuilder.showSearch();
    }
}
