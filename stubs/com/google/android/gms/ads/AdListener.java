/*
 * Stand-in for the AdMob ad listener: ad services are not rebuilt here, so the stand-in ads never
 * call it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
