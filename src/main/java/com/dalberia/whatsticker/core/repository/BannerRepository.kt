/*
 * Keeps an in-memory list of Firebase banners, makes sure each banner's image file is on local
 * storage, and serves filtered views for the home list and the account screen. initBanners must
 * run first, otherwise both getters find an empty list. Filtering reads subscription status and
 * the current creator on each call, so results can change without a refetch.
 */
package com.dalberia.whatsticker.core.repository

import android.content.Context
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.linkedFileExists
import com.dalberia.whatsticker.ui.utility.LogUtility

class BannerRepository {

    companion object {
        private val instance = BannerRepository()

        public fun getInstance(): BannerRepository {
            return instance
        }
    }

    private val banners = ArrayList<Banner>()

    suspend fun initBanners(context: Context) {
        // Cleared first so a repeat call replaces the list instead of appending.
        banners.clear()
        val bannersFromFirebase = FirebaseUtility.fetchBanners()
        for (banner in bannersFromFirebase) {
            // First banner fetched per imageKey wins; later ones with the same key are skipped, so
            // each image downloads at most once.
            if (banners.any { it.imageKey == banner.imageKey }) continue
            val imagePath = StorageUtility.getBannerFilePath(context, banner.imageKey)
            if (!linkedFileExists(imagePath)) {
                FirebaseUtility.downloadImage(banner, imagePath.getFile())
            }
            banners.add(banner)
        }
    }


    fun getHomeListBanner(): List<Banner> {
        var newBanners: List<Banner> = if (UserSubStatus.getInstance().userIsPro()) {
            // A homePosition of -1 keeps a banner out of the home list; pro users also lose
            // paywall banners.
            banners.filter { it.active && it.homePosition != -1 && it.action != "toPaywall"}
        } else {
            banners.filter { it.active && it.homePosition != -1 }
        }

        val creator = CreatorRepository.getInstance().getMyCreator()
        if (creator != null && creator.guest == false) {
            newBanners = newBanners.filter { it.action != "toLogin"}
        }

        if (creator != null && creator.verified == false) {
            newBanners = newBanners.filter { it.action != "toVerification"}
        }

        LogUtility.log(this, "Home banners -> $newBanners")

        val uniqueBanners = arrayListOf<Banner>()
        for (banner in newBanners) {
            if (uniqueBanners.any { it.imageKey == banner.imageKey }) continue
            uniqueBanners.add(banner)
        }
        return uniqueBanners
    }

    fun getAccountBanner(): Banner? {
        var newBanners: List<Banner> = banners.toList()

        if (UserSubStatus.getInstance().userIsPro()) {
            newBanners = newBanners.filter { it.action != "toPaywall"}
        }

        val creator = CreatorRepository.getInstance().getMyCreator()
        if (creator != null && creator.verified == false) {
            newBanners = newBanners.filter { it.action != "toVerification"}
        }

        newBanners = newBanners.filter { it.action != "toAIModal"}

        // Active and homePosition are not checked here; the first remaining banner in fetch order
        // is returned, or null.
        return newBanners.firstOrNull()
    }
}
