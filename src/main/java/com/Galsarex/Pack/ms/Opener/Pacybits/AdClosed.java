/*
 * When the interstitial ad closes, this listener detaches itself from the ad and then clears
 * SquadBuilder's reference to it.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import com.google.android.gms.ads.AdListener;

class AdClosed extends AdListener {
    final SquadBuilder squadBuilder;

    AdClosed(SquadBuilder squadBuilder) {
        this.squadBuilder = squadBuilder;
    }

    @Override
    public void onAdClosed() {
        squadBuilder.mInterstitialAd.setAdListener(null);
        squadBuilder.mInterstitialAd = null;
    }
}
