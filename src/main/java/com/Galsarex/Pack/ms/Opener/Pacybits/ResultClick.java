/*
 * Puts the tapped search result into slot on. The entry goes into positions, and face and info
 * images are built at screenWidth/6, smaller than the screenWidth/5 result tiles, and cached for
 * SlotDrag. The search and dimmer then close and every slot is enabled again.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class ResultClick implements OnClickListener {
    final SquadBuilder squadBuilder;
    /**
     * Column 0-4 of the five result tiles that this listener serves.
     */
    final int tile;

    ResultClick(SquadBuilder squadBuilder, int tile) {
        this.squadBuilder = squadBuilder;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.leftButton.setEnabled(true);
        // Result index = pageOn*5 + tile. On page 3 (pageOn 2), result 4 (tile 3) is results[13].
        this.squadBuilder.positions[this.squadBuilder.on] = this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + this.tile];
        this.squadBuilder.cardImages[this.squadBuilder.on] = this.squadBuilder.c.createCard(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + this.tile], this.squadBuilder.screenWidth / 6);
        this.squadBuilder.infoImages[this.squadBuilder.on] = this.squadBuilder.c.createInfo(this.squadBuilder.results[(this.squadBuilder.pageOn * 5) + this.tile], this.squadBuilder.screenWidth / 6);
        if (this.squadBuilder.faces) {
            this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.cardImages[this.squadBuilder.on]);
        } else {
            this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.infoImages[this.squadBuilder.on]);
        }
        this.squadBuilder.hideSearch();
        this.squadBuilder.dimmer.setVisibility(View.INVISIBLE);
        for (int k = 0; k < 23; k++) {
            this.squadBuilder.playerButtons[k].setEnabled(true);
        }
        // These calls run after positions is updated, so chemistry, boxes and lines count the new
        // player.
        this.squadBuilder.updateChem();
        this.squadBuilder.updateChemBoxes();
        this.squadBuilder.updateChemlines();
    }
}
