/*
 * Presents a bottom sheet for exporting a pack, or one sticker of it, to WhatsApp or Telegram,
 * copying the pack code, or sharing its URL through other apps. An export tap sets
 * exportingForWhatsapp and calls showRewardedAd. That call either runs the export at once or shows
 * a rewarded ad; in the ad case, the adShown observer later runs the export chosen by the flag.
 * WhatsApp exports save the pack through ExportViewModel, toggle its download state, then send an
 * enable intent carrying the JSON id from JsonFileManager. Telegram exports pass the stickers to
 * TelegramUtils.doImport.
 */
package com.dalberia.whatsticker.ui.dialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.LoadingModel
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.telegram.TelegramUtils
import com.dalberia.whatsticker.core.utility.AdsManager
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.RateUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.DownloadViewModel
import com.dalberia.whatsticker.core.viewmodel.ExportViewModel
import com.dalberia.whatsticker.core.viewmodel.MainViewModel
import com.dalberia.whatsticker.core.whatsapp.JsonFileManager
import com.dalberia.whatsticker.databinding.ExportPackToModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Arguments must hold a serializable Pack under PACK_ARG_KEY. Adding a Sticker under
 * STICKER_ARG_KEY switches every action to that single sticker.
 */
class ExportPackToModal : BottomSheetDialogFragment() {

    val downloadViewModel: DownloadViewModel  by activityViewModels()
    val creationMainViewModel:CreationMainViewModel  by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the three view models above, which are shared with the host
     * activity.
     */
    val exportViewModel: ExportViewModel by viewModels()

    lateinit var binding: ExportPackToModalBinding
    lateinit var showingPack: Pack
    /**
     * Null means the whole pack is exported or shared; non-null means only this sticker.
     */
    private var showingSticker: Sticker? = null
    /**
     * True means a pending WhatsApp export, false a pending Telegram one, and null that nothing is
     * waiting. It is set on tap and read by the adShown observer.
     */
    var exportingForWhatsapp: Boolean? = null

    companion object{
        const val PACK_ARG_KEY = "PACK_ARG_KEY"
        const val STICKER_ARG_KEY = "STICKER_ARG_KEY"
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.ModalAnimationSlide)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-safe cast throws if the pack argument is missing, while the safe cast below
        // leaves showingSticker null when no sticker is passed.
        showingPack = arguments?.getSerializable(PACK_ARG_KEY) as Pack
        showingSticker = arguments?.getSerializable(STICKER_ARG_KEY) as? Sticker?
        binding = ExportPackToModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty pack closes the sheet before any listener is attached, so no action can run on
        // it.
        if (showingPack.stickersCount == 0){
            GlobalUiManager.showMessage(R.string.no_stickers_in_this_pack)
            dismiss()
            return
        }

        activity?.let { RateUtility.showRateDialog(it) }

        UiUtility.clickWithHaptic(binding.exportPackToModalAddToWhatsapp) {
            this.exportingForWhatsapp = true
            showRewardedAd {
                tappedOnWhatsapp()
            }
        }

        UiUtility.clickWithHaptic(binding.exportPackToModalAddToTelegram) {
            this.exportingForWhatsapp = false
            showRewardedAd {
                tappedOnTelegram()
            }
        }

        // After a rewarded ad, the export stays pending with the flag still set; this observer
        // runs it once adShown turns true.
        mainViewModel.adShown.observe(this) {
            if (it){
                if (exportingForWhatsapp == true){
                    tappedOnWhatsapp()
                }else if (exportingForWhatsapp == false){
                    tappedOnTelegram()
                }
                // Clearing the flag stops a later true emission from repeating the same export.
                exportingForWhatsapp = null
            }
        }

        // Copying the code only applies to a whole pack; in single-sticker mode the row is hidden
        // instead.
        if (showingSticker == null){
            UiUtility.clickWithHaptic(binding.ExportPackToModalCopyCode.root){

                AnalyticsUtils.sendEventParams(
                    "ce_copy_code_tap_from_pack_settings", mutableMapOf(
                        Pair("cp_pack_id", showingPack.id),
                        Pair("cp_pack_name", showingPack.name)
                    )
                )

                activity?.let { activity ->
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is the pack id and the copied text is the pack code.
                    val clip = android.content.ClipData.newPlainText(showingPack.id, showingPack.code)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
                    dismiss()
                }

            }
        }else{
            binding.ExportPackToModalCopyCode.root.visibility = View.GONE
        }

