/*
 * Tracks whether the user holds an active subscription and runs the purchase flow through the Play
 * Billing library, using one shared instance. loadSubStats must run first: it builds the
 * BillingClient and, once setup succeeds, queries current purchases, available offers and purchase
 * history. The offers it loads feed the paywall getters and showPurchaseFinalDetails, which
 * launches billing. Billing results come back to onPurchasesUpdated, which acknowledges new
 * purchases, dismisses the paywall and posts the LiveData flags. subActive is the shared state:
 * checkSubPurchased writes it inside asynchronous callbacks, and userIsPro, launchPurchaseFlow and
 * the history callback read it.
 */
package com.dalberia.whatsticker.core.utility

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.dialog.SubDetailsModal
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Acts as its own billing listener: purchase updates, acknowledgements and history results all
 * arrive on this object.
 */
class UserSubStatus : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, PurchaseHistoryResponseListener {

    /**
     * checkSubPurchased resets this to false before each check, so when several purchases are
     * checked in a row the last one decides.
     */
    private var subActive: Boolean = false
    /**
     * Offers from every queried product, flattened into one list. It stays empty until the product
     * query callback runs, and while empty the paywall is not shown.
     */
    private var subsDetails = ArrayList<ProductDetails.SubscriptionOfferDetails>()
    /**
     * Kept next to the offers so an offer can be traced back to its ProductDetails when building
     * billing params.
     */
    private var products = arrayListOf<ProductDetails>()
    /**
     * Set in showPurchaseFinalDetails and passed to analytics when the purchase is handled.
     */
    private var choosedSubscription: ProductDetails.SubscriptionOfferDetails? = null
    /**
     * Stored when billing launches so handlePurchase can find and dismiss the "subDetailsModal"
     * dialog. proPurchased is posted only when this is non-null.
     */
    var detailsModalFragmentManager: FragmentManager? = null
    val proPurchased by lazy { MutableLiveData<Boolean>(false) }
    var showingPaywallFirstStep = false
    var showingSlideShow = false

    // =======================
    // Constructor & Variables
    // =======================
    val tag = "UserSubscriptions"

    companion object {
        /**
         * Created eagerly on class load; all billing state lives in this single object.
         */
        val instance = UserSubStatus()
        internal fun getInstance() = instance
    }

    /**
     * Any query made before loadSubStats throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient


    private val skuListToQuery = arrayListOf(
        "month-pro1",
        "weekly-pro",
        "year-pro",
    )

    /**
     * Replaced by the activity's package name in showPurchaseFinalDetails and passed to purchase
     * analytics.
     */
    private var packageName = "com.dalberia.whatsticker"
    fun userIsPro(): Boolean {

        LogUtility.log(this, "User is pro? ${subActive}")
        // The queries run asynchronously, so this call returns the value held before they finish;
        // refreshed results only show on later calls.
        queryPurchases()
        queryHistoryPurchases()
        return subActive
    }

    private fun canDisplaySubDetails(): Boolean {
        return subsDetails.isNotEmpty()
    }

    /**
     * Invoked once for each newly acknowledged purchase.
     */
    var onPurchaseCallBack: () -> Unit = {}
    val refreshPurchasedPro by lazy { MutableLiveData<Boolean>(false) }

