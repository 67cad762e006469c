/*
 * Runs the app's single screen: it sets up the splash screen, image library, analytics, ad consent
 * and sign-in providers, then observes several view models and reacts by showing dialogs and
 * toasts or by navigating the fragment container. Sticker creation starts when
 * creationMainViewModel.creatingSticker emits a mode. The activity then opens the matching picker,
 * camera, web search, Giphy dialog or AI screen. Results come back through activity-result
 * launchers or onActivityResult and are sent on to the crop flow, the video crop screen or
 * multi-sticker creation. Google, Facebook and Apple sign-in all end in
 * createAccountWithCredentials, which signs in to Firebase and moves data over from the earlier
 * anonymous account. Exporting a pack depends on ad consent: it loads a rewarded ad before the
 * export modal opens.
 */
package com.dalberia.whatsticker

import com.facebook.drawee.backends.pipeline.Fresco
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.dalberia.whatsticker.core.interfaces.callbacks.ExportActions
import com.dalberia.whatsticker.core.interfaces.callbacks.LoginCallback
import com.dalberia.whatsticker.core.models.MyRewardedInterstitialObj
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AdsManager
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.PermissionsUtility
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.utility.StandardEvents
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.core.utility.sticker_creation.GifUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.DownloadViewModel
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.core.viewmodel.MainViewModel
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.core.viewmodel.NotificationViewModel
import com.dalberia.whatsticker.core.viewmodel.SaveAssetsToStorageViewModel
import com.dalberia.whatsticker.core.whatsapp.WhatsappUtils
import com.dalberia.whatsticker.databinding.ActivityMainBinding
import com.dalberia.whatsticker.ui.dialog.AiIntroModal
import com.dalberia.whatsticker.ui.dialog.ExportPackToModal
import com.dalberia.whatsticker.ui.dialog.RequestConsentOrProDialog
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.dalberia.whatsticker.ui.dialog.sticker_creation.ImageSearchModal
import com.dalberia.whatsticker.ui.fragment.LoadingDialogFragment
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the LoginCallback, the reward listener and the ExportActions handler through the
 * overrides below, so dialogs and fragments can reach these flows through the activity.
 */
class MainActivity : AppCompatActivity(), LoginCallback, OnUserEarnedRewardListener, ExportActions {



    /**
     * Assigned in onCreate before setContentView; reading it earlier throws, because it is
     * lateinit.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Activity-scoped view models: one instance lives as long as this activity's ViewModelStore,
     * across configuration changes. The internal ones can also be read by other code in the
     * module.
     */
    internal val viewModel by viewModels<MainViewModel>()
    internal val saveAssetsToStorageViewModel by viewModels<SaveAssetsToStorageViewModel>()
    internal val creationMainViewModel by viewModels<CreationMainViewModel>()
    internal val followViewModel by viewModels<FollowViewModel>()

    private val likeViewModel by viewModels<LikeViewModel>()
    private val downloadViewModel by viewModels<DownloadViewModel>()

    private val notificationViewModel by viewModels<NotificationViewModel>()

    private val navigationViewModel by viewModels<NavigationViewModel>()




