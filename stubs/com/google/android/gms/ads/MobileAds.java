/* Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads-api, not served here): no ad service. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: there is no ad service here. */
    public static void initialize(Context context) {
    }
}
