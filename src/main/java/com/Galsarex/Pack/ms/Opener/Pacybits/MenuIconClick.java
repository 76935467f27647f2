/*
 * Opens the menu; SaveClick, FormationClick and CloseMenuClick close it again through closeMenu.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;

class MenuIconClick implements OnClickListener {
    final SquadBuilder squadBuilder;

    MenuIconClick(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.openMenu();
    }
}