    private fun handlePurchase(purchase: Purchase) {

        // Only purchases in the PURCHASED state that are not yet acknowledged trigger analytics,
        // acknowledgement and the UI updates. Pending or already acknowledged purchases go
        // straight to checkSubPurchased.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                Log.d(tag, "Purchase acknowledged ${purchase.originalJson}")

                AnalyticsUtils.setOriginalTransIdValue(purchase.purchaseToken)

                AnalyticsUtils.didPurchase(
                    choosedSubscription,
                    packageName,
                )
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                // The acknowledgement result arrives in onAcknowledgePurchaseResponse, because
                // this object is passed as the listener.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), this)
                detailsModalFragmentManager?.let {
                    proPurchased.postValue(true)
                    Log.d(tag, "Purchase done. Dismissing paywall...")
                    val modalDialog =
                        it.findFragmentByTag("subDetailsModal") as? DialogFragment
                    modalDialog?.dismiss()
                }

                onPurchaseCallBack()
                refreshPurchasedPro.postValue(true)
            }
        }

        // Runs for every purchase state, so subActive is re-evaluated even when nothing was
        // acknowledged.
        checkSubPurchased(purchase)
    }

    /**
     * Marks the subscription active if any one of three tests passes: the first product id is in
     * the sold set, the purchase auto-renews, or its period has not yet elapsed. For example, a
     * non-renewing purchase with an unlisted id made three days ago gets the 7-day default period,
     * is not expired, and counts as active.
     */
    private fun checkSubPurchased(purchase: Purchase) {
        fun isSubSold(sub: String) = when (sub) {
            "year_pro", "month_pro", "weekly_pro" -> true
            else -> false
        }

        subActive = false
        Log.d(tag, purchase.toString())
        if (isSubSold(purchase.products.first())) subActive = true

        if(purchase.isAutoRenewing) {
            subActive=true
            AnalyticsUtils.setOriginalTransIdValue(purchase.purchaseToken)}
        else if (!purchaseIsExpired(purchase.purchaseTime,getPurchasePeriod(purchase.originalJson))) {
            subActive = true
            AnalyticsUtils.setOriginalTransIdValue(purchase.purchaseToken)
        }
    }


    /**
     * Builds a new client on each call, with this object as the purchase listener. The three
     * queries run only when setup reports OK, and a disconnect is only logged.
     */
    fun loadSubStats(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(tag, "Billing client successfully set up")
                    queryPurchases()
                    queryAvailableProducts()
                    queryHistoryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(tag, "Billing service disconnected")
            }
        })
    }


    /**
     * Returns silently when the client is not ready; otherwise the records arrive in
     * onPurchaseHistoryResponse.
     */
    fun queryHistoryPurchases() {
        if (!billingClient.isReady) {
            Log.e(tag, "queryHistoryPurchases: BillingClient is not ready")
            return
        }
        billingClient.queryPurchaseHistoryAsync(
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            this,
        )
    }


    /**
     * Purchases returned here go only through checkSubPurchased, not handlePurchase, so nothing is
     * acknowledged on this path. An empty list leaves subActive unchanged.
     */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e(tag, "queryPurchases: BillingClient is not ready")
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { queryResult, list ->

            if (list.isEmpty()) {
                Log.i(tag, "No existing in app purchases found.")
            } else {
                Log.i(tag, "Existing purchases: ${list.toString()}")
                for (purchase in list) {
                    checkSubPurchased(purchase)
                }

            }
        }
    }

    // ==================
    // Products retriever
    // ==================

    fun canDisplayProducts(): Boolean {

        LogUtility.log(this, "Can show sub details? ${canDisplaySubDetails()}")
        return canDisplaySubDetails()
    }

    /**
     * Requests details for three subscription product ids. Each product can return several offers,
     * such as a base plan and its promotional offers.
     */
    private fun queryAvailableProducts() {
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("weekly_pro")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("month_pro")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("year_pro")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),

                )
        )

        billingClient.queryProductDetailsAsync(
            params.build()
        ) { billingResult, productDetailsList ->


            subsDetails.clear()
            // Both lists are cleared inside the callback, so a repeated query replaces the
            // previous results instead of adding duplicates.
            products.clear()
            productDetailsList.forEach {
                // Relies on subscription-type products carrying offer details, since the !!
                // requires a non-null list.
                subsDetails.addAll(it.subscriptionOfferDetails!!)
                products.add(it)
            }


            Log.d(tag, "Product details -> $productDetailsList")
            Log.d(tag, "Subdetails ${subsDetails.size} -> $subsDetails")

        }

    }

    // =========
    // Purchases
    // =========
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // On OK with a list, each purchase is handled. A user cancel and any other error are both
        // reported to analytics as purchase errors; only the log line differs.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            AnalyticsUtils.errorOccurredWhilePurchasing()
            Log.i(tag, "User cancelled purchase flow.")
        } else {

            AnalyticsUtils.errorOccurredWhilePurchasing()
            Log.i(tag, "onPurchaseUpdated error: ${billingResult.responseCode}")
        }
    }

    /**
     * Returns early if the user is already subscribed or there is no activity. If no offers are
     * loaded, it re-queries products and shows a try-later toast only when showingError is true,
     * otherwise it exits silently. The modal is shown under the tag that handlePurchase later
     * looks up to dismiss it.
     */
    fun launchPurchaseFlow(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager? = null,
        showingError: Boolean = true,
    ) {

        if (subActive) return

        if (activity == null) {
            LogUtility.log(this, "Activity was null, not showing paywall...")

            return
        }

        if (!canDisplaySubDetails()) {
            if (showingError) {
                queryAvailableProducts()
                Toast.makeText(
                    activity,
                    R.string.generic_try_later_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        val modal = SubDetailsModal()
        modal.show(fragmentManager ?: activity.supportFragmentManager, "subDetailsModal")

        if (!canDisplaySubDetails()) {
            Toast.makeText(activity, R.string.generic_error, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Stores the chosen offer, then finds the product whose offers contain the same offerToken.
     * first throws NoSuchElementException when no product matches. The product and token together
     * build the billing params.
     */
    fun showPurchaseFinalDetails(
        activity: Activity,
        subDetails: ProductDetails.SubscriptionOfferDetails,
        fragmentManager: FragmentManager
    ) {
        choosedSubscription = subDetails
        packageName = activity.packageName
        products.first { product ->
            product.subscriptionOfferDetails!!.any { it.offerToken == subDetails.offerToken }
        }.also {


            Log.i(tag, "launchPurchaseFlow for -> $it")
            Log.i(tag, "launchPurchaseFlow for -> " + subDetails.offerToken)

            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().also { subDetailsData ->
                        subDetailsData.setProductDetails(it)
                        subDetailsData.setOfferToken(subDetails.offerToken)
                    }.build()
                )
            ).build()


            detailsModalFragmentManager = fragmentManager
            // Only the launch result is logged here; the purchase outcome arrives later in
            // onPurchasesUpdated.
            val launchRes = billingClient.launchBillingFlow(activity, billingFlowParams)
            Log.i(tag, "launchPurchaseFlow result $launchRes")
        }
    }


    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

        System.out.print(billingResult.toString())


    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?
    ) {


        Log.i(tag, "purchase history $purchaseHistoryRecordList")

        purchaseHistoryRecordList?.also { records ->
            if (records.isNotEmpty()) {
                // Picks the most recent record by purchaseTime. Expiry is reported only when that
                // record's period has passed and no active subscription was found. For example, a
                // purchase made ten days ago with the 7-day default period is expired.
                val lastPurchase =
                    records.sortedBy { it.purchaseTime }.last()
                if (purchaseIsExpired(
                        lastPurchase.purchaseTime,
                        getPurchasePeriod(lastPurchase.originalJson)
                    ) && !subActive
                ) {
                    val product =
                        Gson().fromJson(
                            lastPurchase.originalJson,
                            MutableMap::class.java
                        ) as MutableMap<String, Any>
                    // toString yields "null" when the key is missing from the parsed JSON.
                    val productId = product["productId"].toString()
                    AnalyticsUtils.didExpire(
                        productId,
                        Date(lastPurchase.purchaseTime),
                        lastPurchase.purchaseToken
                    )
                }
            }
        }
    }


    /**
     * Adds the period to the purchase time and compares the sum with the current epoch time plus
     * the default time zone's offset. For example, a purchase at T with a 7-day period counts as
     * expired once now plus the offset exceeds T + 604,800,000.
     */
    private fun purchaseIsExpired(purchaseTime: Long, checkingPeriod: Long): Boolean {
        val subscriptionTime = purchaseTime + checkingPeriod
        val actualTime =
            TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis) + Calendar.getInstance().timeInMillis
        Log.e(tag, "${subscriptionTime} ${actualTime}")
        return subscriptionTime<actualTime
    }


    private fun getPurchasePeriod(originalJson: String): Long {
        Log.d("getPurchasePeriod", originalJson.toString())
        // Default period of 7 days (604,800,000 ms). Any parse or cast failure, including a
        // missing productId, returns this default.
        var res = 1000 * 60 * 60 * 24 * 7L
        try {
            val product =
                Gson().fromJson(originalJson, MutableMap::class.java) as MutableMap<String, Any>
            val productId = product["productId"] as String
            if (productId == "pl.lbsoftware.photoeraser.year_pro") {
                // 364 days, or 31,449,600,000 ms, applies only to this exact product id.
                res = (1000 * 60 * 60 * 24 * 364L)
            }
        } catch (e: Exception) {
            return res
        }

        return res
    }


    fun getAvailableSubs(getFree: Boolean = true): List<ProductDetails.SubscriptionOfferDetails> {
        // getFree true keeps only offers whose first pricing phase costs 0 micros; false keeps
        // every other offer. For example, a weekly plan with a free first phase is returned only
        // for true.
        return subsDetails.filter {
            getFree==isFreeTrial(it)
        }
    }

    // A free-trial offer starts with a pricing phase that costs nothing.
    private fun isFreeTrial(offer: ProductDetails.SubscriptionOfferDetails): Boolean =
        offer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros == 0L

     /**
      * False until products load, and also false when no loaded offer starts free.
      */
     fun hasFreeTrialAccess(): Boolean {
        return getAvailableSubs().isNotEmpty()
    }

    /**
     * Equivalent to getWeeklyOffer(false). Returns null if no non-trial offer has that base plan
     * id.
     */
    fun getBaseOffer(): ProductDetails.SubscriptionOfferDetails? {
        return getAvailableSubs(false).find { it.basePlanId == "weekly-pro" }
    }
    /**
     * Each of these getters matches the base plan id within the filtered offers and returns null
     * if none is found.
     */
    fun getWeeklyOffer(getFree: Boolean): ProductDetails.SubscriptionOfferDetails? {
        return getAvailableSubs(getFree).find { it.basePlanId == "weekly-pro" }
    }
    fun getMontlyOffer(getFree: Boolean): ProductDetails.SubscriptionOfferDetails? {
        return getAvailableSubs(getFree).find { it.basePlanId == "month-pro1" }
    }
    fun getYearlyOffer(getFree: Boolean): ProductDetails.SubscriptionOfferDetails? {
        return getAvailableSubs(getFree).find { it.basePlanId == "year-pro" }
    }


    var shownOnStart = true


    /**
     * Subscribers always get false. For anyone else the first call returns true and clears the
     * flag, so later calls return false until shownOnStart is set again. The call to userIsPro
     * also starts the purchase queries.
     */
    fun shouldShowOnStart(): Boolean {
        if(userIsPro()) {return false}
        val shownOnStart = shownOnStart
        this.shownOnStart = false
        return shownOnStart
    }
}
