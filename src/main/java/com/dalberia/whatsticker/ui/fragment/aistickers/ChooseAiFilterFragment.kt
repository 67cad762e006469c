/*
 * Lets the user pick an AI filter from a vertical list, then take an image from the gallery or the
 * camera, copy it into the crop file and open the crop screen. Tapping a filter checks pro status,
 * stores the filter in the activity-scoped view model and shows an image-source dialog. The view
 * model's selectingImage value then starts either the gallery path or the camera path. Both paths
 * share one result launcher, which tells them apart by activityRequestingCode, and a missing
 * permission is requested first, with a grant re-entering the same tap method.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.AiFiltersAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.AiFilterActions
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.repository.AiFilterRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.PermissionsUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.FragmentChooseAiFilterBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.dialog.AiFilterChooseImageSourceDialog
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility

import java.io.FileInputStream
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseAiFilterFragment : GenericFragment(), AiFilterActions {
    /**
     * Scoped to the hosting activity, so the selected filter and the selectingImage value outlive
     * this fragment's view and are shared with the adapter created below.
     */
    private val aiFilterViewModel : AiFilterViewModel by activityViewModels()
    lateinit var binding: FragmentChooseAiFilterBinding
    // Tells the shared result launcher whether the gallery (12345) or the camera (6789) was started
    private var activityRequestingCode = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The current value is the default, so a bundle without the key leaves the field at 0, and
        // 0 matches neither branch of the result callback.
        savedInstanceState?.let { activityRequestingCode = it.getInt("activityRequestingCode", activityRequestingCode) }
        binding = FragmentChooseAiFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The picker or camera activity can outlive this fragment's instance, so the code must be
        // restored for the result callback to choose the right branch.
        outState.putInt("activityRequestingCode", activityRequestingCode)
    }

    override fun viewCreated(): View {
        binding.fragmentChooseAiFilterTopBar.init(
            titleId = R.string.ai_filters_title,
            actionMode = SecondaryTopBar.ActionLayoutMode.CLOSE_BUTTON,
            onBack = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )

        // A GALLERY value starts the content picker and a PHOTO value starts the camera; any other
        // value does nothing.
        aiFilterViewModel.selectingImage.observe(viewLifecycleOwner) {
            when(it) {
                AiFilterViewModel.ImageSource.GALLERY -> {
                    onFilterTap()
                }
                AiFilterViewModel.ImageSource.PHOTO -> {
                    onFilterTapCamera()
                }
                else -> {}
            }
        }

        // The filter list is read synchronously from the repository singleton, and each filter is
        // wrapped one-to-one in an adapter item.
        val filters = AiFilterRepository.getInstance().getFiltersList()
        val items = filters.map { AiFiltersAdapter.AiFilterItem(filter = it) }
        binding.fragmentChooseAiFilterRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Passing this fragment as the callback routes item taps back to onNewFilterTap and the
        // other AiFilterActions methods below.
        binding.fragmentChooseAiFilterRecyclerView.adapter = AiFiltersAdapter(
            data = items,
            viewModel = aiFilterViewModel,
            callback = this,
            lifeCycleOwner= viewLifecycleOwner
        )

        return binding.root
    }

    private fun onFilterTap() {
        // Returns without doing anything when the fragment is not attached to an activity.
        val context = activity ?: return
        if (PermissionsUtility.checkReadPermission(context)) {
            val updateIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            // Set before launching, because the shared launcher reads it to pick the gallery
            // branch.
            activityRequestingCode = 12345
            takePictureFromGalleryResult.launch(updateIntent)
        } else {
            // The permission depends on the SDK level: READ_EXTERNAL_STORAGE below 33,
            // READ_MEDIA_IMAGES from 33 on. On a grant, requestPermissionLauncher calls
            // onFilterTap again.
            requestPermissionLauncher.launch(if (Build.VERSION.SDK_INT < 33) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    private fun onFilterTapCamera() {
        val context = activity ?: return
        if (PermissionsUtility.hasCameraPermission(context)) {
            getActivity()?.let { fragmentActivity ->
                val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera writes the photo to the capture file through a FileProvider URI whose
                // authority is the package name. The result callback therefore reads that file
                // back instead of any returned data.
                i.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        context,
                        fragmentActivity.packageName,
                        StorageUtility.getCameraCaptureFile(context)
                    )
                )
                // Selects the camera branch in the shared result callback.
                activityRequestingCode = 6789
                takePictureFromGalleryResult.launch(i)
            }

        } else {
            cameraPermissionResult.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created.
     */
    private val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                onFilterTap()
            } else {
                Toast.makeText(requireContext(), R.string.need_permission_storage, Toast.LENGTH_SHORT).show()
            }
        }
    /**
     * One launcher serves both sources. Only the branch matching activityRequestingCode runs, and
     * a cancelled or failed result (not RESULT_OK) does nothing.
     */
    private val takePictureFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (activityRequestingCode == 12345) {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { resultData ->
                        resultData.data?.let { selectedImage ->
                            val inputStream = activity?.contentResolver?.openInputStream(checkNotNull(resultData.data))
                            val ctx = requireContext()
                            inputStream?.let { iStream ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    GlobalUiManager.showLoading(true)
                                    delay(200)
                                    // The copy target and, two lines later, the crop input are
                                    // both resolved through getNewStickerForInitCrop, so
                                    // initImageForCrop works on the freshly copied image.
                                    val targetFile = getFile(StorageUtility.getNewStickerForInitCrop(ctx))
                                    iStream.use { input -> targetFile.outputStream().use { input.copyTo(it) } }
                                    val imageForCrop = getFile(StorageUtility.getNewStickerForInitCrop(ctx))
                                    ImageUtility.initImageForCrop(imageForCrop)
                                    withContext(Dispatchers.Main) {
                                        // Navigation has to run on the main dispatcher, and the
                                        // coroutine then returns to IO to hide the loader.
                                        if (isAdded) NavigationUtility.navigateToPage(findNavController(), R.id.action_chooseAiFilterFragment_to_aiCropFragment)
                                    }

                                    // The loader is hidden after the navigation step, whether or
                                    // not navigation took place.
                                    GlobalUiManager.showLoading(false)
                                }
                            }
                        }
                    }

                }
            }

            // Opens the file the camera wrote to and feeds it into the same copy, crop-init and
            // navigate sequence as the gallery branch.
            if (activityRequestingCode == 6789) {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity?.let { fragmentActivity ->
                        val iStream: InputStream = FileInputStream(StorageUtility.getCameraCaptureFile(fragmentActivity))

                        iStream.let { iStream ->
                            CoroutineScope(Dispatchers.IO).launch {
                                GlobalUiManager.showLoading(true)
                                delay(200)
                                val targetFile = getFile(StorageUtility.getNewStickerForInitCrop(fragmentActivity))
                                iStream.use { input -> targetFile.outputStream().use { input.copyTo(it) } }
                                val imageForCrop = getFile(StorageUtility.getNewStickerForInitCrop(fragmentActivity))
                                ImageUtility.initImageForCrop(imageForCrop)
                                withContext(Dispatchers.Main) {
                                    if (isAdded) NavigationUtility.navigateToPage(findNavController(), R.id.action_chooseAiFilterFragment_to_aiCropFragment)
                                }

                                GlobalUiManager.showLoading(false)
                            }
                        }
                    }

                }
            }
        }
    /**
     * Handles the camera permission request from onFilterTapCamera. A grant retries the camera
     * path, and a denial only shows a toast.
     */
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onFilterTapCamera()
        } else {
            Toast.makeText(requireContext(), R.string.need_permission_storage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNewFilterTap(filter: AiFilter, index: Int) {
        LogUtility.log(this, "Filter tapped -> $filter")
        val gFragAct = activity ?: return
        // Users who are not pro are sent to the purchase flow, and the filter is not stored, so no
        // image source is offered.
        if (!UserSubStatus.getInstance().userIsPro()) {
            UserSubStatus.getInstance().launchPurchaseFlow(gFragAct)
            return
        }

        // The filter must be stored before the dialog opens, because the later image-source choice
        // arrives only through the shared view model.
        aiFilterViewModel.selectFilter(filter)

        // Shown on the activity's fragment manager, so the dialog is not a child of this fragment.
        AiFilterChooseImageSourceDialog.newInstance().show(gFragAct.supportFragmentManager, AiFilterChooseImageSourceDialog.javaClass.simpleName)
    }

    /**
     * Part of the AiFilterActions interface; this screen does nothing on pack item selection.
     */
    override fun onPackItemSelected(image: FilterResultImage, index: Int) {
        // No implementation.
    }

    /**
     * Part of the AiFilterActions interface; this screen does nothing when saving the current
     * image.
     */
    override fun onSaveCurrentImageTap(image: Bitmap) {
        // No implementation.
    }

}
