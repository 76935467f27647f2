package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class SquadBuilder$15 implements OnClickListener {
    final SquadBuilder squadBuilder;

    SquadBuilder$15(SquadBuilder this$0) {
        this.squadBuilder = this$0;
    }

    @Override
    public void onClick(View v) {
        // Reopens the menu. It is the only action of this button.
        this.squadBuilder.openMenu();
    }
}
