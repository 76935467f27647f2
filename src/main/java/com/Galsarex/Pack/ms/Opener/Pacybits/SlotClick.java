/*
 * Opens a slot on tap: the slot becomes on, the pitch is dimmed, and leftButton and all 23 slots
 * are disabled. An empty slot opens the search with the position spinner preset to the slot's
 * position row. A filled slot opens the big-card overlay with switch, remove, cancel and the two
 * arrows, drawn for that player.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SlotClick implements OnClickListener {
    final SquadBuilder squadBuilder;
    final int slot;

    SlotClick(SquadBuilder squadBuilder, int slot) {
        this.squadBuilder = squadBuilder;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.leftButton.setEnabled(false);
        this.squadBuilder.on = this.slot;
        this.squadBuilder.dimmer.setVisibility(View.VISIBLE);
        int i = 0;
        while (i < 23) {
            this.squadBuilder.playerButtons[i].setEnabled(false);
            i++;
        }
        if (this.squadBuilder.positions[this.slot] == null) {
            for (int row = 0; row < this.squadBuilder.positions_short.length; row++) {
                // Rows are compared by reference, so a row matches only if chem1[on] is that very
                // array and not an equal copy. The first match is selected before the search
                // opens.
                if (this.squadBuilder.positions_short[row] == this.squadBuilder.chem1[this.squadBuilder.on]) {
                    this.squadBuilder.position.setSelection(row);
                    this.squadBuilder.showSearch();
                    return;
                }
            }
            // If no row matches, the search opens with the position spinner left as it was.
            this.squadBuilder.showSearch();
            return;
        }
        this.squadBuilder.switchPlayer.setVisibility(View.VISIBLE);
        this.squadBuilder.removePlayer.setVisibility(View.VISIBLE);
        this.squadBuilder.cancelPlayer.setVisibility(View.VISIBLE);
        this.squadBuilder.bigPlayer.setVisibility(View.VISIBLE);
        this.squadBuilder.triangleRight.setVisibility(View.VISIBLE);
        this.squadBuilder.triangleLeft.setVisibility(View.VISIBLE);
        this.squadBuilder.updateBigBacking(this.squadBuilder.positions[this.slot]);
        this.squadBuilder.theBigBack.setVisibility(View.VISIBLE);
        // This is the same size argument the card arrows use, for example 324 on a 1080-wide
        // screen.
        this.squadBuilder.bigFace = this.squadBuilder.c.createBigCard(this.squadBuilder.positions[this.slot], (this.squadBuilder.screenWidth * 9) / 30);
        this.squadBuilder.bigInfo = this.squadBuilder.c.createBigInfo(this.squadBuilder.positions[this.slot], (this.squadBuilder.screenWidth * 9) / 30);
        if (this.squadBuilder.faces) {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigFace);
        } else {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigInfo);
        }
    }
}
