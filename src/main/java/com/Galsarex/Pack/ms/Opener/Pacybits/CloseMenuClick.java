package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class CloseMenuClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    CloseMenuClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        // Hides the second dimmer before closing the menu so no overlay is left over the pitch, and
        // enables the slots that opening the menu disabled.
        this.squadBuilder.dimmer2.setVisibility(View.INVISIBLE);
        this.squadBuilder.closeMenu();
        for (int i = 0; i < 23; i++) {
            this.squadBuilder.playerButtons[i].setEnabled(true);
        }
    }
}