        // handle share button (Whatsapp)
        UiUtility.clickWithHaptic(binding.ExportPackToModalWhatsapp.root){
            shareUrl("com.whatsapp", "Whatsapp")
        }

        UiUtility.clickWithHaptic(binding.ExportPackToModalInstagram.root){
            shareUrl("com.instagram.android", "Instagram")
        }

        UiUtility.clickWithHaptic(binding.ExportPackToModalMessages.root){
            // An empty package skips setPackage in shareUrl, so the chooser lists every app that
            // accepts plain text.
            shareUrl("", "Whatsticker")
        }

        UiUtility.clickWithHaptic(binding.ExportPackToModalTwitter.root){
            shareUrl("com.twitter.android", "Twitter")
        }

    }

    /**
     * In sticker mode, exports just that sticker; otherwise exports the whole pack, first offering
     * to pad the user's own small packs to three stickers.
     */
    fun tappedOnWhatsapp(){
        context?.let {context->
            if (showingSticker != null){

                showingSticker?.let { sticker ->
                    exportViewModel.exportSingleSticker(context, showingPack, sticker, addingToWhatsapp = true ) { pack ->
                        downloadViewModel.toggleDownload(sticker)
                        LogUtility.log(this, "Adding sticker to whatsapp -> $pack")
                        addToWhatsapp(pack, JsonFileManager(context).getPackId(pack.id))
                    }
                }

            }else {

                if (showingPack.stickersCount == 0){
                    GlobalUiManager.showMessage(R.string.please_add_at_least_one_sticker)
                }else{
                    // For example, an own pack whose stickerIdsList holds one id and whose
                    // stickersCount is 1 gets a dialog offering to duplicate its first sticker 3 -
                    // 1 = 2 times.
                    if(showingPack.isMyPack && showingPack.stickerIdsList.size < 3){

                        val builder = DialogsUtility.buildWhatsappDuplicateStickerDialog(activity)

                        // The export runs only in onDone, so it waits until the duplicates have
                        // been created.
                        builder?.setPositiveButton(requireActivity().getString(R.string.yes)){ _, _ ->
                            this@ExportPackToModal.context?.let { contextDuplication->
                                creationMainViewModel.duplicateSticker(
                                    context = contextDuplication,
                                    sticker = showingPack.stickers.first(),
                                    multiplyingCount = (3-showingPack.stickersCount),
                                    pack = showingPack,
                                    onDone = {
                                        exportViewModel.savePackFromCloud(contextDuplication, showingPack, addingToWhatsapp = true) { pack, sourcePack ->
                                            downloadViewModel.toggleDownload(sourcePack ?: pack)
                                            LogUtility.log(this, "Added pack to whatsapp -> $pack")
                                            addToWhatsapp(pack, JsonFileManager(contextDuplication).getPackId(pack.id))
                                        }
                                    }
                                )
                            }
                        }

                        // Declining just closes the dialog, and nothing is exported.
                        builder?.setNegativeButton(requireActivity().getString(R.string.no)){ dialogInterfaces: DialogInterface?, _->
                            dialogInterfaces?.cancel()
                        }

                        val dialog: AlertDialog? = builder?.create()
                        // Button colors are set in the show listener because the buttons can be
                        // fetched only once the dialog is shown.
                        dialog?.setOnShowListener {
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(requireActivity().getColor(R.color.close_color))
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(requireActivity().getColor(R.color.accent))
                        }

                        dialog?.setCancelable(true)
                        dialog?.show()

                    }else{

                        // Packs that need no padding go straight to saving and enabling. The
                        // source pack, when present, is the one marked downloaded.
                        exportViewModel.savePackFromCloud(context, showingPack, addingToWhatsapp = true) { pack, sourcePack ->
                            downloadViewModel.toggleDownload(sourcePack ?: pack)
                            LogUtility.log(this, "Added pack to whatsapp -> $pack")
                            addToWhatsapp(pack, JsonFileManager(context).getPackId(pack.id))
                        }
                    }
                }

            }
        }
    }

    /**
     * Mirrors tappedOnWhatsapp but passes the exported stickers and the animated flag to
     * TelegramUtils.doImport, with no padding step.
     */
    fun tappedOnTelegram(){

        activity?.let { activity ->
            if (showingSticker != null){

                showingSticker?.let { sticker ->
                    exportViewModel.exportSingleSticker(activity, showingPack, sticker, addingToWhatsapp = false) { pack ->
                        downloadViewModel.toggleDownload(pack)
                        LogUtility.log(this, "Added pack to Telegram -> $pack")
                        TelegramUtils.doImport(pack.stickers, activity, pack.animated)
                    }
                }

            }else{

                exportViewModel.savePackFromCloud(activity, showingPack, true, false) { pack, sourcePack ->
                    downloadViewModel.toggleDownload(sourcePack ?: pack)
                    LogUtility.log(this, "Added pack to Telegram -> $pack")
                    TelegramUtils.doImport(pack.stickers, activity, pack.animated)
                }

            }
        }

    }

    /**
     * Shares the sticker's URL in single-sticker mode, otherwise the pack's, with a chooser titled
     * by title. Any exception, such as a missing target app, becomes a generic error toast.
     */
    private fun shareUrl(intentPackage: String, title: String){
        context?.let { context ->
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, (showingSticker ?: showingPack).sharableUrl)
                intent.type = "text/plain"
                if (intentPackage != ""){
                    intent.setPackage(intentPackage)
                }
                startActivity(Intent.createChooser(intent, title))
            }catch (e: Exception){
                Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks WhatsApp to enable the pack by the given JSON id through this app's sticker content
     * provider. The activity receives the result under request code 200, and a missing WhatsApp
     * shows a generic error.
     */
    fun addToWhatsapp(pack: Pack, packJsonId: String) {
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", packJsonId)
        intent.putExtra("sticker_pack_authority", "com.dalberia.whatsticker.stickercontentprovider")
        intent.putExtra("sticker_pack_name", pack.name)
        try {
            requireActivity().startActivityForResult(intent, 200)
        } catch (e: ActivityNotFoundException) {
            GlobalUiManager.showMessage(R.string.generic_error)
        }
    }

    private fun showRewardedAd(toDoFunction:()-> Unit){
        val activity = activity
        if (activity != null && !showingPack.isMine && !AdsManager.managePackExport(activity as MainActivity)){

            LogUtility.log(this, "Should show rewarded ad, if loaded...")

            // Waits on an IO coroutine, showing the loading overlay with random progress while the
            // ad is still not loaded.
            CoroutineScope(Dispatchers.IO).launch {
                if (!(activity as MainActivity).mRewardedInterstitialAd.isLoaded){
                    GlobalUiManager.showLoading(true)
                    delay(200)
                    // The first stage shows progress 20 to 39 and waits 3 s. If the ad is still
                    // not loaded, a second stage shows 50 to 89 and waits 5.5 s more, so the wait
                    // lasts at most about 8.7 s.
                    GlobalUiManager.showLoading(true, LoadingModel(true, Random.nextInt(20, 40)))
                    delay(3000)
                    if (!(activity as MainActivity).mRewardedInterstitialAd.isLoaded){
                        GlobalUiManager.showLoading(true, LoadingModel(true, Random.nextInt(50, 90)))
                        delay(5500)
                    }
                    GlobalUiManager.showLoading(false)
                }

                LogUtility.log(this, "Checking if showing rewarded...")

                // No ad is attempted if the activity reports one already shown.
                if (!(activity as MainActivity).rewardedShown){

                    LogUtility.log(this, "Showing rewarded ad!")

                    if ((activity as MainActivity).mRewardedInterstitialAd.showIfNotPro(
                            activity,
                            activity as OnUserEarnedRewardListener
                        )
                    ){
                        // When the ad is shown, the export is left to the adShown observer, which
                        // reads the still-set flag.
                        return@launch
                    }
                }

                // The export runs on the main thread because it starts activities and dialogs.
                withContext(Dispatchers.Main){
                    // The flag is cleared before the export runs, so a later adShown emission
                    // cannot trigger it a second time.
                    exportingForWhatsapp = null
                    toDoFunction.invoke()
                }
            }
        }else {
            // The flag is cleared here for the same reason before the export runs directly.
            exportingForWhatsapp = null
            toDoFunction.invoke()
        }
    }

}
