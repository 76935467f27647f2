/*
 * Drag-and-drop target for each slot, working with SlotLongClick, which puts the source slot's
 * index in dragged before starting the drag. On start the source button is blanked and, for slots
 * 0-10, its chemistry box is hidden. A drop on this slot swaps the two slots' entries in
 * positions, cardImages and infoImages and recomputes chemistry. When the drag ends, the source is
 * redrawn from what its arrays now hold.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.view.View.OnDragListener;
import android.widget.RelativeLayout.LayoutParams;

class SlotDrag implements OnDragListener {
    final SquadBuilder squadBuilder;
    final int slot;

    SlotDrag(SquadBuilder squadBuilder, int slot) {
        this.squadBuilder = squadBuilder;
        this.slot = slot;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // on is set for every event this slot receives, so after a drag it need not be the drop
        // slot; only inside ACTION_DROP is it certainly this slot.
        this.squadBuilder.on = this.slot;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                this.squadBuilder.layoutParams = (LayoutParams) view.getLayoutParams();
                // This runs for each slot that receives the start event; repeating it changes
                // nothing.
                this.squadBuilder.playerButtons[this.squadBuilder.dragged].setImageBitmap(this.squadBuilder.emptyCard);
                // Chemistry boxes are used for slots 0-10 only.
                if (this.squadBuilder.dragged < 11) {
                    this.squadBuilder.chemboxes[this.squadBuilder.dragged].setVisibility(View.INVISIBLE);
                }
                break;
            case DragEvent.ACTION_DROP:
                Bitmap saveFace;
                Bitmap saveInfo;
                String save;
                if (this.squadBuilder.faces) {
                    // Buttons are set from the caches before the caches swap, so each button gets
                    // the other slot's old image.
                    this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.cardImages[this.squadBuilder.dragged]);
                    this.squadBuilder.playerButtons[this.squadBuilder.dragged].setImageBitmap(this.squadBuilder.cardImages[this.squadBuilder.on]);
                } else {
                    this.squadBuilder.playerButtons[this.squadBuilder.on].setImageBitmap(this.squadBuilder.infoImages[this.squadBuilder.dragged]);
                    this.squadBuilder.playerButtons[this.squadBuilder.dragged].setImageBitmap(this.squadBuilder.infoImages[this.squadBuilder.on]);
                }
                saveFace = this.squadBuilder.cardImages[this.squadBuilder.dragged];
                saveInfo = this.squadBuilder.infoImages[this.squadBuilder.dragged];
                this.squadBuilder.infoImages[this.squadBuilder.dragged] = this.squadBuilder.infoImages[this.squadBuilder.on];
                this.squadBuilder.cardImages[this.squadBuilder.dragged] = this.squadBuilder.cardImages[this.squadBuilder.on];
                this.squadBuilder.infoImages[this.squadBuilder.on] = saveInfo;
                this.squadBuilder.cardImages[this.squadBuilder.on] = saveFace;
                // Dragging slot 3 (player A) onto slot 14 (player B) leaves B in slot 3 and A in
                // slot 14. Onto an empty slot, null moves to slot 3 and that slot is emptied;
                // dropping a slot on itself changes nothing.
                save = this.squadBuilder.positions[this.squadBuilder.dragged];
                this.squadBuilder.positions[this.squadBuilder.dragged] = this.squadBuilder.positions[this.squadBuilder.on];
                this.squadBuilder.positions[this.squadBuilder.on] = save;
                this.squadBuilder.updateChem();
                this.squadBuilder.updateChemlines();
                this.squadBuilder.updateChemBoxes();
                break;
            // Drag ended (delivered to every slot): the source shows whatever its arrays now hold.
            // After a drop that is the swapped-in player. If the drop missed every slot, it is the
            // original card, and its chemistry box, hidden at the start, shows again.
            case DragEvent.ACTION_DRAG_ENDED:
                if (this.squadBuilder.dragged < 11) {
                    this.squadBuilder.chemboxes[this.squadBuilder.dragged].setVisibility(View.VISIBLE);
                }
                if (this.squadBuilder.faces) {
                    this.squadBuilder.playerButtons[this.squadBuilder.dragged].setImageBitmap(this.squadBuilder.cardImages[this.squadBuilder.dragged]);
                } else {
                    this.squadBuilder.playerButtons[this.squadBuilder.dragged].setImageBitmap(this.squadBuilder.infoImages[this.squadBuilder.dragged]);
                }
                break;
        }
        // Returning true, including for the start event, keeps this slot receiving the drag's
        // later events, such as the drop.
        return true;
    }
}
