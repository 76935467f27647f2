package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SquadBuilder$19 implements OnClickListener {
    final SquadBuilder squadBuilder;

    SquadBuilder$19(SquadBuilder this$0) {
        this.squadBuilder = this$0;
    }

    @Override
    public void onClick(View v) {
        // Hides the second dimmer before closing the menu so no overlay is left over the pitch, and
        // enables the slots that opening the menu disabled.
        this.squadBuilder.dimmer2.setVisibility(4);
        this.squadBuilder.closeMenu();
        for (int i = 0; i < 23; i++) {
            this.squadBuilder.playerButtons[i].setEnabled(true);
        }
    }
}
