package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

class SquadBuilder$17 implements OnClickListener {
    final SquadBuilder squadBuilder;
    final Button save_yes;
    final Button save_no;
    final ImageView save_backing;
    final EditText save_name;

    SquadBuilder$17(SquadBuilder this$0, Button button, Button button2, ImageView imageView, EditText editText) {
        this.squadBuilder = this$0;
        this.save_yes = button;
        this.save_no = button2;
        this.save_backing = imageView;
        this.save_name = editText;
    }

    @Override
    public void onClick(View v) {
        // Save cancelled: hides and disables every dialog control so none can be tapped while
        // invisible, then returns to the menu.
        this.squadBuilder.leftButton.setEnabled(true);
        this.save_yes.setVisibility(4);
        this.save_yes.setEnabled(false);
        this.save_no.setVisibility(4);
        this.save_no.setEnabled(false);
        this.save_backing.setVisibility(4);
        this.save_name.setVisibility(4);
        this.save_name.setEnabled(false);
        this.squadBuilder.openMenu();
    }
}
