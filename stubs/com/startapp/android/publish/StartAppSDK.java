/*
 * Stand-in for the StartApp SDK entry point: ad services are not rebuilt here, so init does
 * nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, String returnAds) {
    }
}
