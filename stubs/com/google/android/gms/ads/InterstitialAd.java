package com.google.android.gms.ads;

import android.content.Context;

/**
 * A plain stand-in for the ad service's full-screen ad, which is not rebuilt here: only the members
 * SquadBuilder, SquadBuilder$1 and SquadChallenge$1 call. It loads and shows nothing; it only keeps
 * the listener it is given.
 */
public class InterstitialAd {
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }
}
