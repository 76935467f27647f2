/*
 * Makes searches draw on every card: with toggle false, SearchClick and NextPageClick skip the
 * cards check.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class AllCardsClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    AllCardsClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.toggle = false;
        // buttonImages[0] is the all-cards pair and [1] the my-cards pair; column 1 marks the
        // active button.
        this.squadBuilder.myCards.setImageBitmap(this.squadBuilder.buttonImages[1][0]);
        this.squadBuilder.allCards.setImageBitmap(this.squadBuilder.buttonImages[0][1]);
    }
}
