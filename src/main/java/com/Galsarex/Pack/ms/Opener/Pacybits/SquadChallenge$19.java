package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.content.ClipData;
import android.view.View;

class SquadChallenge$19 implements View.OnLongClickListener {
    final SquadChallenge activity;
    final int destiny;

    SquadChallenge$19(SquadChallenge squadChallenge, int i) {
        this.activity = squadChallenge;
        this.destiny = i;
    }

    /**
     * Only a filled slot starts a drag. The view's tag becomes the clip label and text, so it must
     * be non-null.
     */
    @Override
    public boolean onLongClick(View v) {
        activity.on = destiny;
        if (activity.positions[activity.on] != null) {
            ClipData.Item item = new ClipData.Item(v.getTag().toString());
            String[] mimeTypes = new String[]{"text/plain"};
            ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(activity.playerButtons[activity.on]);
            // dragged is set before startDrag so that the drag listeners know the source slot.
            activity.dragged = activity.on;
            v.startDrag(dragData, myShadow, null, 0);
        }
        // Returns true even for an empty slot, so the long press is always consumed.
        return true;
    }
}
