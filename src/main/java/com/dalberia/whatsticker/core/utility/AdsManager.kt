/*
 * Decides whether a pack export may proceed without a rewarded ad, keeps a rewarded interstitial
 * loaded in a shared holder object, and reads IAB TCF consent strings from the default shared
 * preferences to decide whether ads may be shown. The load path writes the ad and a shown flag
 * into the holder. After a dismissal the ad is cleared and a new load starts at once, while a load
 * or show failure marks the holder as shown so a later loadRewardedAd call can retry. The consent
 * check combines purpose and vendor flags read by their 1-based position in each string.
 */
package com.dalberia.whatsticker.core.utility

import android.app.Activity
import android.content.Context

import androidx.preference.PreferenceManager

import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.core.models.MyRewardedInterstitialObj
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

object AdsManager {
    /**
     * Returns true, letting the export go ahead, when there is no activity or when the activity
     * says no rewarded ad is due, and false otherwise. A non-null activity is cast to
     * MainActivity, so it must be one.
     */
    fun managePackExport(activity: Activity?): Boolean {
        activity ?: return true
        return if ((activity as MainActivity).shouldShowRewarded()) {
            false
        } else {
            true
        }
    }

    fun loadRewardedAd(context: Context, rewardedObj: MyRewardedInterstitialObj){
        LogUtility.log(this, "Requesting Rewarded ad")
        var adRequest = AdRequest.Builder().build()
        // Skips the request while the holder reports a loaded ad that has not been shown yet, so
        // an ad waiting to be shown is not replaced.
        if(rewardedObj.isLoaded && !rewardedObj.shown){
            return
        }
        RewardedInterstitialAd.load(context, rewardedObj.id, adRequest, object :
            RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                LogUtility.log(this, "Ad error -> ${adError.message} ...")
                rewardedObj.mInterstitialAd = null
                // Setting shown to true makes the guard above false, so the next loadRewardedAd
                // call requests again.
                rewardedObj.shown = true
            }
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedObj.mInterstitialAd = ad
                rewardedObj.shown = false
                LogUtility.log(this, "Rewarded Ad loaded...")
                rewardedObj.mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            LogUtility.log(this, "Ad dismissed on full screen...")
                            rewardedObj.mInterstitialAd = null
                            rewardedObj.shown = false
                            // Clears the used ad and requests the next one straight away, so a
                            // fresh ad can be ready for the following export.
                            loadRewardedAd(context, rewardedObj)
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            LogUtility.log(this, "Ad failed to show...")
                            rewardedObj.mInterstitialAd = null
                            // A show failure drops the ad without reloading here; the shown flag
                            // lets a later loadRewardedAd call pass the guard.
                            rewardedObj.shown = true
                        }
                        override fun onAdShowedFullScreenContent() {
                        }
                        override fun onAdImpression() {
                        }
                        override fun onAdClicked() {}
                    }
            }
        })
    }

    /**
     * True only when purpose 1 and the vendor at position 755 both have consent, and each of
     * purposes 2, 7, 9 and 10 is covered by legitimate interest for both purpose and vendor, or by
     * consent for both. An absent key gives a string too short for any position, so its checks
     * fail.
     */
    fun canShowAdsWithConsent(context: Context): Boolean {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val purposeConsent = defaultSharedPreferences.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsent = defaultSharedPreferences.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLI = defaultSharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLI = defaultSharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        val hasGoogleId = hasAttribute(vendorConsent, 755)
        val hasGoogleLI = hasAttribute(vendorLI, 755)
        return hasConsentFor(listOf(1), purposeConsent, hasGoogleId) &&
                hasConsentOrLegitimateInterestFor(listOf(2, 7, 9, 10), purposeConsent, purposeLI, hasGoogleId, hasGoogleLI)
    }

    // Checks the 1-based position in a string of '0'/'1' flags
    private fun hasAttribute(input: String, index: Int): Boolean {
        // The length check keeps the read in range. For "0101", index 2 gives length 4 >= 2 and
        // input[1] == '1', so the result is true, and index 5 returns false without reading. The
        // index must be at least 1.
        return input.length >= index && input[index - 1] == '1'
    }

    private fun hasConsentFor(list: List<Int>, purposeConsent: String, hasGoogleId: Boolean): Boolean {
        // Needs every listed purpose flag set and vendor consent. An empty list leaves only the
        // vendor flag to decide.
        return list.all { i -> hasAttribute(purposeConsent, i) } && hasGoogleId
    }

    private fun hasConsentOrLegitimateInterestFor(
        list: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasGoogleId: Boolean,
        hasGoogleLI: Boolean
    ): Boolean {
        // Each purpose is judged on its own. Purpose 2 may pass through legitimate interest while
        // purpose 7 passes through consent.
        return list.all { i ->
            (hasAttribute(purposeLI, i) && hasGoogleLI) ||
                    (hasAttribute(purposeConsent, i) && hasGoogleId)
        }
    }

}
