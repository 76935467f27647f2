/*
 * Opens the save-name dialog from the menu. It closes the menu, disables leftButton, and shows and
 * enables the yes and no buttons, the backing and the name field. SaveYesClick hides them again
 * once a name has been entered.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SaveClick implements OnClickListener {
    final SquadBuilder squadBuilder;
    /**
     * The dialog views are passed in by the creator rather than kept on squadBuilder.
     */
    final Button save_yes;
    final Button save_no;
    final ImageView save_backing;
    final EditText save_name;

    SaveClick(SquadBuilder squadBuilder, Button save_yes, Button save_no, ImageView save_backing, EditText save_name) {
        this.squadBuilder = squadBuilder;
        this.save_yes = save_yes;
        this.save_no = save_no;
        this.save_backing = save_backing;
        this.save_name = save_name;
    }

    @Override
    public void onClick(View v) {
        this.squadBuilder.leftButton.setEnabled(false);
        this.squadBuilder.closeMenu();
        this.save_yes.setVisibility(View.VISIBLE);
        this.save_yes.setEnabled(true);
        this.save_no.setVisibility(View.VISIBLE);
        this.save_no.setEnabled(true);
        this.save_backing.setVisibility(View.VISIBLE);
        this.save_name.setVisibility(View.VISIBLE);
        this.save_name.setEnabled(true);
    }
}
