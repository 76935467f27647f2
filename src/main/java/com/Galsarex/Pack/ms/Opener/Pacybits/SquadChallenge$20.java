package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

class SquadChallenge$20 implements View.OnDragListener {
    final SquadChallenge activity;
    final int destiny;

    SquadChallenge$20(SquadChallenge squadChallenge, int i) {
        this.activity = squadChallenge;
        this.destiny = i;
    }

    /**
     * One listener per slot, so on is overwritten with this slot's index for every event. The
     * actions are 1 started, 2 location, 3 drop, 4 ended and 5 entered.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {
        activity.on = destiny;
        switch (e.getAction()) {
            case 1:
                // On start the source slot shows the empty card. Only slots below 11 have a chem
                // box to hide.
                activity.layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                activity.playerButtons[activity.dragged].setImageBitmap(activity.emptyCard);
                if (activity.dragged < 11) {
                    activity.chemboxes[activity.dragged].setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            case 2:
                int x_cord = (int) e.getX();
                int y_cord = (int) e.getY();
                break;
            case 3:
                // Drop swaps the two slots. The buttons are redrawn from the arrays before those
                // arrays are swapped. positions, cardImages and infoImages must all swap together
                // or a slot would show another slot's card.
                Bitmap saveFace;
                Bitmap saveInfo;
                x_cord = (int) e.getX();
                y_cord = (int) e.getY();
                if (activity.faces) {
                    activity.playerButtons[activity.on].setImageBitmap(activity.cardImages[activity.dragged]);
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.on]);
                } else {
                    activity.playerButtons[activity.on].setImageBitmap(activity.infoImages[activity.dragged]);
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.on]);
                }
                saveFace = activity.cardImages[activity.dragged];
                saveInfo = activity.infoImages[activity.dragged];
                activity.infoImages[activity.dragged] = activity.infoImages[activity.on];
                activity.cardImages[activity.dragged] = activity.cardImages[activity.on];
                activity.infoImages[activity.on] = saveInfo;
                activity.cardImages[activity.on] = saveFace;
                String save = activity.positions[activity.dragged];
                activity.positions[activity.dragged] = activity.positions[activity.on];
                activity.positions[activity.on] = save;
                activity.updateChem();
                activity.updateChemlines();
                activity.updateChemBoxes();
                break;
            // Ended reaches every listener, so this runs several times. Each run redraws the
            // source slot from its own array entry: the swapped card after a drop, or the original
            // one after a cancelled drag, whose chem box, hidden on start, shows again.
            case 4:
                x_cord = (int) e.getX();
                y_cord = (int) e.getY();
                if (activity.dragged < 11) {
                    activity.chemboxes[activity.dragged].setVisibility(View.VISIBLE);
                }
                if (activity.faces) {
                    activity.playerButtons[activity.dragged].setImageBitmap(activity.cardImages[activity.dragged]);
                    break;
                }
                activity.playerButtons[activity.dragged].setImageBitmap(activity.infoImages[activity.dragged]);
                break;
            case 5:
                x_cord = (int) e.getX();
                y_cord = (int) e.getY();
                break;
        }
        return true;
    }
}
