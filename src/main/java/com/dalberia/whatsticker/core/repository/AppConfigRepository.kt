/*
 * Holds the remote app configuration fetched from Firebase and fixes which download, paywall and
 * creation monetization variant this device uses. loadAppConfig must run first; until then, or if
 * the fetch returns null, each getter returns its hard-coded fallback. On a first run each
 * init*Option picks a variant from its config section and the result is stored in a private
 * SharedPreferences file. Later runs read that file back, so the assignment stays fixed across
 * launches. Analytics events record which branch was taken.
 */
package com.dalberia.whatsticker.core.repository

import android.content.Context
import com.dalberia.whatsticker.core.models.cloud.AppConfig
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.ui.utility.LogUtility

class AppConfigRepository {
    /**
     * Null until loadAppConfig finishes, and still null if the fetch returns nothing; the
     * init*Option methods and randomAiFilterUrl read it with safe calls.
     */
    var appConfig: AppConfig? = null

    companion object{
        /**
         * One eager, process-wide instance, so every caller sees the same monetization choices.
         */
        private val instance = AppConfigRepository()

        public fun getInstance(): AppConfigRepository{
            return instance
        }
    }


    //monetization
    private val downloadOptionFallback = DownloadOption.rewardedEvery3
    /**
     * Each chosen option starts equal to its fallback, so the getters always have a value even
     * before or without a successful load.
     */
    private var downloadChoosedOption = DownloadOption.rewardedEvery3
    private val creationOptionFallback = CreationOption.hard
    private var creationChoosedOption = CreationOption.hard
    private val paywallOptionFallback = PaywallOption.yellowButton
    private var paywallChoosedOption = PaywallOption.yellowButton


    suspend fun loadAppConfig(context: Context) {
        appConfig = FirebaseUtility.fetchAppConfig()

        if (appConfig != null) {
            LogUtility.log(this, "AppConfig -> $appConfig")
            //monetization
            var choosedMonetization = false
            val sharedPrefs = context.getSharedPreferences("monetization_shared", Context.MODE_PRIVATE)
            // Only the presence of didAssign decides the branch, so saved names win even if the
            // remote config has changed since.
            if (sharedPrefs.contains("didAssign")) {
                //monetization done previously, get saved options
                val downloadVal = sharedPrefs.getString("downloadOption", downloadOptionFallback.name) ?: downloadOptionFallback.name
                // A stored name matching no constant, for example after a constant is renamed,
                // maps to null and falls back instead of throwing.
                downloadChoosedOption = getDownloadOptionByName(downloadVal) ?: downloadOptionFallback

                val paywallVal = sharedPrefs.getString("paywallOption", paywallOptionFallback.name) ?: paywallOptionFallback.name
                paywallChoosedOption = getPaywallOptionByName(paywallVal) ?: paywallOptionFallback

                val creationVal = sharedPrefs.getString("creationOption", creationOptionFallback.name) ?: creationOptionFallback.name
                creationChoosedOption = getCreationOptionByName(creationVal) ?: creationOptionFallback

                AnalyticsUtils.sendEventParams("ce_getting_saved_option")
            } else {
                val (downloadOption, isDownloadTest) = initDownloadOption()
                val (paywallOption, isPaywallTest) = initPaywallOption()
                val (creationOption, isCreationTest) = initCreationOption()

                downloadChoosedOption = downloadOption
                paywallChoosedOption = paywallOption
                creationChoosedOption = creationOption
                // One config-sourced option is enough; download drawn from config with the other
                // two on fallback still counts as a test.
                choosedMonetization = isDownloadTest || isPaywallTest || isCreationTest

                if (choosedMonetization) {
                    AnalyticsUtils.setTestSegmentation(
                        mutableMapOf(
                            "cp_download_option" to downloadOption.name,
                            "cp_creation_option" to creationOption.name,
                            "cp_paywall_option" to paywallOption.name
                        )
                    )
                } else {
                    AnalyticsUtils.sendEventParams("ce_not_testing")
                }

                LogUtility.log(this, "AppConfig Monetization -> $downloadOption \n $paywallOption \n $creationOption")

                //SAVE CHOOSED OPTION
                sharedPrefs.edit().putBoolean("didAssign", true).apply()
                // didAssign, written just above, is saved even when all three options are
                // fallbacks, so the next launch reuses them and never draws again.
                sharedPrefs.edit().putString("downloadOption", downloadChoosedOption.name).apply()
                sharedPrefs.edit().putString("paywallOption", paywallChoosedOption.name).apply()
                sharedPrefs.edit().putString("creationOption", creationChoosedOption.name).apply()

                AnalyticsUtils.sendEventParams("ce_assigned_ok")
            }
        } else {

            AnalyticsUtils.sendEventParams("ce_configuration_not_valid")
        }
        LogUtility.log(this, "Monetization final -> $downloadChoosedOption --- $paywallChoosedOption --- $creationChoosedOption")
    }


