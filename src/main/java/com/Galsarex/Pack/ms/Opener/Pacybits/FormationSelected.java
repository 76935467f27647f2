/*
 * Applies the formation picked in the spinner. Its index, kept in number, selects the pitch
 * coordinates, position names, three chemistry tables and link table that are copied onto
 * squadBuilder. The eleven starter buttons and their chemistry boxes move to the new spots and are
 * restacked, and chemistry is recomputed. A new blank screen-sized bitmap is created before the
 * update calls and is shown in chemLines at the end, and the picker closes with the pitch enabled
 * again.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import java.util.Arrays;

class FormationSelected implements OnItemSelectedListener {
    final SquadBuilder squadBuilder;
    /**
     * Per formation index, the [x, y] spot of each of slots 0-10.
     */
    final int[][][] places_list;
    final String[][] positions_strings_list;

    FormationSelected(SquadBuilder squadBuilder, int[][][] places_list, String[][] positions_strings_list) {
        this.squadBuilder = squadBuilder;
        this.places_list = places_list;
        this.positions_strings_list = positions_strings_list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        for (int t = 0; t < 23; t++) {
            this.squadBuilder.playerButtons[t].setEnabled(true);
        }
        this.squadBuilder.leftButton.setEnabled(true);
        this.squadBuilder.closePlayer.setVisibility(View.INVISIBLE);
        // The index is read from the spinner, not from the callback argument; SaveYesClick stores
        // number with each save.
        this.squadBuilder.number = this.squadBuilder.formation.getSelectedItemPosition();
        this.squadBuilder.places = this.places_list[this.squadBuilder.number];
        this.squadBuilder.positionNames = this.positions_strings_list[this.squadBuilder.number];
        this.squadBuilder.chem1 = this.squadBuilder.chem1List[this.squadBuilder.number];
        this.squadBuilder.chem2 = this.squadBuilder.chem2List[this.squadBuilder.number];
        this.squadBuilder.chem3 = this.squadBuilder.chem3List[this.squadBuilder.number];
        this.squadBuilder.links = this.squadBuilder.links_list[this.squadBuilder.number];
        // Replacing the bitmap discards any lines drawn for the previous formation.
        this.squadBuilder.fullsize = Bitmap.createBitmap(this.squadBuilder.screenWidth, this.squadBuilder.screenHeight, Config.ARGB_8888);
        this.squadBuilder.canvas = new Canvas(this.squadBuilder.fullsize);
        for (int i = 0; i < 11; i++) {
            // The offsets use integer division. On a 1080x1920 screen a card goes 90 px left of
            // its spot and 8 px below it, and its chemistry box goes 22 px left and 174 px below,
            // before padding is added.
            this.squadBuilder.playerButtons[i].setX((this.squadBuilder.places[i][0] - (this.squadBuilder.screenWidth / 12)) + this.squadBuilder.paddingx);
            this.squadBuilder.playerButtons[i].setY((this.squadBuilder.places[i][1] + (this.squadBuilder.screenHeight / 225)) + this.squadBuilder.paddingy);
            this.squadBuilder.chemboxes[i].setX((this.squadBuilder.places[i][0] - (this.squadBuilder.screenWidth / 47)) + this.squadBuilder.paddingx);
            this.squadBuilder.chemboxes[i].setY((this.squadBuilder.places[i][1] + (this.squadBuilder.screenHeight / 11)) + this.squadBuilder.paddingy);
        }
        // A starter lower on the pitch goes later in the layout, so its card lies over the bottom of the
        // card above it and every rating and name can be read; the chemistry boxes stay over them all.
        Integer[] byHeight = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // Sorts by descending y. Each button is then reinserted directly after chemLines, ahead of
        // those moved before it, so the final order is ascending y. For example, spots with y 900,
        // 300 and 600 for buttons 0, 1 and 2 sort to 0, 2, 1 and end as 1, 2, 0.
        Arrays.sort(byHeight, (a, b) -> this.squadBuilder.places[b][1] - this.squadBuilder.places[a][1]);
        for (int i : byHeight) {
            // The button is removed first because a view that already has a parent cannot be added
            // again, and the insert index is read after the removal.
            this.squadBuilder.relativeLayout.removeView(this.squadBuilder.playerButtons[i]);
            this.squadBuilder.relativeLayout.addView(this.squadBuilder.playerButtons[i], this.squadBuilder.relativeLayout.indexOfChild(this.squadBuilder.chemLines) + 1);
        }
        this.squadBuilder.updateChem();
        this.squadBuilder.updateChemlines();
        this.squadBuilder.updateChemBoxes();
        this.squadBuilder.dimmer2.setVisibility(View.INVISIBLE);
        this.squadBuilder.formation.setVisibility(View.INVISIBLE);
        this.squadBuilder.chemLines.setImageBitmap(this.squadBuilder.fullsize);
    }

    /**
     * Nothing to undo: the current formation stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
