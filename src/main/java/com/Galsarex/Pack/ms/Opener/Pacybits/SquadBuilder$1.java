package com.Galsarex.Pack.ms.Opener.Pacybits;

import com.google.android.gms.ads.AdListener;

class SquadBuilder$1 extends AdListener {
    final SquadBuilder squadBuilder;

    SquadBuilder$1(SquadBuilder this$0) {
        this.squadBuilder = this$0;
    }

    @Override
    public void onAdClosed() {
        squadBuilder.mInterstitialAd.setAdListener(null);
        squadBuilder.mInterstitialAd = null;
    }
}
