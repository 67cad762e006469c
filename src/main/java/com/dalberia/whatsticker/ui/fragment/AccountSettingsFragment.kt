/*
 * Builds the account settings screen: onCreateView inflates the view binding, and viewCreated uses
 * that binding to set up the top bar, an optional promotional banner and every settings row. Each
 * row logs an analytics event and then navigates, opens a share chooser, sends a support email or
 * opens an account dialog. Handlers read CreatorRepository's myCreator when tapped, not during
 * setup, and do nothing if it is null. Deleting the account and logging out both go through
 * mainViewModel.deletingAccount, with a different boolean flag for each.
 */
package com.dalberia.whatsticker.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.BannerRepository
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.EmailUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.databinding.FragmentAccountSettingsBinding
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.firebase.auth.FirebaseAuth

class AccountSettingsFragment: GenericFragment() {

    /**
     * Set in onCreateView; viewCreated reads it, so any use before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccountSettingsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves adding the root to the container to the fragment
        // manager.
        binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View?{

        // The back action pops the activity's main navigation container; if the fragment has no
        // activity, the tap does nothing.
        binding.fragmentAccountSettingTopBar.init(R.string.settings){
            activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
        }

        // The banner is hidden when it is null, when it leads to the paywall and the user is
        // already pro, or when it leads to login and the user is not anonymous; for example, with
        // no signed-in user, currentUser?.isAnonymous is null, null != true holds, and the banner
        // is hidden.
        val accountBanner = BannerRepository.getInstance().getAccountBanner()
        LogUtility.log(this, "Account Banner -> "+accountBanner)
        if(accountBanner == null){
            binding.fragmentAccountSettingsBecomeProUser.visibility = View.GONE
        }else if(accountBanner.action == "toPaywall" && UserSubStatus.getInstance().userIsPro()){
            binding.fragmentAccountSettingsBecomeProUser.visibility = View.GONE
        }else if(accountBanner.action == "toLogin" && FirebaseAuth.getInstance().currentUser?.isAnonymous != true){
            // The login banner is only shown to anonymous users
            binding.fragmentAccountSettingsBecomeProUser.visibility = View.GONE
        }else{
            // Any other action, including "toVerification" or one the tap handler doesn't
            // recognise, shows and binds the banner.
            binding.fragmentAccountSettingsBecomeProUser.init(accountBanner)
            binding.fragmentAccountSettingsBecomeProUser.clickWithHaptic {
                // Banner id, action, home position and destination id go into one event, so taps
                // can be told apart per banner.
                AnalyticsUtils.sendEventParams("ce_banner_tap_from_settings", mutableMapOf("cp_banner_id" to accountBanner.id, "cp_banner_action" to accountBanner.action, "cp_banner_position" to accountBanner.homePosition, "cp_banner_destination_id" to accountBanner.destinationId ))
                if(accountBanner.action == "toPaywall"){
                    activity?.let {
                        // The purchase flow needs a host activity and its fragment manager; a
                        // detached fragment makes this a no-op.
                        UserSubStatus.getInstance().launchPurchaseFlow(it, it.supportFragmentManager)
                    }
                }
                // The action checks are separate ifs, but a banner has one action string, so at
                // most one branch runs per tap.
                if(accountBanner.action == "toLogin" && (FirebaseAuth.getInstance().currentUser == null || FirebaseAuth.getInstance().currentUser!!.isAnonymous)){
                    RequestLoginModal().show(childFragmentManager, "javaClass")
                }
                if(accountBanner.action == "toVerification"){
                    val whatsticker = CreatorRepository.getInstance().myCreator

                    if(whatsticker != null && whatsticker.guest.not()){

                    }else{
                        // Reached when there is no creator or the creator is a guest; the let
                        // skips navigation when myCreator is null, so only a guest creator is
                        // passed on as CREATOR_KEY.
                        val whatsticker = CreatorRepository.getInstance().myCreator
                        whatsticker?.let {
                            val data = Bundle()
                            data.putSerializable("CREATOR_KEY", it)
                            NavigationUtility.navigateToPage(activity, R.id.action_baseMainFragment_to_requestVerificationFragment, data)
                        }
                    }
                }
            }
        }
        binding.fragmentAccountSettingsInviteFriend.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "invite") )
            context?.let {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The localized text and the store link are joined with no separator, so the
                    // string resource must include any space or newline.
                    putExtra(Intent.EXTRA_TEXT, it.getString(R.string.download_app_link)+"https://play.google.com/store/apps/details?id=com.dalberia.whatsticker")
                    type = "text/plain"
                }
                // Wrapping in createChooser shows the app picker on every tap instead of reusing a
                // default share target.
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send_to))
                startActivity(shareIntent)
            }
        }
        binding.fragmentAccountSettingsBecomeVerified.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "verified") )
            // With no current creator the tap is logged but no navigation happens, since the
            // destination is given the creator as a Serializable.
            val whatsticker = CreatorRepository.getInstance().myCreator
            whatsticker?.let {
                val data = Bundle()
                data.putSerializable("CREATOR_KEY", it)
                NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_requestVerificationFragment, data)
            }
        }
        binding.fragmentAccountSettingsDisconnectFromAccountView.clickWithHaptic {
            activity?.let {
                // The dialog is shown on the activity's fragment manager, not
                // childFragmentManager, so it is not tied to this fragment's child lifecycle.
                DeleteAccountFragment().show(it.supportFragmentManager, "javaClass")
            }
        }
        binding.fragmentAccountNotificationsSettings.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "notifications") )
            val whatsticker = CreatorRepository.getInstance().myCreator
            whatsticker?.let {
                val data = Bundle()
                data.putSerializable("CREATOR_KEY", it)
                NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_accountNotificationsSettings, data)
            }
        }
        binding.fragmentAccountSettingsDeleteAccount.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "delete") )
            // Every step uses safe calls, so if the builder is null, no dialog is created or
            // shown.
            val builder = DialogsUtility.buildDeleteAccountDialog(activity)
            // The positive button is labelled cancel and only dismisses the dialog; the
            // destructive delete action is on the negative button.
            val deleteDialog = builder?.setPositiveButton(
                    this.requireActivity().getString(R.string.cancel)
                ) { dialog, _ -> dialog?.cancel() }
                ?.setNegativeButton(this.requireActivity().getString(R.string.delete),
                    DialogInterface.OnClickListener { _, _ ->
                        context?.let {
                            // Deletion passes false and a context, while logout below passes true
                            // with no context.
                            mainViewModel.deletingAccount(false, it)
                        }
                    })?.create()
            // The buttons are colored in the show listener because the dialog's buttons are only
            // available once it is shown.
            deleteDialog?.setOnShowListener {
                deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(this.requireActivity().getColor(R.color.close_color))
                deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(this.requireActivity().getColor(R.color.accent))
            }
            // Since the dialog cannot be cancelled, back presses and outside taps leave it open,
            // and the user has to choose one of the two buttons.
            deleteDialog?.setCancelable(false)
            deleteDialog?.show()
        }
        binding.fragmentAccountSettingsDisconnectFromAccountView.clickWithHaptic{
            AnalyticsUtils.sendEventParams("ce_logout_tap_from_settings")
            // Logout goes through the same view model method as deletion, with the flag set to
            // true.
            mainViewModel.deletingAccount(true)
        }
        binding.fragmentAccountSettingsEditProfile.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "edit") )
            // The edit profile destination gets an empty Bundle, so it receives no creator or
            // other arguments from here.
            NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_editProfileFragment, Bundle())
        }
        binding.fragmentAccountSettingsPrivacy.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "privacy") )
            val data = Bundle()
            // Privacy, terms and FAQ share one web view destination and differ only in the title
            // resource id and URL they pass.
            data.putInt("TITLEID_KEY_ARG", R.string.privacy_policy)
            data.putString("URL_KEY_ARG", "https://legal.example/privacy-policy")
            NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_fragmentViewUrl, data)
        }
        binding.fragmentAccountSettingsTermsAndConds.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "terms") )
            val data = Bundle()
            data.putInt("TITLEID_KEY_ARG", R.string.terms_and_conditions)
            data.putString("URL_KEY_ARG", "https://legal.example/terms-and-conditions")
            NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_fragmentViewUrl, data)
        }
        binding.fragmentAccountSettingsFaq.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "faq") )
            val data = Bundle()
            data.putInt("TITLEID_KEY_ARG", R.string.faq)
            data.putString("URL_KEY_ARG", "https://docs.example/faq")
            NavigationUtility.navigateToPage(activity, R.id.action_accountSettingsFragment_to_fragmentViewUrl, data)
        }
        binding.fragmentAccountSettingsRequestSupport.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_settings_cell_tap", mutableMapOf("cp_settings_type" to "support") )
            activity?.let { act ->
                CreatorRepository.getInstance().myCreator?.let {
                    // The support email is sent only when both the host activity and the current
                    // creator are non-null.
                    EmailUtility.sendSupportEmail(it, act)
                }
            }
        }
        binding.fragmentAccountSettingsShareProfile.root.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_share_tap_from_account_personal")
            CreatorRepository.getInstance().myCreator?.let { whatsticker ->
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The creator's sharableUrl fills the format argument of the share_my_profile
                    // string.
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_my_profile, whatsticker.sharableUrl))
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send_to))
                startActivity(shareIntent)
            }
        }
        val appVersionText = "Whatsticker v1.9_55"
        // The version label is a fixed string, not read from the package info.
        binding.fragmentAccountSettingsAppVersion.text = appVersionText

        // Returns the same root that onCreateView created.
        return binding.root
    }
}
