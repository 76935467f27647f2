package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class ClosePickerClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    ClosePickerClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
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
