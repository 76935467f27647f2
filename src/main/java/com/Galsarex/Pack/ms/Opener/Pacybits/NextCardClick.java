/*
 * Moves the big-card overlay to the next filled slot, wrapping after 22. It then rebuilds the big
 * face and info images for the player found there and shows the one chosen by faces.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class NextCardClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    NextCardClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // The index steps once before any check, so the current slot is never picked again while
        // another slot is filled; slot 22 wraps to 0.
        if (this.squadBuilder.on < 22) {
            this.squadBuilder.on++;
        } else {
            this.squadBuilder.on = 0;
        }
        // The loop ends only if some slot is filled; with a single filled slot it comes back to
        // that slot.
        while (this.squadBuilder.positions[this.squadBuilder.on] == null) {
            if (this.squadBuilder.on < 22) {
                this.squadBuilder.on++;
            } else {
                this.squadBuilder.on = 0;
            }
        }
        this.squadBuilder.updateBigBacking(this.squadBuilder.positions[this.squadBuilder.on]);
        // The size argument is screenWidth*9/30, for example 324 on a 1080-wide screen.
        this.squadBuilder.bigFace = this.squadBuilder.c.createBigCard(this.squadBuilder.positions[this.squadBuilder.on], (this.squadBuilder.screenWidth * 9) / 30);
        this.squadBuilder.bigInfo = this.squadBuilder.c.createBigInfo(this.squadBuilder.positions[this.squadBuilder.on], (this.squadBuilder.screenWidth * 9) / 30);
        if (this.squadBuilder.faces) {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigFace);
        } else {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigInfo);
        }
    }
}
