/*
 * Shows the signed-in creator's profile as an editable list (image row, field row, then one row
 * per social link type) backed by an activity-scoped view model. onAttach prepares the editing
 * state, and the editingProfile observer builds the list adapter; on later emissions with an
 * editing mode set, it rebuilds only that link's row. Tapping a text field opens the field-edit
 * screen with the mode and current value. Tapping the image asks for read permission if needed,
 * picks an image, copies it and passes its path to the view model. The Done button finalizes the
 * edit, and the editingProfileDone observer saves the result and navigates back. A navigation
 * listener clears the pending profile image once navigation leaves both edit screens.
 */
package com.dalberia.whatsticker.ui.fragment.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.EditingProfileAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.EditProfileActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.SocialLinks
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.PermissionsUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentEditProfileBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the EditProfileActions callback for EditingProfileAdapter, so row taps come back here as
 * onEditTextTap, onImageTap and hideKeyBoard.
 */
class EditProfileFragment : GenericFragment(), EditProfileActions {

    /**
     * Scoped to the activity through activityViewModels, so any fragment of the same activity gets
     * this instance and its editing state outlives this fragment's view.
     */
    internal val editProfileViewModel: EditProfileViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditProfileBinding

    // Clears the stored creator's pending profile image when leaving the edit-profile screens
    private val navListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        if (destination.id != R.id.editProfileFieldFragment && destination.id != R.id.editProfileFragment) {
            // Runs on every destination change outside the two edit screens; if myCreator is null
            // nothing happens, otherwise that same object is changed in place and then passed to
            // updateMyProfile.
            CreatorRepository.getInstance().myCreator?.apply {
                newImageLocalFile = ""
                CreatorRepository.getInstance().updateMyProfile(this@apply)
            }
        }
    }


    /**
     * Runs on each attach, before viewCreated registers the observers, so the editing state is
     * initialized before editingProfile is observed.
     */
    override fun onAttach(context: Context) {
        AnalyticsUtils.sendEventParams("ce_edit_tap_from_account")
        editProfileViewModel.initEditingCreator()
        super.onAttach(context)
    }

    /**
     * Pairs with the registration in viewCreated; a listener left on the NavController would keep
     * running after this fragment is gone.
     */
    override fun onDestroy() {
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // With the view's lifecycle owner, LiveData used in the layout's binding expressions
        // updates only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = editProfileViewModel
        return binding.root
    }

    override fun viewCreated(): View {
        // Removing before adding keeps a single registration when the view is recreated and
        // viewCreated runs again.
        activity?.findNavController(R.id.mainActivityFragmentContainer)?.let {
            it.removeOnDestinationChangedListener(navListener)
            it.addOnDestinationChangedListener(navListener)
        }


        postponeEnterTransition()

        // Loading is turned on here and turned off in the editingProfileDone observer once the
        // view model publishes a result.
        binding.fragmentEditProfileTopBar.init(
            titleId = R.string.edit_profile,
            actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,
            onBack = { activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack() },
            actionFunction = {
                GlobalUiManager.showLoading(true)
                editProfileViewModel.finalizeEditingCreatorProfile()
            }
        )

        // A non-null result is saved to the repository and the screen pops back; a null result
        // keeps the screen open, and the loading indicator is hidden in both cases.
        editProfileViewModel.editingProfileDone.observe(viewLifecycleOwner) { creator ->
            creator?.apply {
                CreatorRepository.getInstance().updateMyProfile(this)
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            }
            GlobalUiManager.showLoading(false)
        }

        editProfileViewModel.editingProfile.observe(viewLifecycleOwner) { creator ->

            if (creator == null) {
                return@observe
            }

            activity?.apply {
                // Partial refresh: if a mode is set and the list already exists, only the row for
                // that link type is rebuilt (for example mode INSTAGRAM replaces just the
                // Instagram row). The mode is then reset so the next emission is not treated as
                // the same edit.
                if (editProfileViewModel.editingMode != null && binding.fragmentEditProfileRecyclerView.adapter != null) {
                    (binding.fragmentEditProfileRecyclerView.adapter as EditingProfileAdapter).editSocialLinks(
                        buildSocialLinkItems(editProfileViewModel.editingMode!!, creator, this)
                    )
                    editProfileViewModel.resetEditingMode()
                    return@observe
                }
                // Reached on the first emission or when no mode is set; the mode is cleared and
                // the whole list is rebuilt.
                editProfileViewModel.resetEditingMode()

                // A full rebuild creates a new layout manager and adapter. The order is fixed at
                // ten rows: image, field, then website, TikTok, Instagram, YouTube, Facebook,
                // Twitter, Pinterest and Dribbble.
                binding.fragmentEditProfileRecyclerView.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )

                val dataList = arrayListOf(
                    EditingProfileAdapter.ListItem(EditingProfileAdapter.EditProfileType.IMAGE),
                    EditingProfileAdapter.ListItem(EditingProfileAdapter.EditProfileType.FIELD),
                    buildSocialLinkItems(SocialLinks.LinkType.WEBSITE, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.TIKTOK, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.INSTAGRAM, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.YOUTUBE, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.FACEBOOK, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.TWITTER, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.PINTEREST, creator, this),
                    buildSocialLinkItems(SocialLinks.LinkType.DRIBBBLE, creator, this)
                )

                binding.fragmentEditProfileRecyclerView.adapter = EditingProfileAdapter(
                    dataList,
                    editProfileViewModel,
                    viewLifecycleOwner,
                    this@EditProfileFragment
                )

            }

        }

        return binding.root
    }


    /**
     * Maps a link type to a LINK row holding the creator's current value, an icon and a hint
     * string. A null creator, a null socialLinks or a null link all give an empty string. The when
     * has no else branch, so as an expression it must cover every LinkType value.
     */
    private fun buildSocialLinkItems(
        linkType: SocialLinks.LinkType,
        editingCreator: Creator?,
        activity: Activity
    ): EditingProfileAdapter.ListItem {
        return when (linkType) {
            SocialLinks.LinkType.WEBSITE -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.website ?: "",
                activity.getDrawable(R.drawable.web_icon),
                activity.getString(R.string.add_website_url)
            )
            SocialLinks.LinkType.TIKTOK -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.tiktok ?: "",
                activity.getDrawable(R.drawable.tiktok),
                activity.getString(R.string.tiktok_link)
            )
            SocialLinks.LinkType.INSTAGRAM -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.instagram ?: "",
                activity.getDrawable(R.drawable.instagram),
                activity.getString(R.string.instagram_link)
            )
            SocialLinks.LinkType.YOUTUBE -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.youtube ?: "",
                activity.getDrawable(R.drawable.youtube),
                activity.getString(R.string.youtube_link)
            )
            SocialLinks.LinkType.FACEBOOK -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.facebook ?: "",
                activity.getDrawable(R.drawable.facebook),
                activity.getString(R.string.facebook_link)
            )
            SocialLinks.LinkType.TWITTER -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.twitter ?: "",
                activity.getDrawable(R.drawable.twitter),
                activity.getString(R.string.twitter_link)
            )
            SocialLinks.LinkType.PINTEREST -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.pinterest ?: "",
                activity.getDrawable(R.drawable.pinterest),
                activity.getString(R.string.pinterest_link)
            )
            SocialLinks.LinkType.DRIBBBLE -> EditingProfileAdapter.ListItem(
                EditingProfileAdapter.EditProfileType.LINK,
                linkType,
                editingCreator?.socialLinks?.dribbble ?: "",
                activity.getDrawable(R.drawable.dribble),
                activity.getString(R.string.dribble_link)
            )
        }
    }

    /**
     * The bundle always carries the mode under "editing_arg_key". For NAME, USERNAME and BIO it
     * also carries the starting text under "editing_arg_init_key", read from the repository's
     * saved creator rather than the editing copy, or an empty string if that is null. Other modes
     * send only the mode.
     */
    override fun onEditTextTap(mode: EditingCreatorMode) {
        val bundle = Bundle().apply {
            putSerializable("editing_arg_key", mode)
            when (mode) {
                EditingCreatorMode.NAME -> putSerializable(
                    "editing_arg_init_key",
                    CreatorRepository.getInstance().myCreator?.name ?: ""
                )
                EditingCreatorMode.USERNAME -> putSerializable(
                    "editing_arg_init_key",
                    CreatorRepository.getInstance().myCreator?.username ?: ""
                )
                EditingCreatorMode.BIO -> putSerializable(
                    "editing_arg_init_key",
                    CreatorRepository.getInstance().myCreator?.description ?: ""
                )
                else -> {}
            }
        }
        NavigationUtility.navigateToPage(
            activity, R.id.action_editProfileFragment_to_editProfileFieldFragment,
            bundle
        )
    }


    /**
     * Set by onImageTap just before launching the picker; the result callback acts only when it
     * still holds 2000.
     */
    var activityRequestingCode = 0

    /**
     * Registered in a property initializer, during fragment construction, which meets the Activity
     * Result API's rule that launchers be registered before the fragment is started.
     */
    private val takePictureFromGalleryResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            when (activityRequestingCode) {
                2000 -> {
                    // Proceeds only on RESULT_OK with a non-null content Uri; a cancelled picker
                    // leaves the profile unchanged.
                    if (result.resultCode == Activity.RESULT_OK) {
                        result?.data?.data?.apply {
                            val destinationPath =
                                StorageUtility.saveUriToNewProfileImagePath(requireContext())
                            // The destination path and application context are taken on the
                            // calling thread, so the background block does not call
                            // requireContext.
                            val appContext = requireContext().applicationContext
                            // Shows loading, waits 300 ms, copies the picked image into the
                            // destination path, hides loading, then passes the path to the view
                            // model with the IMAGE mode.
                            CoroutineScope(Dispatchers.IO).launch {
                                GlobalUiManager.showLoading(true)
                                delay(300)
                                ImageUtility.createImagePicture(
                                    appContext,
                                    result.data?.data!!,
                                    destinationPath
                                )
                                GlobalUiManager.showLoading(false)
                                editProfileViewModel.editCreatorName(
                                    destinationPath,
                                    EditingCreatorMode.IMAGE
                                )
                            }
                        }
                    }
                }
            }
        }


    /**
     * If permission is granted, onImageTap is called again, and this time its check passes and the
     * picker opens; if it is denied, a short toast is shown and nothing else happens.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                onImageTap()
            } else {
                // Explain to the user
                Toast.makeText(
                    requireContext(),
                    R.string.need_permission_storage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    override fun onImageTap() {
        activity?.apply {
            if (PermissionsUtility.checkReadPermission(this)) {
                val intent =
                    Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                activityRequestingCode =
                    2000
                takePictureFromGalleryResult.launch(intent)
            } else {
                // Below API 33 (TIRAMISU) the legacy READ_EXTERNAL_STORAGE permission is
                // requested; from 33 on, the media-specific READ_MEDIA_IMAGES is requested.
                requestPermissionLauncher.launch(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise hiding is delegated to UiUtility
     * with the activity as context.
     */
    override fun hideKeyBoard(view: EditText) {
        activity?.apply {
            UiUtility.hideKeyboard(view, this)
        }
    }

}