    //AUTHENTICATION
    private var activityRequestingCode = 0
    /**
     * The LoginManager callback registered in onCreate only fires for Facebook login results that
     * are passed into this manager.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Guard that lets MobileAds.initialize run at most once. chooseConsent can reach
     * initializeMobileAdsSdk twice: once from its immediate check and once from the consent form
     * callback.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Kept so onDestroy can remove this exact listener from the FirebaseAuth singleton. The lambda
     * captures the activity, so leaving it registered would keep a destroyed activity reachable.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Result of the document picker that pickGif opens with the gif and webp MIME types. Several
     * files go straight to animated multi-sticker creation. A single file is checked by type
     * before it is saved.
     */
    private val gifOrWebPickerForAnimated = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()){
        result ->
        if(result.isEmpty()) {
            LogUtility.log(this,"Nothing to do")
            return@registerForActivityResult
        }

        val uris = ArrayList(result)
        // Example: picking 3 files calls createMultipleStickers with animated set to true, and the
        // single-file checks below are skipped.
        if(uris.size > 1){
            createMultipleStickers(uris, true)
        }else{
            // If the uri has no path, the run branch below shows a generic error toast instead.
            uris.first().path?.let {
                // The MIME type reported by the resolver, not the file name, decides which result
                // file the data is written to.
                val type = contentResolver.getType(uris.first())
                if(type == null){
                    GlobalUiManager.showMessage(R.string.generic_error)
                    return@registerForActivityResult
                }
                LogUtility.log(this, "Single doc type -> $type")
                var resultFileName = ""
                // Matching on the suffix lets "image/gif" and "image/webp" through. A webp must
                // also pass webpIsAnimated, so a still webp gets the "select an animated file"
                // message and stops here.
                if(type.endsWith("gif")) {
                    resultFileName = StorageUtility.getGifResultFileName(this)
                }else if(type.endsWith("webp")){
                    resultFileName = StorageUtility.getWebpResultFileName(this)
                    if(!GifUtility.webpIsAnimated(this, uris.first())){
                        GlobalUiManager.showMessage(R.string.please_select_an_animated_file)
                        return@registerForActivityResult
                    }
                }
                // Any other type leaves the result name unset, and the flow stops with a generic
                // error.
                if(resultFileName == ""){
                    GlobalUiManager.showMessage(R.string.generic_error)
                    return@registerForActivityResult
                }
                // Saving copies file data, so it runs on the IO dispatcher rather than on the main
                // thread.
                CoroutineScope(Dispatchers.IO).launch {
                    saveGifForAnimated(uris, resultFileName)
                }

            } ?: run {
                Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * One launcher serves two flows: gallery picks and Google sign-in. googleAuth sets
     * activityRequestingCode to 123 before launching, and that value is the only way the two kinds
     * of result are told apart.
     */
    private val takePictureFromGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
        if(activityRequestingCode == 123){
            activityRequestingCode = 0
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which the
                // catch below handles. A null account does nothing at all.
                val account: GoogleSignInAccount? = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                account?.let {
                    // The ID token is present because googleAuth builds its options with
                    // requestIdToken.
                    val credential = GoogleAuthProvider.getCredential(it.idToken, null)
                    createAccountWithCredentials(credential)
                }
            } catch (e: ApiException) {
                // Any loading indicator is hidden on the sign-in failure path before the error
                // toast is shown.
                GlobalUiManager.showLoading(false)
                Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

            return@registerForActivityResult
        }

        LogUtility.log(this, "code -> ${result.resultCode} data-> ${result.data}")
        // A cancelled pick returns here without changing the creation mode in the view model.
        if(result.resultCode != Activity.RESULT_OK) {
            LogUtility.log(this, "Nothing to do")
            return@registerForActivityResult
        }

        // Only the GALLERY mode is handled by this launcher. Results that arrive in any other mode
        // fall into the empty else branch.
        val currentStickerCreationMode = creationMainViewModel.getCurrentStickerCreationMode()
        when (currentStickerCreationMode.code){
            CreatingStickerMode.Mode.GALLERY->{
                // Picks for decoration use the single data uri. The double-bang operators throw if
                // the result carries no uri.
                if(currentStickerCreationMode.pickingForDecoration){
                    creationMainViewModel.getImageForDecoration(this, result.data!!.data!!,
                        null, true)
                }else{
                    if(currentStickerCreationMode.isStatic){
                        AnalyticsUtils.sendEventParams("ce_photo_library_tap_from_create_stickers")
                        // clipData is present when the picker allowed several items (pickImage
                        // sets EXTRA_ALLOW_MULTIPLE for photo picks). Example: 1 clip item goes to
                        // the crop flow, and 4 items go to createMultipleStickers as static
                        // stickers.
                        if(result.data!!.clipData != null){
                            val imageUris: ArrayList<Uri> = ArrayList()
                            val count = result.data!!.clipData!!.itemCount
                            LogUtility.log(this, "Images chosen from gallery $count")
                            for (i in 0 until count) {
                                val imgUri = result.data!!.clipData!!.getItemAt(i).uri
                                LogUtility.log(this, "Image uri -> $imgUri")
                                imageUris.add(imgUri)
                            }
                            if(imageUris.size == 1){
                                launchCropFlow(imageUris.first())
                            }else{
                                createMultipleStickers(imageUris)
                            }

                        }else {
                            // Without clipData, the single selection is read from data instead.
                            LogUtility.log(this, "Single Image chosen from gallery")
                            val uri = result.data!!.data!!
                            launchCropFlow(uri)
                        }
                    }else{
                        // In video mode the uri string is passed to the video crop screen, with no
                        // crop-file copy.
                        LogUtility.log(this, "Video chosen from gallery ${result.data!!.data}")
                        AnalyticsUtils.sendEventParams("ce_video_library_tap_from_create_stickers")
                        startVideoCrop(result.data!!.dataString!!)
                    }

                }
            }

            else -> {}
        }

    }

    /**
     * Once the permission is granted, the camera flow picks photo or video by reading the creation
     * mode again, because the mode that asked for permission is still stored in the view model.
     */
    private val cameraPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            isGranted: Boolean ->
        if (isGranted) {
            if (creationMainViewModel.getCurrentStickerCreationMode().isStatic) {
                startCamera()
            } else {
                captureVideo()
            }
        } else {
            Toast.makeText(this, R.string.camera_permission, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Launcher used by askNotificationPermission. A grant is not acted on; only a denial shows a
     * toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) {
                Toast.makeText(this, R.string.need_permission_notifications, Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Set in chooseConsent, which onCreate calls. userIsNotRequireToConsentToAds, exportItem and
     * loadRewardedAd read it, so they must not run before onCreate.
     */
    lateinit var consentInformation: ConsentInformation
    /**
     * Set to true when a reward is earned and back to false each time a new rewarded ad is loaded.
     */
    var rewardedShown: Boolean = false
    var mRewardedInterstitialAd = MyRewardedInterstitialObj()
    /**
     * Its parity decides shouldShowRewarded. It starts at 2, an even number, so the first check
     * returns true.
     */
    var showingRewardedVideo = 2



    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate for the splash theme to be
        // handed over correctly.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // SimpleDraweeViews need Fresco set up before any layout inflates them.
        Fresco.initialize(applicationContext)
        // Analytics' SDK handle and prefs, which nothing else sets; logFirstOpen lets events through.
        AnalyticsUtils.getInstance().apply {
            analyticsInstance = FirebaseAnalytics.getInstance(applicationContext)
            sharedPreferences = getSharedPreferences("analytics", MODE_PRIVATE)
            logFirstOpen()
        }

        // The view binding is inflated and set as the content before any observer below looks up
        // the nav controller in mainActivityFragmentContainer.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        WhatsappUtils.initStickerPacks(this)

        // The consent request starts at launch, so ads can be initialized as early as possible.
        chooseConsent()


        // An intent with an action, for example one opened from a notification, can carry deeplink
        // information that is passed to the view model.
        if(intent != null){
            val action = intent.action
            if(action != null) {
                LogUtility.log(this, "Intent -> $action ${intent.extras}")

                // Builds a deeplink from the notification extras
                var link: String? = null
                // Every extra is scanned. If both followerId and packId are present, whichever key
                // is visited last sets the link. A value that is not a String makes the cast
                // throw, and the link is then cleared to null.
                if(intent.extras != null){
                    intent.extras?.keySet()?.forEach {
                        val data = intent.extras?.get(it)
                        LogUtility.log(this, "Notification Data: $it -> $data")
                        try {
                            if(it == "followerId"){
                                link = "https://www.deeplink-host.example/creator?id=" + (data as String)
                            }
                            if(it == "packId"){
                                link = "https://www.deeplink-host.example/pack?id=" + (data as String)
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                            link = null
                        }
                    }
                }
                // Both the intent's data uri and the link built here are passed on; the view model
                // decides which one to use.
                viewModel.setDeeplinkData(intent.data, link)
            }
        }


        // Returning false from onPreDraw holds back the first frame, which keeps the splash screen
        // visible until viewModel.isReadyForSplash turns true. The listener then removes itself,
        // so later frames are not held.
        val content: View = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (viewModel.isReadyForSplash) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )


        // This listener only logs auth changes; the app's sign-in handling does not depend on it.
        val authListener = FirebaseAuth.AuthStateListener {
            firebaseAuth ->
            LogUtility.log(this, "Current Auth -> ${firebaseAuth.currentUser}")
        }
        authStateListener = authListener
        FirebaseAuth.getInstance().addAuthStateListener(authListener)

        // When the account is being deleted, MainActivity is started again with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears whatever sits above it in the task.
        viewModel.deletingAccount.observe(this) {
            if(it){
                val changeSignupIntent = Intent()
                changeSignupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                changeSignupIntent.setClass(this, MainActivity::class.java)
                startActivity(changeSignupIntent)
            }
        }


        // Facebook cancel and error only log. On success, the access token becomes a Firebase
        // credential and goes through the same account-creation path as the other providers.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                LogUtility.log(this, "Facebook login CANCELLED")
            }

            override fun onError(error: FacebookException) {
                LogUtility.log(this, "Facebook login ERROR")
            }

            override fun onSuccess(result: LoginResult) {
                val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                createAccountWithCredentials(credential)
            }
        })

        // Fires when a follow action needs a signed-in user; the login request modal is shown.
        followViewModel.requestLogin.observe(this) {
            if(it){
                RequestLoginModal().show(supportFragmentManager, "javaClass")
            }
        }

        // The loading dialog is identified by the "Loading_frag" tag. The tag lookup prevents a
        // second copy, and no dialog is shown over the splash fragment. dismissNow removes the
        // dialog at once, so a show request right after it does not find the old fragment still
        // attached.
        GlobalUiManager.getInstance().getLoading().observe(this) { loadingObj ->
            if(loadingObj.loading) {
                if(supportFragmentManager.findFragmentByTag("Loading_frag")  == null) {
                    if(currentDestination() != R.id.splashFragment){
                        LoadingDialogFragment().show(supportFragmentManager, "Loading_frag")
                    }
                }
            }else{
                supportFragmentManager.findFragmentByTag("Loading_frag")?.let {
                    (it as DialogFragment).dismissNow()
                }
            }
        }
        // Each non-null message is shown as a short toast.
        GlobalUiManager.getInstance().getMessage().observe(this){
            it?.let{
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // The navigation action is chosen by the current destination; any destination not listed
        // is treated as pack details. The value is reset after navigating, because LiveData hands
        // its last value to new observers, and a recreated activity would otherwise navigate
        // again.
        viewModel.detailsOfCreator.observe(this){
            it?.let {
                val bundle = Bundle()
                bundle.putSerializable("CREATOR_ARG_KEY", it)
                when{
                    currentDestination() == R.id.baseMainFragment -> {
                        NavigationUtility.navigateToPage(this, R.id.action_baseMainFragment_to_profileDetailsFragment,
                            bundle)
                    }
                    currentDestination() == R.id.notificationsFragment -> {
                        NavigationUtility.navigateToPage(this, R.id.action_notificationsFragment_to_profileDetailsFragment,
                            bundle)
                    }
                    currentDestination() == R.id.followerFollowingFragment -> {
                        NavigationUtility.navigateToPage(this, R.id.action_followerFollowingFragment_to_profileDetailsFragment,
                            bundle)
                    }
                    else -> {
                        NavigationUtility.navigateToPage(this, R.id.action_packDetailsFragment_to_profileDetailsFragment,
                            bundle)
                    }
                }
                viewModel.resetDetailsCreator()
            }
        }

        // Same pattern as creator details: the action depends on the current destination, and any
        // unlisted destination is treated as the profile screen.
        viewModel.detailsOfPack.observe(this){
            it?.let {
                val bundle = Bundle()
                bundle.putSerializable("showing_pack", it)
                when {
                    currentDestination() == R.id.baseMainFragment -> {
                        NavigationUtility.navigateToPage(this, R.id.action_baseMainFragment_to_packDetailsFragment,
                            bundle)
                    }
                    currentDestination() == R.id.notificationsFragment -> {
                        NavigationUtility.navigateToPage(this, R.id.action_notificationsFragment_to_packDetailsFragment,
                            bundle)
                    }
                    else -> {
                        NavigationUtility.navigateToPage(this, R.id.action_profileDetailsFragment_to_packDetailsFragment,
                            bundle)
                    }
                }
            // The pack value is cleared so it does not trigger navigation again.
            viewModel.resetDetailsPack()
            }
        }



        // Each non-null follow model starts toggleFollow on the IO dispatcher.
        followViewModel.followingModel.observe(this){
            it?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    toggleFollow(it)
                }
            }
        }

        // The main dispatch for sticker creation. Each mode starts its own source of input, and
        // the results come back through the launchers or onActivityResult.
        creationMainViewModel.creatingSticker.observe(this) {
            currentStickerCreation ->
            LogUtility.log(this, "Creating from ${currentStickerCreation.code.name}")
            when (currentStickerCreation.code) {
                CreatingStickerMode.Mode.GALLERY -> pickImage()
                CreatingStickerMode.Mode.GIF -> pickGif()
                CreatingStickerMode.Mode.CAMERA -> {
                    // Without camera permission, the request goes through cameraPermissionResult,
                    // which starts the photo or video capture once permission is granted.
                    if (PermissionsUtility.hasCameraPermission(this)) {
                        if (currentStickerCreation.isStatic) {
                            startCamera()
                        } else {
                            captureVideo()
                        }
                    } else {
                        cameraPermissionResult.launch(Manifest.permission.CAMERA)
                    }
                }
                CreatingStickerMode.Mode.WEB -> {
                    // When webOrGifPicked is true, the chosen web image is already in the
                    // image-search tapped file. The modal is closed, and the file goes either to
                    // decoration or to the crop flow. When it is false, the search modal is opened
                    // instead.
                    if(currentStickerCreation.webOrGifPicked){
                        DialogsUtility.closeWebModal(supportFragmentManager)
                        if(currentStickerCreation.pickingForDecoration) {
                            creationMainViewModel.getImageForDecoration(this,
                                StorageUtility.getImageSearchTappedFile(this).getUri())
                        }else{
                            //get sticker event
                            AnalyticsUtils.sendEventParams("ce_search_on_web_tap_from_create_stickers")
                            launchCropFlow(StorageUtility.getImageSearchTappedFile(this).getUri())
                        }
                    }else{
                        ImageSearchModal.newInstance()
                            .show(supportFragmentManager, "info_app_modal")
                    }
                }

                CreatingStickerMode.Mode.GIPHY -> {
                    // The selection listener is attached before show, so a pick made in the Giphy
                    // dialog reaches MainActivityGifSelectionListener. Any exception while
                    // building or showing the dialog becomes a generic error message.
                    val settings = GPHSettings(
                        gridType = GridType.waterfall,
                        theme = GPHTheme.Dark,
                        stickerColumnCount = 3,
                        selectedContentType = GPHContentType.gif,
                    )
                    try {

                        GiphyDialogFragment
                            .newInstance(settings)
                            .apply {
                                gifSelectionListener = getGifSelectionListener()
                            }.show(supportFragmentManager, "giphy_modal_tag")
                    }catch (e: Exception){
                        e.printStackTrace()
                        GlobalUiManager.showMessage(R.string.generic_error)
                    }
                }


                CreatingStickerMode.Mode.AI_STICKER -> {
                    //check if modal has to show
                    if(SharedUtility.shouldShowAiModal(this)){
                        AiIntroModal.newInstance().show(supportFragmentManager, "AiIntroModal")
                    }else{
                        creationMainViewModel.clearMultipleStickerCreation()
                        val navControl = findNavController(
                            R.id.mainActivityFragmentContainer)
                        navControl.navigate(R.id.action_baseMainFragment_to_baseStaticCreationFragment)
                    }
                }
                else -> {}
            }
        }

        // After a sticker is saved, the chosen pack is cleared, the back stack is popped to the
        // base fragment, and the new sticker's details are prepared without a pack.
        creationMainViewModel.stickerCreationSuccess.observe(this){
            it?.let {
                creationMainViewModel.clearChosenPackForSticker()
                NavigationUtility.popToBaseFragment(this)
                viewModel.prepareStickerForDetailsWithNoPack(it, PackLoadedHandler(this))
            }
        }

        // A successful delete or duplicate pops the current screen and shows a confirmation
        // message.
        creationMainViewModel.stickerDeletedSuccess.observe(this){
            if(it){
                val navController = findNavController(R.id.mainActivityFragmentContainer)
                navController.popBackStack()
                GlobalUiManager.showMessage(R.string.stickerDeleted)
            }
        }

        creationMainViewModel.stickerDuplicatedSuccess.observe(this){
            if(it){
                val navController = findNavController(R.id.mainActivityFragmentContainer)
                navController.popBackStack()
                GlobalUiManager.showMessage(R.string.stickerDuplicated)
            }
        }

        // A sticker is only edited when it has both a uri and a path. Animated stickers clear
        // creatingFromVideo, start their setup on IO and navigate right away, without waiting for
        // that setup. Static stickers go to the crop flow in editing mode.
        creationMainViewModel.selectedEditingSticker.observe(this) {
            it?.let {
                if(it.hasUri() && it.hasPath()) {
                    if (it.pack.animated) {
                        creationMainViewModel.creatingFromVideo = null
                        CoroutineScope(Dispatchers.IO).launch {
                            setupAnimatedEditing(it, this@MainActivity)
                        }
                        val navControl = findNavController(
                            R.id.mainActivityFragmentContainer)
                        navControl.navigate(R.id.action_stickerDetailsFragment_to_baseAnimatedCreationFragment)
                    } else {
                        launchCropFlow(it.uri!!, true)
                    }
                }
            }
        }

        // When notifications should be queried, the notification view model is initialized before
        // the notifications screen opens.
        navigationViewModel.queryNotifications.observe(this){
                shouldQueryNotifications ->
            if(shouldQueryNotifications){
                notificationViewModel.init()
                val navControl = findNavController(
                    R.id.mainActivityFragmentContainer)
                navControl.navigate(R.id.action_baseMainFragment_to_notificationsFragment)
            }
        }
    }

    /**
     * The consent update is asynchronous. Its success callback shows the consent form if one is
     * required, and then starts the ads SDK if ads may be requested. Consent update failures are
     * only logged.
     */
    fun chooseConsent(){
        // Set tag for underage of consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The same ConsentInformation instance is kept in the field for later consent checks in
        // the export and ad flows.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this
                ) { formError ->
                    formError?.let {
                        // Consent gathering failed.
                        val str = String.format("%s: %s", it.errorCode, it.message)
                        LogUtility.log(this, str)
                    }

                    // This check runs whether or not the form failed, so consent that was stored
                    // earlier can still allow ads.
                    if (consentInformation.canRequestAds()) {
                        LogUtility.log(this, "Can display ads...")
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                val str = String.format("%s: %s", it.errorCode, it.message)
                LogUtility.log(this, str)
            }
        )

        // This immediate check uses the consent stored from an earlier session, so a returning
        // user starts the ads SDK without waiting for the update. initializeMobileAdsSdk ignores
        // any second call.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk(){
        // getAndSet returns the previous value: the first call sees false, sets it to true and
        // initializes; every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }



    private fun getGifSelectionListener() = MainActivityGifSelectionListener(this)



    /**
     * Returns null when the nav controller has no current destination yet.
     */
    private fun currentDestination(): Int?{
        val navControl = findNavController(R.id.mainActivityFragmentContainer)
        return navControl.currentDestination?.id
    }

    /**
     * True only on the base main screen. Callers use this to choose navigation actions and the
     * pack capacity check.
     */
    internal fun creatingFromBaseFragment(): Boolean{
        val navControl = findNavController(R.id.mainActivityFragmentContainer)
        return navControl.currentDestination?.id == R.id.baseMainFragment
    }

    /**
     * The stream is opened on the calling thread and copied to the crop file on IO. If
     * openInputStream returns null, nothing happens and no message is shown. The editing flag is
     * passed along to the copy.
     */
    internal fun launchCropFlow(targetUri: Uri, editing: Boolean = false){
        contentResolver.openInputStream(targetUri)?.let { stream ->
            CoroutineScope(Dispatchers.IO).launch {
                copyInputToCropFile(stream, editing)
            }
        }
    }

    /**
     * The capacity check only applies when stickers are added to a selected pack, meaning not from
     * the base screen. Example: canAddSticker(5) returning false shows the 30-sticker message and
     * stops.
     */
    private fun createMultipleStickers(chosenUri: List<Uri>, animated: Boolean = false){
        if(!creatingFromBaseFragment() && !creationMainViewModel.getSelectedPackOrEmpty().canAddSticker(chosenUri.size)){
            GlobalUiManager.showMessage(R.string.packs_can_contain_max_30_stickers)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            createMultipleStickers(this@MainActivity, chosenUri, animated)
        }
    }

    /**
     * Either a custom token or a credential is needed. The token takes precedence, and with a null
     * token the credential must not be null, or the double-bang throws into the catch below.
     */
    private fun createAccountWithCredentials(credential: AuthCredential? = null, token: String? = null){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The anonymous uid is captured before signing in, because a successful sign-in
                // replaces the current user.
                var lastAnonymousUser: String? = null
                if(FirebaseUtility.userLoggedAnonymous()){
                    lastAnonymousUser = FirebaseAuth.getInstance().currentUser?.uid
                }

                GlobalUiManager.showLoading(true)

                // The current creator id is recorded as migrating before sign-in. A successful
                // migration below clears it again by storing an empty value.
                SharedUtility.migratingAccount(this@MainActivity,
                    CreatorRepository.getInstance().getMyCreator()?.id)

                val result = if(token != null) {
                    FirebaseAuth.getInstance().signInWithCustomToken(token).await()
                } else {
                    FirebaseAuth.getInstance().signInWithCredential(credential!!).await()
                }
                val newUser = result.user


                if (newUser != null) {
                    //migrate past activity and remove older anonymous account
                    val accountMigrationDone: Boolean = FirebaseUtility.migrateAccountWithProvider(CreatorRepository.getInstance().getMyCreator()?.id)

                    // After a successful migration, likes are moved over from the old anonymous
                    // uid, follows are refreshed, and the old anonymous account is removed.
                    // Loading is hidden before the profile refresh.
                    if(accountMigrationDone){
                        SharedUtility.migratingAccount(this@MainActivity, "")

                        FirebaseUtility.migrateAccountLikesFromOld(lastAnonymousUser)

                        LogUtility.log(this, "My auth id -> ${FirebaseAuth.getInstance().currentUser?.uid}")
                        LogUtility.log(this, "NewUser auth id -> ${newUser.uid}")
                        LogUtility.log(this, "Creator id -> ${CreatorRepository.getInstance().getMyCreator()?.id}")
                        viewModel.refreshFollowsAfterLogin(this@MainActivity)
                        FirebaseUtility.removeOldAnonymousAccount(FirebaseAuth.getInstance().currentUser?.uid, lastAnonymousUser)
                        GlobalUiManager.showLoading(false)
                        delay(100)
                        viewModel.refreshMyProfile()
                    }else {
                        withContext(Dispatchers.Main) {
                            showPleaseWaitToast(this@MainActivity)
                        }
                        val changeSignupIntent = Intent()
                        changeSignupIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        changeSignupIntent.setClass(this@MainActivity, MainActivity::class.java)
                        startActivity(changeSignupIntent)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        hideLoadingShowGenericError(this@MainActivity)
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideLoadingShowGenericError(this@MainActivity)
                }
            }
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtility.log("permission", "${permissions.toList()} ${grantResults.toList()}")

        // Request code 2000 is only logged here.
        if (requestCode == 2000) {
            LogUtility.log(this, "Read permission granted in activity...")
            return
        }

        // Every other code goes to PermissionsUtility with pickGif or pickImage, chosen by the mode,
        // as the action to run.
        PermissionsUtility.checkPermissionGranted({
            if (creationMainViewModel.getCurrentStickerCreationMode().code == CreatingStickerMode.Mode.GIF) {
                pickGif()
            } else {
                pickImage()
            }
        }, requestCode, grantResults)
    }

    /**
     * The ID token requested here is what the shared launcher turns into a Firebase credential.
     */
    override fun googleAuth() {
        // Configure Google Sign In, requesting an ID token for Firebase
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()

        // Must be set before launching, because the shared launcher only treats the result as
        // sign-in when it sees 123.
        activityRequestingCode = 123
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // revokeAccess is called on the client before the sign-in intent is launched.
        mGoogleSignInClient.revokeAccess()
        val signInIntent = mGoogleSignInClient.signInIntent
        takePictureFromGalleryResult.launch(signInIntent)
    }

    override fun appleAuth() {
        val auth = FirebaseAuth.getInstance()
        val provider = OAuthProvider.newBuilder("apple.com")
        provider.setScopes(arrayOf("email", "name").toMutableList())
        // If an Apple sign-in is already pending, its result is only logged and no account is
        // created from it. Only a new provider flow passes its credential to
        // createAccountWithCredentials.
        val pendingResultTask = auth.getPendingAuthResult()
        if (pendingResultTask != null) {
            // A sign-in is already pending
            pendingResultTask
                .addOnSuccessListener {
                    LogUtility.log(this, "checkPending:onSuccess:" + it)
                }
                .addOnFailureListener {
                    // Handle failure.
                    LogUtility.log(this, "checkPending:onFailure")
                    it.printStackTrace()
                }
        }else{
            LogUtility.log(this, "pending: null")
            // There's no pending result so you need to start the sign-in flow.
            auth
                .startActivityForSignInWithProvider(this, provider.build())
                .addOnSuccessListener {
                    LogUtility.log(this, "activitySignIn:onSuccess:" + it.user)
                    it.credential?.let {
                        credential ->
                        createAccountWithCredentials(credential)
                    }
                }
                .addOnFailureListener {
                    LogUtility.log(this, "activitySignIn:onFailure")
                    it.printStackTrace()
                }
        }
    }




    /**
     * Both legal pages use an action that starts from baseMainFragment. The title resource and
     * page address are passed as arguments to the URL viewer.
     */
    override fun termsAndConds() {
        val bundle = Bundle()
        bundle.putInt("TITLEID_KEY_ARG", R.string.terms_and_conditions)
        bundle.putString("URL_KEY_ARG", "https://www.iubenda.com/terms-and-conditions/POLICY_ID_PLACEHOLDER")
        NavigationUtility.navigateToPage(this, R.id.action_baseMainFragment_to_fragmentViewUrl, bundle)
    }

    override fun privacyPolicy() {
        val bundle = Bundle()
        bundle.putInt("TITLEID_KEY_ARG", R.string.privacy_policy)
        bundle.putString("URL_KEY_ARG", "https://www.iubenda.com/privacy-policy/POLICY_ID_PLACEHOLDER")
        NavigationUtility.navigateToPage(this, R.id.action_baseMainFragment_to_fragmentViewUrl, bundle)
    }


    /**
     * Shows a long toast asking the user to use the default camera, whenever SharedUtility says it
     * should be shown.
     */
    private fun manageDefaultCameraMessage(){
        if(SharedUtility.shouldShowDefaultCameraToast(this)){
            Toast.makeText(this, getString(R.string.please_use_default_camera), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * The photo is written to the camera capture file through a FileProvider whose authority is
     * packageName. onActivityResult reads that same file back under request code 1234. If no app
     * can take the capture intent, nothing happens.
     */
    private fun startCamera() {
        manageDefaultCameraMessage()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        AnalyticsUtils.sendEventParams("ce_take_photo_tap_from_create_stickers")
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(applicationContext,
                packageName,
                StorageUtility.getCameraCaptureFile(this)
            )
        )
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takePictureIntent, 1234)
        }
    }

    /**
     * EXTRA_DURATION_LIMIT is given in seconds, so recordings are capped at 5 seconds. The result
     * comes back under request code 123456.
     */
    private fun captureVideo(){
        manageDefaultCameraMessage()
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        AnalyticsUtils.sendEventParams("ce_record_video_tap_from_create_stickers")
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(applicationContext,
                packageName,
                StorageUtility.getNewVideoCaptureUri(this).getFile()
            )
        )
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, 123456)
        }
    }

    /**
     * Decoration picks always look for images, even in animated mode. Only non-decoration picks
     * clear the multi-sticker state. Without storage permission, the request is made here, and
     * onRequestPermissionsResult calls pickImage again once it is granted.
     */
    private fun pickImage(){
        val currentStickerCreationMode = creationMainViewModel.getCurrentStickerCreationMode()
        val isPhoto: Boolean = currentStickerCreationMode.isStatic || currentStickerCreationMode.pickingForDecoration
        if(!currentStickerCreationMode.pickingForDecoration){
            creationMainViewModel.clearMultipleStickerCreation()
        }

        if (!PermissionsUtility.hasExternalPermission(applicationContext, isPhoto)) {
            PermissionsUtility.requestExternalPermission(this, isPhoto)
            LogUtility.log(this, "Requesting permission for gallery")
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            //Target a specific type
            intent.type = if(isPhoto) "image/*" else "video/*"

            // Several images can be picked only for non-decoration photo picks, which the shared
            // launcher then reads through clipData.
            if(!currentStickerCreationMode.pickingForDecoration){
                    if(isPhoto) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }else if(!currentStickerCreationMode.isStatic) {
                        AnalyticsUtils.sendEventParams("ce_video_library_tap_from_create_stickers")
                    }
            }

            //voglio ritornare un URI
            takePictureFromGalleryResult.launch(intent)
            overridePendingTransition(R.anim.new_sticker_in, R.anim.none_animation)
        }
    }

    /**
     * Non-decoration picks use the document picker, which accepts gif and webp files and is
     * handled by gifOrWebPickerForAnimated. Decoration picks use a gif-only GET_CONTENT intent
     * through the shared launcher.
     */
    private fun pickGif() {
        val currentStickerCreationMode = creationMainViewModel.getCurrentStickerCreationMode()
        if(!currentStickerCreationMode.pickingForDecoration){
            creationMainViewModel.clearMultipleStickerCreation()
        }

        if (!PermissionsUtility.hasExternalPermission(applicationContext, true)) {
            PermissionsUtility.requestExternalPermission(this, true)
            LogUtility.log(this, "Requesting permission for gallery")
        } else {
            AnalyticsUtils.sendEventParams("ce_select_gif_tap_from_create_stickers")

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/gif"

            if(!currentStickerCreationMode.pickingForDecoration){
                gifOrWebPickerForAnimated.launch(arrayOf("image/gif", "image/webp"))
            }else {
                //voglio ritornare un URI
                takePictureFromGalleryResult.launch(intent)
                overridePendingTransition(R.anim.new_sticker_in, R.anim.none_animation)
            }

        }
    }

    /**
     * The uri is stored in the view model before navigating, so the animated creation screen can
     * read it. Anywhere other than the base screen, the pack details action is used.
     */
    private fun startVideoCrop(uri: String){
        creationMainViewModel.creatingFromVideo = uri
        if(creatingFromBaseFragment()){
            NavigationUtility.navigateToPage(findNavController(
                R.id.mainActivityFragmentContainer), R.id.action_baseMainFragment_to_baseAnimatedCreationFragment)
        }else {
            NavigationUtility.navigateToPage(findNavController(
                R.id.mainActivityFragmentContainer), R.id.action_packDetailsFragment_to_baseAnimatedCreationFragment)
        }
    }



    /**
     * Handles the request codes sent by startCamera (1234) and captureVideo (123456). Any result
     * that is not OK clears the creation mode, so a cancelled capture leaves no pending mode
     * behind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                1234 -> {
                    //coming from taking photo
                    LogUtility.log(this, "Image captured result... ")
                    launchCropFlow(StorageUtility.getCameraCaptureFile(this).path.getUri())
                }
                123456 -> {
                    //coming from taking a video
                    LogUtility.log(this, "Video captured -> ${data?.data}")
                    // The video uri is rebuilt from the StorageUtility capture file through the
                    // FileProvider, rather than read from data, and is passed on as a string.
                    val videoTakenUri = FileProvider.getUriForFile(applicationContext,
                        packageName,
                        StorageUtility.getNewVideoCaptureUri(this).getFile()
                    )
                    startVideoCrop(videoTakenUri.toString())
                }
                12345 -> {
                    //coming from trimmed video
                    val trimmedVideo = StorageUtility.getTrimmedVideoFile(applicationContext)
                    LogUtility.log(this, "Trimmed video -> $trimmedVideo")
                    StorageUtility.getNewAnimatedSticker(this).path
                }
            }
        }else{
            LogUtility.log(this, "Result was not OK. Resetting creation for -> $requestCode")
            creationMainViewModel.clearStickerCreationMode()
        }

    }



    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. The request is launched only
     * when the permission is not yet granted.
     */
    fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    /**
     * Foreground and background analytics events follow the activity's resume and pause.
     */
    override fun onPostResume() {
        super.onPostResume()
        AnalyticsUtils.sendEventParams("ce_did_enter_foreground")
        AnalyticsUtils.sendEventStandard(StandardEvents.ce_app_will_enter_foreground)
    }


    override fun onPause() {
        super.onPause()
        AnalyticsUtils.sendEventStandard(StandardEvents.ce_app_did_enter_background)
    }

    /**
     * The auth listener is removed before super.onDestroy, so the FirebaseAuth singleton stops
     * referring to this activity.
     */
    override fun onDestroy() {
        authStateListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
        authStateListener = null
        super.onDestroy()
    }

    /**
     * Returns true on even counts without changing the counter. An odd count returns false and
     * adds 1. Example: 2 gives true; after a reward the count is 3, which gives false and moves it
     * to 4; the next call gives true again.
     */
    fun shouldShowRewarded(): Boolean{
        val shouldShow = showingRewardedVideo % 2 == 0
        if(!shouldShow){
            showingRewardedVideo += 1
        }
        return shouldShow
    }

    /**
     * True only when consent is not required in the user's region and ads may be requested.
     */
    fun userIsNotRequireToConsentToAds(): Boolean{
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
                && consentInformation.canRequestAds()
    }

    /**
     * Marks the reward as earned both here and on the ad holder, tells the view model, and
     * advances the counter that shouldShowRewarded reads.
     */
    override fun onUserEarnedReward(p0: RewardItem) {
        rewardedShown = true
        mRewardedInterstitialAd.shown = true

        viewModel.manageAdShowedAndReward()
        showingRewardedVideo += 1
    }

    /**
     * If ads cannot be requested, export stops with no message to the user. Otherwise, a user who
     * consented or does not need to consent gets a rewarded ad loading while the export modal
     * opens. Anyone else sees the consent-or-pro dialog instead.
     */
    override fun exportItem(
        pack: Pack,
        sticker: Sticker?,
        parentFragment: Fragment
    ) {

        LogUtility.log(this, "${consentInformation.isConsentFormAvailable} ${consentInformation.consentStatus} ${consentInformation.canRequestAds()}")
        if(!consentInformation.canRequestAds()){
            LogUtility.log(this, "Cannot request ads. Should try new consent?")
            return
        }
        if (AdsManager.canShowAdsWithConsent(this) || userIsNotRequireToConsentToAds()) {
            loadRewardedAd()
            // The pack and sticker are stored on the view model before showPackExport, which reads
            // them from there.
            viewModel.exportingPack = pack
            viewModel.exportingSticker = sticker
            showPackExport()
        } else {
            LogUtility.log(this, "User has choose not consent and is no pro. Showing dialog...")
            RequestConsentOrProDialog.newInstance().show(supportFragmentManager, "RequestConsentOrProDialog")
        }


    }
    /**
     * rewardedShown is reset to false before each load, so the flag only reflects the ad that is
     * loading now.
     */
    override fun loadRewardedAd() {
        if(!consentInformation.canRequestAds()){
            LogUtility.log(this, "Cannot request ads. Should try new consent?")
            return
        }

        rewardedShown = false
        AdsManager.loadRewardedAd(this, mRewardedInterstitialAd)
    }

    /**
     * Does nothing when no pack is set. The sticker argument is added only when a single sticker
     * is being exported.
     */
    private fun showPackExport(){
        viewModel.exportingPack?.let {
            val bundle = Bundle()
            bundle.putSerializable("PACK_ARG_KEY", it)
            viewModel.exportingSticker?.let {
                    sticker ->
                bundle.putSerializable("STICKER_ARG_KEY", sticker)
            }
            ExportPackToModal().apply{
                arguments = bundle
            }.show(supportFragmentManager, "javaClass")
        }
    }

    /**
     * Hands the purchase flow to UserSubStatus, using this activity and its fragment manager.
     */
    fun showPaywall(){
        UserSubStatus.getInstance().launchPurchaseFlow(this, supportFragmentManager)
    }



}
