package com.google.android.gms.ads;

/**
 * A plain stand-in for the ad service's listener, which is not rebuilt here: only the member the
 * screens use. Nothing calls it, since no ad is ever shown.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
