/*
 * Holds the state of a subscription paywall as LiveData for the UI to observe: the current step,
 * the free-trial switch, the selected offer and the list of offers to pick from. Offers, trial
 * access and paywall flags come from the UserSubStatus singleton. The free-trial switch decides
 * which offers are fetched and which pricing phase is priced. Price and discount text are built
 * from the offers' pricing phases. Brief signals such as userChangedOffer and
 * proStepPageIndexIncrease are pulses: they are posted true, then posted false after a short
 * delay.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProSubsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The code here sets only 0, 1 and 2.
     */
    val proStep: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    val freeTrialEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val activeOffer: MutableLiveData<ProductDetails.SubscriptionOfferDetails?> by lazy { MutableLiveData(null) }
    val choosingOffers: MutableLiveData<List<ProductDetails.SubscriptionOfferDetails>> by lazy { MutableLiveData() }
    val userChangedOffer: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Stays null until tryToLoadProducts first runs, so observers can tell "never tried" apart
     * from true and false.
     */
    val loadingStoreProducts: MutableLiveData<Boolean?> by lazy { MutableLiveData(null) }
    val proStepPageIndexIncrease: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    fun init(baseOffer: ProductDetails.SubscriptionOfferDetails?) {
        //Step 1 only when the paywall first step is not showing and products can be displayed, else step 0.
        var step = 1
        // Either check alone forces step 0. The paywall-first-step flag is consumed below, so the
        // next call starts at step 1 unless products can't be displayed.
        if (UserSubStatus.getInstance().showingPaywallFirstStep) step = 0
        if (!UserSubStatus.getInstance().canDisplayProducts()) step = 0
        proStep.postValue(step)
        freeTrialEnabled.postValue(false)
        activeOffer.postValue(baseOffer)
        //Reset the showing paywall first step
        UserSubStatus.getInstance().showingPaywallFirstStep = false
    }

    internal var onDismissCallback: (() -> Unit)? = null

    private fun resetActiveOffer() {
        // Re-posts the current value so observers fire again without changing the selection.
        activeOffer.postValue(activeOffer.value)
    }

    fun getCurrentStep(): Int = proStep.value ?: 0

    fun nextProStep() {
        // Goes to step 2 only from step 0 while the slideshow is showing. Every other case lands
        // on step 1 and re-emits the active offer.
        if (UserSubStatus.getInstance().showingSlideShow && getCurrentStep() == 0) {
            proStep.postValue(2)
        } else {
            proStep.postValue(1)
            resetActiveOffer()
        }
    }

    fun isFreeTrialEnabled(): Boolean = freeTrialEnabled.value ?: false

    fun onCheckedChanged(checked: Boolean) {
        freeTrialEnabled.postValue(checked)
    }

    fun setActiveOffer(selectedOffer: ProductDetails.SubscriptionOfferDetails?) {
        activeOffer.postValue(selectedOffer)
        // Runs in its own scope rather than viewModelScope. Observers see userChangedOffer go true
        // about 200 ms after the selection is posted, then false about 200 ms later.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            userChangedOffer.postValue(true)
            delay(200)
            resetUserChangedOffer()
        }
    }

    fun resetUserChangedOffer() {
        userChangedOffer.postValue(false)
    }

    fun setUpOfferChoosing() {
        choosingOffers.postValue(UserSubStatus.getInstance().getAvailableSubs(isFreeTrialEnabled()))
    }

    fun getWeeklyOption() = UserSubStatus.getInstance().getWeeklyOffer(isFreeTrialEnabled())

    fun getMonthlyOption() = UserSubStatus.getInstance().getMontlyOffer(isFreeTrialEnabled())

    fun getYearlyOption() = UserSubStatus.getInstance().getYearlyOffer(isFreeTrialEnabled())

    fun isActiveOffer(offer: ProductDetails.SubscriptionOfferDetails?) =
        offer?.basePlanId == activeOffer.value?.basePlanId

    fun getOfferText(context: Context, offer: ProductDetails.SubscriptionOfferDetails?): String {
        //Solve price by computing the price phase selected.
        if (offer != null) {
            // With the trial on, the last phase holds the paid recurring price, since the first
            // phase is the trial itself.
            val price = if (isFreeTrialEnabled()) offer.pricingPhases.pricingPhaseList.last()
            else offer.pricingPhases.pricingPhaseList.first()

            var freeTrialPart = ""
            if (isFreeTrialEnabled()) {
                // Takes the first single digit of the trial phase's period and multiplies it by 7.
                // For example, "P1W" gives 1, which becomes "7". If there is no digit, the result
                // is 0.
                val freeTrialNumber = "[0-9]".toRegex().find(
                    offer.pricingPhases.pricingPhaseList.first().billingPeriod
                )?.value?.toInt() ?: 0
                val text = context.getString(
                    R.string.paywall_free_trial_days,
                    (freeTrialNumber * 7).toString()
                )
                freeTrialPart = "$text "
            }
            // Commas become dots, so "4,99" shows as "4.99". Periods other than P1W, P1M and P1Y
            // get no suffix.
            val wpayingTime = "${price.formattedPrice.replace(",", ".")} " + when (price.billingPeriod) {
                "P1W" -> context.getString(R.string.paywall_paying_week)
                "P1M" -> context.getString(R.string.paywall_paying_month)
                "P1Y" -> context.getString(R.string.paywall_paying_year)
                else -> ""
            }
            return "$freeTrialPart$wpayingTime"
        }
        return "--"
    }

    fun getOfferSaleAmount(context: Context, offer: ProductDetails.SubscriptionOfferDetails?) : String {
        if (offer != null) {
            getWeeklyOption()?.let {
                val selectedOfferAmount = if (isFreeTrialEnabled()) offer.pricingPhases.pricingPhaseList.last()
                    else offer.pricingPhases.pricingPhaseList.first()
                val weeklyOfferAmount = if (isFreeTrialEnabled()) it.pricingPhases.pricingPhaseList.last()
                    else it.pricingPhases.pricingPhaseList.first()

                // Compares a 52nd of the selected price with the weekly price. For example, a
                // yearly price of 52,000,000 micros divided by 52 is 1,000,000; against a weekly
                // price of 2,000,000 that is 50%, so the result is "50%".
                val saleAmount = (100 - (selectedOfferAmount.priceAmountMicros/52f) /
                        weeklyOfferAmount.priceAmountMicros * 100f).toInt()
                return context.getString(
                    R.string.paywall_discount_percentage,
                    "${saleAmount}%"
                )
            }
        }
        // Also returned when no weekly offer exists.
        return "--"
    }

    fun tryToLoadProducts(context: Context) {
        // The loading flag clears after 3 s whatever the outcome of loadSubStats.
        UserSubStatus.getInstance().loadSubStats(context)
        //Show the loading icon for 3 seconds
        loadingStoreProducts.postValue(true)
        viewModelScope.launch {
            delay(3000L)
            //Hide the loading icon
            loadingStoreProducts.postValue(false)
        }
    }

    fun hasFreeTrials() = UserSubStatus.getInstance().hasFreeTrialAccess()

    fun increaseProPagesIndex() {
        // Pulses true for about 100 ms.
        viewModelScope.launch {
            proStepPageIndexIncrease.postValue(true)
            delay(100)
            proStepPageIndexIncrease.postValue(false)
        }
    }

    fun getOnDismissCallback(): (() -> Unit)? = onDismissCallback

    fun setOnDismissCallback(onDismissCallback: (() -> Unit)?) {
        this.onDismissCallback = onDismissCallback
    }

    /**
     * Writes the same field as setOnDismissCallback.
     */
    fun setOnDoneCallback(onDismiss: (() -> Unit)?) {
        onDismissCallback = onDismiss
    }
}
