package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class PreviousCardClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    PreviousCardClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // Moves to the previous slot, wrapping from 0 to 22.
        if (this.squadBuilder.on > 0) {
            this.squadBuilder.on--;
        } else {
            this.squadBuilder.on = 22;
        }
        // Skips empty slots backwards. At least the slot the overlay opened on is filled, so this
        // ends.
        while (this.squadBuilder.positions[this.squadBuilder.on] == null) {
            if (this.squadBuilder.on > 0) {
                this.squadBuilder.on--;
            } else {
                this.squadBuilder.on = 22;
            }
        }
        this.squadBuilder.updateBigBacking(this.squadBuilder.positions[this.squadBuilder.on]);
        // Same 9/30-width big images as the forward button. faces picks the one shown.
        this.squadBuilder.bigFace = this.squadBuilder.c.createBigCard(this.squadBuilder.positions[this.squadBuilder.on], (this.squadBuilder.screenWidth * 9) / 30);
        this.squadBuilder.bigInfo = this.squadBuilder.c.createBigInfo(this.squadBuilder.positions[this.squadBuilder.on], (this.squadBuilder.screenWidth * 9) / 30);
        if (this.squadBuilder.faces) {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigFace);
        } else {
            this.squadBuilder.bigPlayer.setImageBitmap(this.squadBuilder.bigInfo);
        }
    }
}
