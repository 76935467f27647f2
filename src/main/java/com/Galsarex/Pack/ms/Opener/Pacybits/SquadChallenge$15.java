package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$15 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$15(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    @Override
    public void onClick(View view) {
        // The key is stored as its own value. commit() comes before finish() so the entry is
        // written before the screen closes.
        activity.edit.putString(activity.key, activity.key);
        activity.edit.commit();
        activity.finish();
    }
}
