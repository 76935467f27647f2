package com.Galsarex.Pack.ms.Opener.Pacybits;

import android.view.View;

class SquadChallenge$17 implements View.OnClickListener {
    final SquadChallenge activity;

    SquadChallenge$17(SquadChallenge squadChallenge) {
        this.activity = squadChallenge;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
