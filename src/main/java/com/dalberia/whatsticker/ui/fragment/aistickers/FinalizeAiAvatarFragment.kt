/*
 * Shows the results of an AI filter run and lets the user turn them into stickers, save one image
 * to the pictures, or start a different filter. Everything is driven by the view model shared with
 * the activity. The filterDone observer makes the barrier clickable while a filter is LOADING and
 * calls resetFilterDone on DONE. On NONE it rebuilds the list. The top bar's action writes each
 * result bitmap to a new sticker file, passes the paths to creationMainViewModel and navigates to
 * the done screen.
 */
package com.dalberia.whatsticker.ui.fragment.aistickers

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.AiFiltersAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.AiFilterActions
import com.dalberia.whatsticker.core.models.FilterResultImage
import com.dalberia.whatsticker.core.models.FilterState
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.repository.AiFilterRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.ImageUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel
import com.dalberia.whatsticker.databinding.FragmentFinalizeAiAvatarBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinalizeAiAvatarFragment: GenericFragment(), AiFilterActions {

    lateinit var binding: FragmentFinalizeAiAvatarBinding

    private val aiFilterViewModel by activityViewModels<AiFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFinalizeAiAvatarBinding.inflate(inflater, container, false)
        return  binding.root
    }


    override fun viewCreated(): View {

        binding.fragmentFinalizeAiAvatarTopBar.init(
            actionMode = SecondaryTopBar.ActionLayoutMode.CUSTOM_DONE_TEXT_WITH_BORDER,
            actionText = getString(R.string.ai_avatar_create_stickers),
            actionFunction = {
                val currentState = aiFilterViewModel.filterDone.value
                if(currentState?.state == FilterState.LOADING) return@init
                else{
                    //launch filter
                    CoroutineScope(Dispatchers.IO).launch {
                        GlobalUiManager.showLoading(true)

                        //wait
                        delay(100)

                        val stickerPathList = arrayListOf<String>()
                        //save each result image to a new sticker file and collect its path
                        for(image in aiFilterViewModel.resultsFromFilter.images) {
                            // If the fragment loses its context partway through the loop, the
                            // remaining images are skipped, which can leave the list short or
                            // empty.
                            context?.let {
                                //create a new file
                                val newFile = StorageUtility.getNewStickerForInitCrop(it,true).getFile()
                                StorageUtility.saveBitmapToTarget(image.image,newFile)
                                stickerPathList.add(newFile.path)
                            }
                        }

                        // The list is empty when there were no result images or no context for any
                        // of them; loading is cleared before returning so the spinner does not
                        // stay up.
                        if(stickerPathList.isEmpty()) {
                            GlobalUiManager.showMessage(R.string.generic_error)
                            GlobalUiManager.showLoading(false)
                            return@launch
                        }
                        //add this to the viewModel
                        creationMainViewModel.creatingMultipleStickers(stickerPathList)
                        GlobalUiManager.showLoading(false)

                        //wait
                        delay(100)

                        //go to the done screen
                        withContext(Dispatchers.Main){
                            // findNavController needs an attached fragment, and this block can run
                            // after the user has left the screen.
                            if (!isAdded) return@withContext
                            findNavController().navigate(
                                R.id.action_finalizeAiAvatarFragment_to_stickerDoneFragment, Bundle().apply {
                                    // Only the first entry of multipleExtraStickers is passed on;
                                    // first() throws if that list is empty.
                                    putSerializable("STICKER_PATH", creationMainViewModel.multipleExtraStickers.first())
                                    putSerializable("STICKER_IS_ANIMATED", false)
                                }
                            )
                        }
                    }
                }
            },
            onBack = {
                //go back to the filter selection
                findNavController().popBackStack(R.id.chooseAiFilterFragment,false)
            }
        )

        aiFilterViewModel.filterDone.observe(viewLifecycleOwner){
            when(it.state){
                FilterState.LOADING->{
                    // A clickable barrier consumes touches, so the list cannot be used while the
                    // filter runs.
                    binding.fragmentFinalizeAiAvatarBarrierLayout.isClickable = true
                }
                FilterState.DONE->{
                    binding.fragmentFinalizeAiAvatarBarrierLayout.isClickable = false
                    aiFilterViewModel.resetFilterDone()
                }
                FilterState.NONE->{
                    // Any running filter job is cancelled before the list is rebuilt for the
                    // current results.
                    aiFilterViewModel.cancelFilterJob()
                    binding.fragmentFinalizeAiAvatarBarrierLayout.isClickable = false

                    //init the recyclerView
                    val list = ArrayList<AiFilter>(AiFilterRepository.instance.getFiltersList())
                    list.removeIf {
                        it.id == aiFilterViewModel.selectedFilter?.id
                    }
                    // Position 0 is a default item and position 1 is the pack holding the current
                    // result images; the other filters follow. For example, four remaining filters
                    // give six rows.
                    val ownList = arrayListOf<AiFiltersAdapter.AiFilterItem>(
                        AiFiltersAdapter.AiFilterItem(),
                        AiFiltersAdapter.AiFilterItem(isPack = true, filterResults = aiFilterViewModel.resultsFromFilter.images),
                    )

                    LogUtility.log(this@FinalizeAiAvatarFragment,aiFilterViewModel.resultsFromFilter.images)

                    ownList.addAll(list.map {
                        AiFiltersAdapter.AiFilterItem(it)
                    })

                    binding.fragmentFinalizeAiAvatarRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
                    binding.fragmentFinalizeAiAvatarRecyclerView.adapter = AiFiltersAdapter(
                        ownList,
                        aiFilterViewModel,
                        this@FinalizeAiAvatarFragment,
                        viewLifecycleOwner,
                    )

                    // The first result is preselected; first() throws when the results hold no
                    // images.
                    aiFilterViewModel.selectImageResult(aiFilterViewModel.resultsFromFilter.images.first())

                }
            }
        }



        return binding.root
    }

    override fun onNewFilterTap(filter: AiFilter, index: Int) {
        LogUtility.log(this,"Tapped on $filter")

        // A detached fragment cannot scroll, show the purchase flow or launch the filter, so the
        // tap is dropped.
        if(context==null) return

        // Non-pro users get the purchase flow instead of a new filter run.
        if (activity!=null && !UserSubStatus.instance.userIsPro()){
            UserSubStatus.instance.launchPurchaseFlow(requireActivity())
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            binding.fragmentFinalizeAiAvatarBarrierLayout.isClickable = true
            //scroll to the first position
            binding.fragmentFinalizeAiAvatarRecyclerView.smoothScrollToPosition(0)
            // The barrier is held for the whole scroll so that other taps cannot interfere. The
            // filter is launched only afterwards, with a fresh crop URI.
            delay(800) //so that the scroll can be completed
            binding.fragmentFinalizeAiAvatarBarrierLayout.isClickable = false
            // The context is checked again because the fragment may have detached during the
            // delay.
            context?.let {
                aiFilterViewModel.selectFilter(filter)
                aiFilterViewModel.launchFilter(it,StorageUtility.getNewStickerCropUri(it))
            }
        }
    }

    override fun onSaveCurrentImageTap(image: Bitmap) {
        LogUtility.log(this,"Should save image")

        //save the image to the pictures
        context?.let {
            // The bitmap is first written to the sharing file and then copied to the pictures. The
            // message shown depends on the boolean returned by saveImageToPictures.
            val finalTargetFile = StorageUtility.sharingImageFile(it)
            StorageUtility.saveBitmapToTarget(image,finalTargetFile,true)

            if (ImageUtility.saveImageToPictures(it,finalTargetFile)) GlobalUiManager.showMessage(
                R.string.image_saved_successfully)
            else GlobalUiManager.showMessage(R.string.generic_error)

        }
    }

    override fun onPackItemSelected(image: FilterResultImage, index: Int) {
        //change packs here and also select this image
        LogUtility.log(this,"Selecting new item")
        (binding.fragmentFinalizeAiAvatarRecyclerView.adapter as AiFiltersAdapter?)?.let {
            // The adapter's current selection and the tapped index are passed on so the view model
            // can switch packs. If no adapter is set, this step is skipped but the image is still
            // selected below.
            val currentList = it.getCurrentSelected()
            aiFilterViewModel.setScrollingFilterPackList(currentList, index = index)

        }

        aiFilterViewModel.selectImageResult(image)
    }
}
