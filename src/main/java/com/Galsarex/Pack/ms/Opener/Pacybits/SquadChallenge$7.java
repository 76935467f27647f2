package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$7 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$7(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Steps to the previous filled slot, wrapping from 0 back to 22. If only the current slot is
     * filled, the scan returns to it.
     */
    @Override
    public void onClick(View view) {
        if (activity.on > 0) {
            activity.on--;
        } else {
            activity.on = 22;
        }
        while (activity.positions[activity.on] == null) {
            if (activity.on > 0) {
                activity.on--;
            } else {
                activity.on = 22;
            }
        }
        activity.updateBigBacking(activity.positions[activity.on]);
        activity.bigFace = activity.c.createBigCard(activity.positions[activity.on], (activity.screenWidth*9)/30);
        activity.bigInfo = activity.c.createBigInfo(activity.positions[activity.on], (activity.screenWidth*9)/30);
        if (activity.faces) {
            activity.bigPlayer.setImageBitmap(activity.bigFace);
        } else {
            activity.bigPlayer.setImageBitmap(activity.bigInfo);
        }
    }
}
