/*
 * Holds an optional rewarded interstitial ad and exposes a suspend call that shows it only when an
 * ad is held and the shown flag is false, reporting true if it showed the ad.
 */
package com.dalberia.whatsticker.core.models

import android.app.Activity
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class MyRewardedInterstitialObj
(
    var mInterstitialAd: RewardedInterstitialAd? = null
)
{
    val id: String get() = "ca-app-pub-0000000000000000/0000000000"
    var shown = false

    // True whenever an ad object is held, regardless of the shown flag.
    val isLoaded: Boolean get() = mInterstitialAd != null

    /**
     * Return true if shown successfully
     */
    suspend fun showIfNotPro(activity: Activity, userEarnedListerner: OnUserEarnedRewardListener): Boolean {
        LogUtility.log(this, "Showing ad?")
        // Showing needs both conditions; this method never changes shown, so the flag stays as the
        // caller set it.
        if (
            mInterstitialAd != null &&
            !shown ) {
            // The ad's show call needs the main thread, so it is moved onto Dispatchers.Main while
            // the caller's coroutine suspends.
            withContext(Dispatchers.Main) {
                mInterstitialAd!!.show( activity, userEarnedListerner)
            }
            LogUtility.log(this, "Yes, showing rewarded")
            return true
        } else {
            LogUtility.log(this, "Not showing rewarded: ${UserSubStatus.instance.userIsPro()}; ${mInterstitialAd != null}; $shown")
            return false
        }
    }

}
