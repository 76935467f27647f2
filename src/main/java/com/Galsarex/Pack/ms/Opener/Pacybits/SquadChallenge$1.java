package com.Galsarex.Pack.ms.Opener.Pacybits;

import com.google.android.gms.ads.AdListener;

class SquadChallenge$1 extends AdListener {
    final SquadChallenge activity;

    SquadChallenge$1(SquadChallenge squadChallenge) {
        super();
        this.activity = squadChallenge;
    }

    @Override
    public void onAdClosed() {
        // The listener is detached before the reference is cleared, so this callback cannot fire
        // again for an ad no longer held.
        activity.mInterstitialAd.setAdListener(null);
        activity.mInterstitialAd = null;
    }
}
