/* Stand-in for the Google Mobile Ads SDK's RewardItem (play-services-ads-api, not served here). */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
