/*
 * Stand-in for the StartApp ad SDK: ad services are not rebuilt here, so nothing loads or shows.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public enum AdMode {
        OFFERWALL
    }

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String appId, String devId) {
    }

    public static void showSlider(Context context) {
    }

    public void loadAd(AdMode adMode) {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }
}