    fun getDownloadOption(): DownloadOption {
        return downloadChoosedOption
    }

    fun getPaywallOption(): PaywallOption {
        return paywallChoosedOption
    }

    fun getCreationOption(): CreationOption {
        return creationChoosedOption
    }


    /**
     * Returns the option and whether it came from the config. useDefault with a known defaultType
     * forces that type, otherwise a weighted draw is used; a missing section, an unknown name or
     * an empty draw gives the fallback with false.
     */
    private fun initDownloadOption(): Pair<DownloadOption, Boolean> {
        var usingTestData = false
        var option: DownloadOption = downloadOptionFallback
        val demoMonetized = appConfig?.monetization?.downloadOption ?: return Pair(option, usingTestData)
        if (demoMonetized.useDefault) {
            val defaultPaywall = getDownloadOptionByName(demoMonetized.defaultType)
            if (defaultPaywall != null) {
                return Pair(defaultPaywall, true)
            } else {
                return Pair(option, usingTestData)
            }
        }
        val randomWeighted = demoMonetized.getRandomWeighted()
        if (randomWeighted == "") return Pair(option, usingTestData)
        val paywall = getDownloadOptionByName(randomWeighted)
        if (paywall != null) {
            option = paywall
        } else {
            return Pair(option, usingTestData)
        }
        usingTestData = true
        return Pair(option, usingTestData)
    }

    /**
     * Exact, case-sensitive match on the constant name: "free" matches, "Free" gives null.
     */
    private fun getDownloadOptionByName(name: String): DownloadOption? {
        for (downloadOption in DownloadOption.values()) {
            if (name == downloadOption.name) return downloadOption
        }
        return null
    }

    /**
     * Same decision steps as initDownloadOption, on the paywall section.
     */
    private fun initPaywallOption(): Pair<PaywallOption, Boolean> {
        var usingTestData = false
        var option: PaywallOption = paywallOptionFallback
        val demoMonetized = appConfig?.monetization?.paywallOption ?: return Pair(option, usingTestData)
        if (demoMonetized.useDefault) {
            val defaultPaywall = getPaywallOptionByName(demoMonetized.defaultType)
            if (defaultPaywall != null) {
                return Pair(defaultPaywall, true)
            } else {
                return Pair(option, usingTestData)
            }
        }
        val randomWeighted = demoMonetized.getRandomWeighted()
        if (randomWeighted == "") return Pair(option, usingTestData)
        val paywall = getPaywallOptionByName(randomWeighted)
        if (paywall != null) {
            option = paywall
        } else {
            return Pair(option, usingTestData)
        }
        usingTestData = true
        return Pair(option, usingTestData)
    }

    private fun getPaywallOptionByName(name: String): PaywallOption? {
        for (paywallOption in PaywallOption.values()) {
            if (name == paywallOption.name) return paywallOption
        }
        return null
    }

    /**
     * Same decision steps as initDownloadOption, on the creation section.
     */
    private fun initCreationOption(): Pair<CreationOption, Boolean> {
        var usingTestData = false
        var option: CreationOption = creationOptionFallback
        val demoMonetized = appConfig?.monetization?.creationOption ?: return Pair(option, usingTestData)
        if (demoMonetized.useDefault) {
            val defaultPaywall = getCreationOptionByName(demoMonetized.defaultType)
            if (defaultPaywall != null) {
                return Pair(defaultPaywall, true)
            } else {
                return Pair(option, usingTestData)
            }
        }
        val randomWeighted = demoMonetized.getRandomWeighted()
        if (randomWeighted == "") return Pair(option, usingTestData)
        val paywall = getCreationOptionByName(randomWeighted)
        if (paywall != null) {
            option = paywall
        } else {
            return Pair(option, usingTestData)
        }
        usingTestData = true
        return Pair(option, usingTestData)
    }

    private fun getCreationOptionByName(name: String): CreationOption? {
        for (creationOption in CreationOption.values()) {
            if (name == creationOption.name) return creationOption
        }
        return null
    }


    /**
     * Draws uniformly from the configured list on every call, so consecutive calls may differ; no
     * config or an empty list yields the fixed fallback.
     */
    fun randomAiFilterUrl(): String{

        val fallbackUrl = "https://ai-filter.example"

        return if (appConfig?.AIFilterURLs?.isNotEmpty() == true) {
            appConfig!!.AIFilterURLs.random()
        } else {
            fallbackUrl
        }
    }


}
