/*
 * Sends Firebase Analytics events through one shared instance held in the companion object,
 * attaching default parameters such as a random session id, locale and transaction id. Callers
 * must assign analyticsInstance and sharedPreferences before use, since both are lateinit.
 * logFirstOpen runs on an IO coroutine: it updates the stored session count, classifies the
 * install from a stored version marker, logs first-open or session events and finally sets
 * initCompleted. Until that flag is set, sendEvent drops events, while logFirstOpen logs its own
 * events directly. Purchase results set a premium flag and rebuild the defaults.
 */
package com.dalberia.whatsticker.core.utility

import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.os.bundleOf

import com.dalberia.whatsticker.ui.utility.LogUtility
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsUtils {
    companion object{
        private val instance = AnalyticsUtils()
        fun getInstance(): AnalyticsUtils{
            return instance
        }
        /**
         * Only String and Int values are copied into the bundle, so nulls and other types are left
         * out silently. With removingDefaults the defaults are cleared first, so this event goes
         * out without them.
         */
        fun sendEventParams(eventName: String, params: Map<String, Any?>? = null, removingDefaults: Boolean = false){
            LogUtility.log(this, "$eventName $params")
            val bundle = Bundle()
            params?.keys?.forEach {
                val any = params[it]
                if(any is String){
                    bundle.putString(it, any)
                }
                if(any is Int){
                    bundle.putInt(it, any)
                }
            }
            if(removingDefaults){
                instance.analyticsInstance.setDefaultEventParameters(null)
            }
            instance.sendEvent(eventName, bundle)
            // Defaults are restored after this event is sent.
            if(removingDefaults){
                instance.setDefaultParams()
            }
        }
        fun sendEventStandard(event: StandardEvents){
            sendEventParams(event.name)
        }
        /**
         * Adds the current time under cp_assignment_date to the caller's own map, then sends the
         * whole map as one event.
         */
        fun setTestSegmentation(mutableMapOf: MutableMap<String, Any>){
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'Z'", Locale.US)
            val currentDateandTime = sdf.format(Date())
            mutableMapOf["cp_assignment_date"] = currentDateandTime
            sendEventParams("ce_experiment_segmentation", mutableMapOf)
        }
        /**
         * A null id is ignored. Otherwise the defaults are rebuilt, so later events carry the id
         * trimmed by setDefaultParams.
         */
        fun setOriginalTransIdValue(id: String?){
            id ?: return
            instance.originalTransId = id
            instance.setDefaultParams()
        }
        /**
         * Premium is set before the null check, so it is recorded even without offer details. The
         * price comes from the last pricing phase, and micros are divided by 1,000,000 with
         * truncation, so 4,990,000 becomes "4". An empty phase list would throw.
         */
        fun didPurchase(product: ProductDetails.SubscriptionOfferDetails?, packageName: String){
            instance.setPremiumValue(true)
            product?.let {
                instance.sendEvent("ce_did_purchase", bundleOf(
                    "cp_product_id" to "${packageName}.${it.basePlanId}",
                    "cp_currency_code" to it.pricingPhases.pricingPhaseList.last().priceCurrencyCode,
                    "cp_price" to (it.pricingPhases.pricingPhaseList.last().priceAmountMicros/1000000).toInt().toString()
                ))
            }
        }
        fun errorOccurredWhilePurchasing(){
            instance.setPremiumValue(false)
            instance.sendEvent("ce_purchase_error", bundleOf())
        }
        fun didExpire(productId: String, date: Date, purchaseToken: String) {

        }
    }

    var sessionID: String
    var originalTransId: String
    /**
     * Becomes true only at the end of logFirstOpen's coroutine.
     */
    var initCompleted = false
    var isPremium = false
    lateinit var analyticsInstance: FirebaseAnalytics
    private var sessionCount = 0
    lateinit var sharedPreferences: SharedPreferences
    var userDefaultsID: String

    /**
     * Each instance draws a 12-character session id and a 9-character user id from letters and
     * digits. On installs that are already set up, logFirstOpen replaces the user id with the
     * stored one.
     */
    init{
        val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        var s = (1..12)
            .map { _ -> kotlin.random.Random.nextInt(0, charPool.size) }
            .map(charPool::get)
            .joinToString("");
        sessionID = s
        originalTransId = ""
        s = (1..9)
            .map { _ -> kotlin.random.Random.nextInt(0, charPool.size) }
            .map(charPool::get)
            .joinToString("");
        userDefaultsID = s
    }

    /**
     * Events sent before initialisation finishes are discarded, not queued.
     */
    private fun sendEvent(name: String, bundleParams: Bundle){
        if(initCompleted) {
            LogUtility.log(this, "$name $bundleParams")
            analyticsInstance.logEvent(name, bundleParams)
        }
    }

    /**
     * Replaces the whole default set on each call and uses the current userDefaultsID, so it must
     * run after the stored id is restored.
     */
    private fun setDefaultParams() {
        analyticsInstance.setUserId(userDefaultsID)
        val b = Bundle()
        b.putString("cp_session_id", sessionID)
        b.putString("cp_preferred_language", Locale.getDefault().language)
        b.putString("cp_user_region", Locale.getDefault().country)
        b.putString("cp_countryId", Locale.getDefault().country)
        // Keeps at most the last 99 characters of the transaction id.
        b.putString("cp_originalTransId", originalTransId.takeLast(99))
        b.putString("cp_app_version", "1.9")
        analyticsInstance.setDefaultEventParameters(b)
    }

    private fun setUpFirstInstallPrefs(){
        sharedPreferences.edit().putString("user_id", userDefaultsID).commit()
    }

    /**
     * Adds the stored count plus one to the in-memory counter and writes that sum back. On a fresh
     * instance with 3 stored, the next value is 4 and 4 is saved.
     */
    private fun updateSessionCount(){
        val nextSessionCount = sharedPreferences.getInt("session_count", 0) + 1
        sessionCount += nextSessionCount
        sharedPreferences.edit().putInt("session_count", sessionCount).commit()
    }

    fun logFirstOpen() {
        // Runs on an IO coroutine because every preference write here uses the blocking commit.
        CoroutineScope(Dispatchers.IO).launch {
            updateSessionCount()
            when(installState()){
                InstallState.firstInstall -> {
                    setUpFirstInstallPrefs()
                    setDefaultParams()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'Z'", Locale.US)
                    val currentDateandTime = sdf.format(Date())
                    analyticsInstance.logEvent("ce_first_open", Bundle().apply {
                        putBoolean("cp_is_fresh_install", true)
                        putBoolean("cp_installed_before_gca", false)
                        putString("cp_first_install_date", currentDateandTime)
                    })
                    analyticsInstance.logEvent("ce_session_start", Bundle())
                }
                InstallState.reinstall -> {

                }
                InstallState.installed -> {
                    // Restores the id saved at first install, keeping the random one if none is
                    // stored.
                    userDefaultsID = sharedPreferences.getString("user_id", userDefaultsID)!!
                    setDefaultParams()
                    analyticsInstance.logEvent("ce_session_start", Bundle())
                    if(didUpdate()){
                        val appVers = sharedPreferences.getInt("installed_old_appVers", 1)
                        analyticsInstance.logEvent("ce_app_update", bundleOf("cp_old_app_version" to appVers))
                    }
                }
            }
            // Set only after the chosen branch has run, so anything sent through sendEvent before
            // this point is lost.
            initCompleted = true
        }
    }

    private fun installState(): InstallState {
        return if(isFirstInstall()){
            InstallState.firstInstall
        }else if(isReinstall()){
            InstallState.reinstall
        }else{
            InstallState.installed
        }
    }

    /**
     * The check also writes the marker, so it returns true only the first time for a given
     * preferences store.
     */
    private fun isFirstInstall(): Boolean {
        val isSet = sharedPreferences.contains("installed_appVers")
        if(!isSet){
            sharedPreferences.edit().putInt("installed_appVers", 55).commit()
        }
        return !isSet
    }

    private fun isReinstall(): Boolean {
        return false
    }

    private fun didUpdate(): Boolean {
        val didContain = sharedPreferences.contains("installed_appVers")
        if(didContain){
            val vers = sharedPreferences.getInt("installed_appVers", 1000000)
            // With 40 stored, 55 is written, 40 is saved as the old version and the method returns
            // true. With 55 or more it returns false and writes nothing.
            if(vers < 55){
                sharedPreferences.edit().putInt("installed_appVers", 55).commit()
                sharedPreferences.edit().putInt("installed_old_appVers", vers).commit()
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the defaults after each change, so analyticsInstance must already be set.
     */
    private fun setPremiumValue(value: Boolean){
        isPremium = value
        this@AnalyticsUtils.setDefaultParams()
    }
}
