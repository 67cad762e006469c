/*
 * Runs the app's startup sequence as one suspend call. It prepares local folders and the sticker
 * cache, signs in, and saves remote settings. It then sets up and repairs the user's creator
 * profile, loads configuration and Giphy, and fetches packs, tags, top stickers and top creators.
 * Steps run in order on the caller's coroutine, and an early return skips everything after it,
 * including the splash flag. Packs reach the caller through the callback before the later fetches
 * begin.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.content.Context
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.AiFilterRepository
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.BannerRepository
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.FollowRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.InitManager
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.giphy.sdk.ui.Giphy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Initialization chain run at app launch: each step waits for the previous one to complete.
// The loaded packs are handed to onDonePacks; splashInitDone is posted when everything is done.
internal class InitAppCoroutine(
    private val context: Context,
    private val model: MainViewModel,
    private val onDonePacks: (List<Pack>) -> Unit,
) {

    suspend fun run(scope: CoroutineScope) {
        StorageUtility.createAppFolders(context)
        StorageUtility.manageStickersCache(context)

        // re-check the user is still authenticated
        delay(200)
        val currentUser = FirebaseUtility.anonymousSignIn()
        // A null user ends the run here, so no packs are delivered and splashInitDone is never
        // posted.
        if (currentUser == null) return

        val userUid = currentUser.uid

        try {
            val remote_config = FirebaseUtility.readSettingsDocument()
            SharedUtility.saveRemoteConfig(context, remote_config)
        } catch (e: Exception) {
            // When reading the settings document throws, the no-config overload is saved instead
            // and startup carries on.
            SharedUtility.saveRemoteConfig(context)
        }

        CreatorRepository.getInstance().fetchMyCreator(userUid)

        // migration from anonymous
        val migratingAccount = SharedUtility.isMigratingAccount(context)
        // Migration runs only for a non-anonymous user with a non-blank stored account, and the
        // stored value is then blanked so the next launch skips it.
        if (!currentUser.isAnonymous && migratingAccount.isNotBlank()) {
            FirebaseUtility.migrateAccountWithProvider(migratingAccount)
            SharedUtility.migratingAccount(context, "")
        }

        val creator = CreatorRepository.getInstance().createGuestCreator(userUid)
        // Without a creator the run stops after logging, so nothing below runs.
        if (creator == null) {
            LogUtility.log(scope, "Error while Creating/Retriving my profile")
            return
        }

        // push the cached profile back to the repository
        val inCached = CreatorRepository.getInstance().getMyCreator()
        if (inCached != null) CreatorRepository.getInstance().updateMyProfile(inCached)

        // refresh profile also to sync in memory
        model.refreshMyProfile()

        InitManager.fixPacksCodes(context)

        var needToRefreshProfile = InitManager.fixUserNotAnonymousAndGuest(context)
        // Each fix call sits on the left of || so it always runs; the flag ends true if any fix
        // returned true, e.g. false, true, false gives true.
        needToRefreshProfile =
            InitManager.fixUserHasWrongMailField(context) || needToRefreshProfile
        needToRefreshProfile =
            InitManager.fixUserHasWrongDescriptionField(context) || needToRefreshProfile

        // The profile is refreshed a second time only when a fix reported a change.
        if (needToRefreshProfile) model.refreshMyProfile()

        InitManager.fixPacksPinned(context)
        CreatorRepository.getInstance().initMyCountry(context)
        AppConfigRepository.getInstance().loadAppConfig(context)

        // Clearing the flag means Giphy is configured once for as long as the view model keeps
        // giphyInit false.
        if (model.giphyInit) {
            model.giphyInit = false
            val conf = AppConfigRepository.getInstance().appConfig
            // A missing app config or key falls back to the fixed string.
            val gifKey = conf?.giphyKey ?: "YOUR_GIPHY_API_KEY"
            Giphy.configure(context, gifKey, true)
        }

        delay(2000)
        BannerRepository.getInstance().initBanners(context)
        AiFilterRepository.getInstance().initFilters(context)

        // The config is read again after loadAppConfig above, so getPacks sees whatever that load
        // stored, possibly null.
        val appConfig = AppConfigRepository.getInstance().appConfig
        val allPacks = PacksRepository.getInstance().getPacks(appConfig)
        onDonePacks(allPacks)

        TagsRepository.getInstance().fetchTags()

        StickerRepository.getInstance().fetchTopWeeklyStickers()

        // topFiveCreators is read just below, after this fetch has completed.
        CreatorRepository.getInstance().fetchTopFive()

        // load the follow state for the top five creators
        FollowRepository.getInstance().getFollowingOtherCreator(
            CreatorRepository.getInstance().topFiveCreators().map { u -> u.id },
            model.localDb.followDao()
        )

        // update the last launch time of my creator
        CreatorRepository.getInstance().updateLastLaunch()
        // postValue lets this run off the main thread; observers receive true on the main thread.
        model.splashInitDone.postValue(true)
    }
}
