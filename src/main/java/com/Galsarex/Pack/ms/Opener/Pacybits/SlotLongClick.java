/*
 * Starts dragging a filled slot on long press. The slot is stored as on and as dragged for
 * SlotDrag, and a drag begins with the view's tag as plain-text clip data and the slot's button as
 * the shadow. Empty slots do nothing, but the press is still consumed.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.ClipData;
import android.content.ClipData.Item;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.view.View.OnLongClickListener;

class SlotLongClick implements OnLongClickListener {
    final SquadBuilder squadBuilder;
    final int slot;

    SlotLongClick(SquadBuilder squadBuilder, int slot) {
        this.squadBuilder = squadBuilder;
        this.slot = slot;
    }

    @Override
    public boolean onLongClick(View v) {
        this.squadBuilder.on = this.slot;
        if (this.squadBuilder.positions[this.squadBuilder.on] != null) {
            String[] mimeTypes = new String[]{"text/plain"};
            ClipData data = new ClipData(v.getTag().toString(), mimeTypes, new Item(v.getTag().toString()));
            DragShadowBuilder myShadow = new DragShadowBuilder(this.squadBuilder.playerButtons[this.squadBuilder.on]);
            this.squadBuilder.dragged = this.squadBuilder.on;
            v.startDrag(data, myShadow, null, 0);
        }
        return true;
    }
}
