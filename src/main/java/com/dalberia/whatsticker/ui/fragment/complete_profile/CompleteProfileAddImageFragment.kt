/*
 * Lets the user pick a profile image from the gallery while completing their profile. Taps on the
 * image, its placeholder or its label all go through onImageTap. If read permission is held,
 * onImageTap opens the image picker; if not, it requests permission, and a grant calls onImageTap
 * again. The picker result is written to a new profile image path on a background coroutine, and
 * that path is passed to editProfileViewModel in IMAGE mode. navListener tells
 * completeProfileViewModel whether to show the done text; viewCreated registers it and
 * onDestroyView removes it.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.PermissionsUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileAddImageBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompleteProfileAddImageFragment : GenericFragment() {
    lateinit var binding: FragmentCompleteProfileAddImageBinding
    internal val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()


    /**
     * Runs on every destination change of the nav controller. The done text is shown only while
     * this fragment's own destination is the current one.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.completeProfileAddImageFragment) {
            completeProfileViewModel.showingDoneText(true)
        } else {
            completeProfileViewModel.showingDoneText(false)
        }
    }
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View{
        binding = FragmentCompleteProfileAddImageBinding.inflate(inflater, container, false)
        binding.viewModel = editProfileViewModel
        return binding.root
    }

    override fun viewCreated(): View {
        // navListener is one instance for the fragment's whole lifetime. Removing it before adding
        // it keeps it from being registered twice when the view is created again.
        findNavController().removeOnDestinationChangedListener(navListener)
        findNavController().addOnDestinationChangedListener(navListener)

        UiUtility.clickWithHaptic(binding.fragmentEditProfileImageView) {
            onImageTap()
        }

        UiUtility.clickWithHaptic(binding.noImagePlaceholder) {
            onImageTap()
        }
        UiUtility.clickWithHaptic(binding.textView75) {
            onImageTap()
        }

        // Each time editingProfile emits, the binding's viewModel is set to the same view model
        // again, tied to the view's lifecycle.
        editProfileViewModel.editingProfile.observe(viewLifecycleOwner) {
            binding.apply {
                viewModel = editProfileViewModel
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    private fun onImageTap() {
        activity?.let { act ->
            if (PermissionsUtility.checkReadPermission(act)) {
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }
                // Marks that the next gallery result comes from this tap. The result callback
                // ignores any result unless this value is 2000.
                activityRequestingCode = 2000
                takePictureFromGalleryResult.launch(galleryIntent)
            } else {
                // PERMISSION REQUIRED
                val requiredPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                }
                requestPermissionLauncher.launch(requiredPermission)
            }
        }
    }

    /**
     * Starts at 0, so a result that arrives before any tap fails the 2000 check and is dropped.
     */
    private var activityRequestingCode = 0

    /**
     * Both launchers are registered in property initializers, so registration happens when the
     * fragment is built, before it is started, as the Activity Result API requires.
     */
    private val takePictureFromGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (activityRequestingCode == 2000 && result.resultCode == Activity.RESULT_OK) {
            // If the result has no Intent or no Uri, nothing happens.
            result.data?.data?.let { uri ->
                val imgPath = StorageUtility.saveUriToNewProfileImagePath(requireContext())
                // The application context is taken on the main thread, so the background work does
                // not call requireContext on the fragment.
                val appContext = requireContext().applicationContext
                // The order matters. The loading indicator shows first, then a 300 ms pause, then
                // the image is written to imgPath. Loading is hidden, and only then does the view
                // model get the finished path.
                CoroutineScope(Dispatchers.IO).launch {
                    GlobalUiManager.showLoading(true)
                    delay(300)
                    ImageUtility.createImagePicture(appContext, uri, imgPath)
                    GlobalUiManager.showLoading(false)

                    editProfileViewModel.editCreatorName(imgPath, EditingCreatorMode.IMAGE)
                }


            }
        }
    }


    /**
     * On a grant, onImageTap is called again so the picker opens without a second tap. On a
     * denial, a short toast asks for storage permission.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onImageTap()
        } else {
            Toast.makeText(requireContext(), R.string.need_permission_storage, Toast.LENGTH_SHORT).show()
        }
    }

}
