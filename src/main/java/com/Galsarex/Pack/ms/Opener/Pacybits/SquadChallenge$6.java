package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$6 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$6(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    /**
     * Steps to the next filled slot, wrapping from 22 back to 0. If only the current slot is
     * filled, the scan returns to it.
     */
    @Override
    public void onClick(View view) {
        if (activity.on < 22) {
            activity.on++;
        } else {
            activity.on = 0;
        }
        while (activity.positions[activity.on] == null) {
			if (activity.on < 22) {
                activity.on++;
			} else {
                activity.on = 0;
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
