/*
 * Limits searches to the player's own cards: with toggle true, SearchClick and NextPageClick keep
 * only entries contained in cards.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class MyCardsClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    MyCardsClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.toggle = true;
        // Active state is column 1 for my-cards and column 0 for all-cards.
        this.squadBuilder.myCards.setImageBitmap(this.squadBuilder.buttonImages[1][1]);
        this.squadBuilder.allCards.setImageBitmap(this.squadBuilder.buttonImages[0][0]);
    }
}
