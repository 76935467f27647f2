/*
 * Dismisses the save dialog without storing anything: it keeps references to the same dialog
 * controls the save handler shows, turns leftButton back on, hides and disables those controls,
 * and then reopens the menu.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SaveNoClick implements OnClickListener {
    final SquadBuilder squadBuilder;
    final Button save_yes;
    final Button save_no;
    final ImageView save_backing;
    final EditText save_name;

    /**
     * The dialog views are passed in rather than read from SquadBuilder, so they must be the same
     * instances given to the save and confirm handlers, or this would hide a different dialog.
     */
    SaveNoClick(SquadBuilder squadBuilder, Button save_yes, Button save_no, ImageView save_backing, EditText save_name) {
        this.squadBuilder = squadBuilder;
        this.save_yes = save_yes;
        this.save_no = save_no;
        this.save_backing = save_backing;
        this.save_name = save_name;
    }

    @Override
    public void onClick(View v) {
        // Save cancelled: hides and disables every dialog control so none can be tapped while
        // invisible, then returns to the menu.
        this.squadBuilder.leftButton.setEnabled(true);
        this.save_yes.setVisibility(View.INVISIBLE);
        this.save_yes.setEnabled(false);
        this.save_no.setVisibility(View.INVISIBLE);
        this.save_no.setEnabled(false);
        this.save_backing.setVisibility(View.INVISIBLE);
        this.save_name.setVisibility(View.INVISIBLE);
        this.save_name.setEnabled(false);
        this.squadBuilder.openMenu();
    }
}
