package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SquadBuilder$2 implements OnClickListener {
    final SquadBuilder squadBuilder;

    SquadBuilder$2(SquadBuilder this$0) {
        this.squadBuilder = this$0;
    }

    @Override
    public void onClick(View v) {
        // toggle true limits searches to entries found in cards, as checked in the search handler.
        this.squadBuilder.toggle = true;
        // Swaps the two buttons' images. The other handler uses the opposite pairing.
        this.squadBuilder.myCards.setImageBitmap(this.squadBuilder.buttonImages[1][1]);
        this.squadBuilder.allCards.setImageBitmap(this.squadBuilder.buttonImages[0][0]);
    }
}
