/*
 * Shows the logged-in creator's own stickers in a bottom sheet so one can be picked as a
 * decoration while a sticker is being made. It observes the profile from CreatorRepository and
 * builds a StickerGridAdapter from that creator's top stickers. It asks GetMoreAssetsViewModel for
 * more stickers when the grid is scrolled to its end, or at once when fewer than 15 are loaded.
 * Pages arrive through refreshingCreatorAssets, and only stickers the grid lacks are appended. A
 * tapped sticker whose webp file is already stored is handed to CreationMainViewModel, and
 * dismissing the sheet switches the action bar back to edit mode.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.addEmptyItems
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.GetMoreAssetsViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.PickStickerModalBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PickStickerModal : BottomSheetDialogFragment() , StickerActions{
    lateinit var binding : PickStickerModalBinding
    /**
     * These view models are scoped to the host activity, so state is shared with the screens that
     * opened this sheet.
     */
    private val likeViewModel : LikeViewModel by activityViewModels()
    private val followViewModel: FollowViewModel by activityViewModels()
    internal val getMoreAssetsViewModel by activityViewModels<GetMoreAssetsViewModel>()

    /**
     * Receives the picked sticker image and drives the action bar animation when the sheet closes.
     */
    val creationMainViewModel by activityViewModels<CreationMainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached here because the fragment adds the returned root
        // itself.
        binding = PickStickerModalBinding.inflate(inflater,container,false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is expanded and the list height limited before any data arrives.
        DialogsUtility.expandSheet(dialog)
        DialogsUtility.compressRecyclerViewHeight(requireContext(), binding.pickStickerModalRecyclerView)
        UiUtility.clickWithHaptic(binding.pickStickerModalBackView){
            VibrationUtility.vibrate(requireContext())
            dismiss()
        }

        val loggedInProfile =
            CreatorRepository.instance.myProfile
        // Each non-null profile emission builds a fresh adapter from that creator's topStickers,
        // while a null profile leaves the sheet unchanged.
        loggedInProfile.observe(viewLifecycleOwner){creator->
            if (creator != null){
                val topStickers = creator.topStickers


                // Passing this as the StickerActions makes grid taps come back to onTapFunction
                // below.
                val stickerAdapter = StickerGridAdapter(
                    topStickers.getGridStickerArray(true),
                    likeViewModel,
                    followViewModel,
                    viewLifecycleOwner,
                    false,
                    this
                )
                binding.pickStickerModalRecyclerView.layoutManager  = StickerGridAdapter.getLayoutManagerForLoading(requireContext(),stickerAdapter)
                binding.pickStickerModalRecyclerView.adapter = stickerAdapter

                // Reaching the end of the list requests another sticker page for the creator
                // captured in this emission.
                UiUtility.addRecyclerViewEndScrollAction(binding.pickStickerModalRecyclerView) {
                    getMoreAssetsViewModel.getMoreCreatorAssets(
                        creator,
                        Creator.RefreshingCreatorMode.STICKERS
                    )
                }

                // STICKERS means a page has arrived, and LOADING_STICKERS turns on the adapter's
                // loading state. Other modes are ignored.
                getMoreAssetsViewModel.refreshingCreatorAssets.observe(viewLifecycleOwner){
                    when (it) {
                        Creator.RefreshingCreatorMode.STICKERS -> {
                            binding.pickStickerModalRecyclerView.adapter?.let{ adapter->
                                val currentStickers = (adapter as StickerGridAdapter).getStickerDataset()
                                // The empty-state UI is shown only when both the grid and the
                                // creator have no stickers.
                                if (currentStickers.isEmpty() && creator.topStickers.isEmpty()){
                                    UiUtility.checkRecyclerViewDatasetForEmptyUi(
                                        context,
                                        emptyList(),
                                        binding.pickStickerModalRecyclerView,
                                        R.string.no_stickers_found,
                                    )
                                }else{
                                    // Stickers are matched by id. For example, if the grid holds
                                    // ids a and b and topStickers holds a, b and c, only c is
                                    // appended.
                                    val updatedStickers = arrayListOf<StickerGridAdapter.StickerGridItem>()
                                    // only stickers that are not shown yet
                                    val newAddedStickers = creator.topStickers.filter { topSticker->
                                        !currentStickers.any{ it.sticker?.id == topSticker.id }
                                    }.map {
                                        StickerGridAdapter.StickerGridItem(it)
                                    }
                                    updatedStickers.addAll(newAddedStickers)
                                    updatedStickers.addEmptyItems()
                                    adapter.addStickerData(updatedStickers)
                                }
                            }

                        }
                        Creator.RefreshingCreatorMode.LOADING_STICKERS -> (
                                binding.pickStickerModalRecyclerView.adapter as? StickerGridAdapter)?.updateLoading(true)

                        else -> {}
                    }
                }
                // A short first page triggers an immediate fetch. The third argument is false only
                // when the creator has no stickers yet.
                if (creator.topStickers.size < 15){
                    getMoreAssetsViewModel.getMoreCreatorAssets(
                        creator,
                        Creator.RefreshingCreatorMode.STICKERS,
                        !creator.topStickers.isEmpty()
                    )
                }
            }
        }
    }




    /**
     * Supplies the transparent-background bottom sheet style for this dialog.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The action bar is reset only while a context is attached, because the title string needs
        // it.
        context?.let {
            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.editSticker(it.getString(R.string.edit_sticker))
            )
        }

        super.onDismiss(dialog)
    }


    companion object {

        /**
         * Factory used by callers to create the sheet without arguments.
         */
        fun newInstance() = PickStickerModal()

    }

    /**
     * Tapping a creator does nothing in this sheet.
     */
    override fun onTapCreatorTapFunction(creator: Creator)  {
    }
    override fun onTapFunction(sticker: Sticker, index: Int)  {
        context?.let{contxt->
            val exportedStickerPath  = StorageUtility.getCloudStickersStorage(contxt) + sticker.id + ".webp"
            val file = exportedStickerPath.getFile()
            // If the file is not yet on disk, a toast is shown and the sheet stays open so the
            // user can try again.
            if (file.exists()){
                creationMainViewModel.getImageForDecoration(contxt,file.toUri())
                dismiss()
            }else{
                Toast.makeText(contxt, R.string.sticker_is_downloading, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Adding to a pack does nothing in this sheet.
     */
    override fun onTapAddStickerToPack()   {

    }

}
