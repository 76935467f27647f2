package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SquadBuilder$13 implements OnClickListener {
    final SquadBuilder squadBuilder;

    SquadBuilder$13(SquadBuilder this$0) {
        this.squadBuilder = this$0;
    }

    @Override
    public void onClick(View v) {
        // Closes the formation picker opened from the menu. Slot buttons and leftButton were
        // disabled while it was shown.
        this.squadBuilder.dimmer.setVisibility(4);
        this.squadBuilder.dimmer2.setVisibility(4);
        this.squadBuilder.closePlayer.setVisibility(4);
        this.squadBuilder.formation.setVisibility(4);
        for (int i = 0; i < 23; i++) {
            this.squadBuilder.playerButtons[i].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
    }
}
