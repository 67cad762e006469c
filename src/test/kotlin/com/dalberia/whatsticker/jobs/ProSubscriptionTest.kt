package com.dalberia.whatsticker.jobs

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalberia.whatsticker.AppDriver
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.google.firebase.firestore.FirebaseFirestore
import com.dalberia.whatsticker.ui.dialog.RequestConsentOrProDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The paywall entries with no store here, and UserSubStatus's rules on a purchase that billing hands it. */
@RunWith(RobolectricTestRunner::class)
class ProSubscriptionTest {

    /** A purchase as Play Billing hands it to the app (its JSON fields). */
    private fun purchase(product: String, daysAgo: Int, autoRenewing: Boolean, acknowledged: Boolean = true) = Purchase(
        """{"orderId":"GPA.$product.$daysAgo","packageName":"com.dalberia.whatsticker","productId":"$product",
           "purchaseTime":${System.currentTimeMillis() - daysAgo * 86_400_000L},"purchaseState":0,
           "purchaseToken":"token-$product-$daysAgo","autoRenewing":$autoRenewing,"acknowledged":$acknowledged}""", "")

    private fun bought(p: Purchase): Boolean {
        UserSubStatus.instance.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(p))
        AppDriver.waitUntil(200) { false }
        return UserSubStatus.instance.userIsPro()
    }

    @Test
    fun theUnpaidUsersPaywallHasNoProductsHere_aPurchaseBillingHandsOverMakesThemPro() {
        // The home banner leads to the paywall; with no store its products never load, so the paywall is refused
        // with a try-later toast before SubDetailsModal opens (every entry goes through launchPurchaseFlow).
        val a = BrowseSteps.home {
            val write = FirebaseFirestore.getInstance().collection("Banner").document("banner-ai").update("action", "toPaywall")
            assertTrue(AppDriver.waitUntil(5_000) { write.isComplete })
        }
        val home = BrowseSteps.list(a, R.id.fragmentHomeCloudPacksRecyclerView)
        val banner = (0 until home.adapter!!.itemCount).first { home.adapter!!.getItemViewType(it) == CloudPacksAdapter.PackListItem.VIEW_TYPE_BANNER }
        home.scrollToPosition(banner)
        assertTrue(AppDriver.waitUntil(2_000) { home.findViewHolderForAdapterPosition(banner) != null })
        ShadowToast.reset()
        home.findViewHolderForAdapterPosition(banner)!!.itemView.performClick()
        assertTrue(AppDriver.waitUntil(2_000) { ShadowToast.getTextOfLatestToast() == a.getString(R.string.generic_try_later_error) })
        assertNull(a.supportFragmentManager.findFragmentByTag("subDetailsModal"))

        ShadowToast.reset()
        RequestConsentOrProDialog.newInstance().show(a.supportFragmentManager, "RequestConsentOrProDialog")
        assertTrue(AppDriver.tap(a, R.id.showPaywallButton))
        assertEquals(a.getString(R.string.generic_try_later_error), ShadowToast.getTextOfLatestToast())
        assertNull(a.supportFragmentManager.findFragmentByTag("subDetailsModal"))
        assertFalse(UserSubStatus.instance.userIsPro())

        // What makes a purchase count: our product ids, renewal, or a week from buying.
        val status = UserSubStatus.instance
        assertTrue("our product, long ago", bought(purchase("weekly_pro", 40, autoRenewing = false)))
        assertTrue("another product, renewing", bought(purchase("other_pro", 40, autoRenewing = true)))
        assertTrue("another product, this week", bought(purchase("other_pro", 2, autoRenewing = false)))
        assertFalse("another product, expired", bought(purchase("other_pro", 40, autoRenewing = false)))

        // A new purchase is acknowledged and announced; the paywall's LiveData only when a paywall launched it.
        assertFalse(status.refreshPurchasedPro.value!!)
        assertTrue(bought(purchase("year_pro", 0, autoRenewing = true, acknowledged = false)))
        AppDriver.waitUntil(500) { status.refreshPurchasedPro.value == true }
        assertTrue(status.refreshPurchasedPro.value!!)
        assertFalse(status.proPurchased.value!!)
        assertFalse("back to unpaid", bought(purchase("other_pro", 40, autoRenewing = false)))
    }
}
