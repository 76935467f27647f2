/*
 * Saves the current squad under the name typed in the dialog, then closes the dialog and reopens
 * the menu. The 23 entries of positions and the formation index go into the SharedPreferences file
 * named by squadBuilder.saves. An app-private file whose name is marker plus the save name is also
 * written.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.OutputStreamWriter;

class SaveYesClick implements OnClickListener {
    final SquadBuilder squadBuilder;
    final EditText save_name;
    final Button save_yes;
    final Button save_no;
    final ImageView save_backing;

    SaveYesClick(SquadBuilder squadBuilder, EditText save_name, Button save_yes, Button save_no, ImageView save_backing) {
        this.squadBuilder = squadBuilder;
        this.save_name = save_name;
        this.save_yes = save_yes;
        this.save_no = save_no;
        this.save_backing = save_backing;
    }

    @Override
    public void onClick(View v) {
        // An empty name does nothing and leaves the dialog open.
        if (!this.save_name.getText().toString().equals("")) {
            for (int i = 0; i < 23; i++) {
                this.squadBuilder.playerButtons[i].setEnabled(true);
            }
            this.squadBuilder.leftButton.setEnabled(true);
            this.save_yes.setVisibility(View.INVISIBLE);
            this.save_yes.setEnabled(false);
            this.save_no.setVisibility(View.INVISIBLE);
            this.save_no.setEnabled(false);
            this.save_backing.setVisibility(View.INVISIBLE);
            this.save_name.setVisibility(View.INVISIBLE);
            this.save_name.setEnabled(false);
            String file_name = this.save_name.getText().toString();
            SharedPreferences prefs = this.squadBuilder.getApplicationContext().getSharedPreferences(this.squadBuilder.saves, Context.MODE_PRIVATE);
            Editor edit = prefs.edit();
            for (int j = 0; j < 23; j++) {
                // Keys are the name, an underscore and the slot: "Best" gives "Best_0" to
                // "Best_22". An empty slot puts null, which removes the key, so an older save
                // under the same name does not keep a stale player.
                edit.putString(file_name + "_" + j, this.squadBuilder.positions[j]);
            }
            // There is no separator in this key: "Best" gives "Bestnumber".
            edit.putInt(file_name + "number", this.squadBuilder.number);
            edit.commit();
            try {
                // The preferences are committed before this point, so a failure while writing this
                // file, which is swallowed below, does not undo them.
                OutputStreamWriter out = new OutputStreamWriter(this.squadBuilder.openFileOutput(this.squadBuilder.marker + file_name, Context.MODE_PRIVATE));
                out.write("nada");
                out.close();
            } catch (Throwable th) {
            }
            this.squadBuilder.openMenu();
        }
    }
}
