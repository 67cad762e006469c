/*
 * Shows a creator's four notification switches, keeps them in step with an editing copy held in a
 * shared view model, and saves the copy on Done. onAttach starts the edit. viewCreated then sets
 * up the top bar and the observers that fill the switches, and it wires the switch listeners that
 * send changes back to the view model. When Done is tapped, the loading indicator shows. A
 * non-null result on editingProfileDone is stored in CreatorRepository and closes the screen. Any
 * emission on editingProfileDone, null or not, hides the loading indicator again.
 */
package com.dalberia.whatsticker.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.EditingNotificationSettings
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentAccountNotificationsSettingsBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar

class AccountNotificationsSettings : GenericFragment() {

    /**
     * The view model is scoped to the activity, so the editing copy is shared with other fragments
     * hosted by the same activity.
     */
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // This runs on every attach, before super.onAttach and before viewCreated starts observing
        // editingProfile.
        editProfileViewModel.initEditingCreator()
        super.onAttach(context)
    }

    companion object {
        const val CREATOR_KEY = "CREATOR_KEY"
    }

    /**
     * viewCreated reads this field, so viewCreated must run after onCreateView has assigned it.
     */
    lateinit var binding: FragmentAccountNotificationsSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountNotificationsSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        binding.fragmentAccountNotificationsTopBar.init(
            R.string.notifications_settings,
            actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,
            actionFunction = {
                GlobalUiManager.showLoading(true)
                editProfileViewModel.finalizeEditingCreatorProfile()
            },
            onBack = {
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            }
        )

        // A null creator skips both the save and the navigation, but the loading indicator is
        // still hidden below.
        editProfileViewModel.editingProfileDone.observe(viewLifecycleOwner) { creator ->
            if (creator != null) {
                CreatorRepository.getInstance().updateMyProfile(creator)
                activity?.findNavController(R.id.mainActivityFragmentContainer)
                    ?.popBackStack()
            }
            GlobalUiManager.showLoading(false)
        }

        // If the creator has no notification object, all four switches are set to false.
        editProfileViewModel.editingProfile.observe(viewLifecycleOwner) { creator ->
            if (creator != null) {
                binding.fragmentAccountNotificationsPauseAllSwitch.isChecked =
                    creator.notification?.pauseAll ?: false
                binding.fragmentAccountNotificationsNewFollowerSwitch.isChecked =
                    creator.notification?.newFollower ?: false
                binding.fragmentAccountNotificationsNewPackFromFollowedSwitch.isChecked =
                    creator.notification?.newPacksFromFollower ?: false
                binding.fragmentAccountNotificationsPackSuggestionSwitch.isChecked =
                    creator.notification?.newPacksFromUs ?: false
            }
        }



        binding.fragmentAccountNotificationsPauseAllSwitch.setOnCheckedChangeListener { v, isChecked ->
            val hasChange = editProfileViewModel.editingProfile.value?.notification?.pauseAll == isChecked
            if(!hasChange) {
                editProfileViewModel.editCreatorNotifications(isChecked, EditingNotificationSettings.PAUSE_ALL)
            }
        }

        // The same equality guard applies here, checked against newFollower.
        binding.fragmentAccountNotificationsNewFollowerSwitch.setOnCheckedChangeListener { v, isChecked ->
            val hasChange = editProfileViewModel.editingProfile.value?.notification?.newFollower == isChecked
            if(!hasChange) {
                editProfileViewModel.editCreatorNotifications(isChecked, EditingNotificationSettings.NEW_FOLLOWER)
            }
        }

        // The same guard applies here, checked against newPacksFromFollower.
        binding.fragmentAccountNotificationsNewPackFromFollowedSwitch.setOnCheckedChangeListener { v, isChecked ->
            val hasChange = editProfileViewModel.editingProfile.value?.notification?.newPacksFromFollower == isChecked
            if(!hasChange) {
                editProfileViewModel.editCreatorNotifications(isChecked, EditingNotificationSettings.NEW_PACK_FROM_FOLLOWER)
            }
        }

        // The same guard applies here, checked against newPacksFromUs and sent as
        // NEW_PACK_FROM_US.
        binding.fragmentAccountNotificationsPackSuggestionSwitch.setOnCheckedChangeListener { v, isChecked ->
            val hasChange = editProfileViewModel.editingProfile.value?.notification?.newPacksFromUs == isChecked
            if(!hasChange) {
                editProfileViewModel.editCreatorNotifications(isChecked, EditingNotificationSettings.NEW_PACK_FROM_US)
            }
        }

        // This returns the same root view that onCreateView inflated.
        return binding.root
    }

}
