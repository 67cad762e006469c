/*
 * Shows one sticker from a pack passed in as serialized arguments, with a like view, an export or
 * edit button and a grid of the pack's other stickers. onCreateView reads the arguments and
 * inflates the binding, and viewCreated then wires the top bar, the buttons, the grid adapter and
 * several listeners. After the grid's first layout, the sticker image shrinks as the grid scrolls,
 * measured against the scroll extent captured at that layout. A back-stack listener calls this
 * fragment's onPause or onResume depending on whether it is the activity's last fragment, and
 * onDestroyView removes it. Like updates from the shared LikeViewModel are copied into both the
 * sticker and its entry in the pack.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.CurrentLikeDestination
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.FragmentStickerDetailsBinding
import com.dalberia.whatsticker.ui.custom_views.LikeView
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.dialog.EditStickerModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import java.util.Date

/**
 * Implements StickerActions so taps in the related-stickers grid come back here; only
 * onTapFunction does any work.
 */
class StickerDetailsFragment : GenericFragment(), StickerActions {

    companion object {

        const val STICKER_ARG_KEY = "sticker"
        const val PACK_ARG_KEY = "pack"

        /**
         * The current time in milliseconds is appended, so tags built for the same sticker differ
         * as long as the calls fall in different milliseconds.
         */
        fun getTag(sticker : Sticker) : String{
            return "StickerDetailsFragment_*_${sticker.id}_*_${Date().time}"
        }

    }
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStickerDetailsBinding
    lateinit var sticker: Sticker
    lateinit var pack : Pack
    /**
     * activityViewModels scopes both view models to the activity, so like and follow state is
     * shared with the other fragments of that activity.
     */
    private val likeViewModel : LikeViewModel by activityViewModels()
    private val followViewModel : FollowViewModel by activityViewModels()

    //imageview dims
    var stickerImageMaxDims = 200
    /**
     * The grid's vertical scroll extent captured at its first layout, used as the baseline for
     * scrollOffset; 400 only holds until that layout happens.
     */
    private var recyclerViewInitDimens = 400
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private var backStackListener : FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the argument is missing, so callers must always supply both the
        // sticker and the pack.
        sticker = arguments?.getSerializable(STICKER_ARG_KEY) as Sticker
        pack = arguments?.getSerializable(PACK_ARG_KEY) as Pack
        binding = FragmentStickerDetailsBinding.inflate(inflater, container, false)
        binding.sticker = sticker
        AnalyticsUtils.sendEventParams("ce_sticker_details_did_appear", params = mutableMapOf("cp_sticker_id" to sticker.id))
        return binding.root
    }

    override fun viewCreated(): View? {
        ViewHolderWithAsyncImage.showImageIfReady(
            sticker,
            binding.fragmentStickerDetailsStickerImageView
        )

        // The more button opens EditStickerModal with the sticker and pack under the modal's own
        // keys; the trailing lambda pops the main container's navigation back stack.
        binding.fragmentStickerDetailsTopBar.init(
            titleString = null,
            subtitle = pack.name,
            actionMode = SecondaryTopBar.ActionLayoutMode.MORE_ICON_BUTTON,
            actionFunction = {
                LogUtility.log(this, "Showing sticker details")
                AnalyticsUtils.sendEventParams("ce_sticker_settings_tap_from_sticker_details", mutableMapOf("cp_sticker_id" to sticker.id))
                val modal = EditStickerModal()
                val arg = Bundle()
                arg.putSerializable("STICKER_ARG_KEY_edit_sticker_modal", sticker)
                arg.putSerializable("PACK_ARG_KEY_edit_sticker_modal", pack)
                modal.arguments = arg
                modal.show(childFragmentManager, "javaClass")
            })
        {
            activity?.let {
                it.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            }
        }

        //init like
        if(!sticker.isMySticker){ //hide if my sticker
            // The like view is set up only for stickers that are not the user's own.
            binding.fragmentStickerDetailsStickerLikeView.init(sticker, likeViewModel, viewLifecycleOwner)
        }else{
            binding.fragmentStickerDetailsStickerLikeView.visibility = View.GONE
        }
        binding.sticker = sticker

        //init stickers from the same packs
        val relatedStickers = mutableListOf<StickerGridAdapter.StickerGridItem>().apply {
            val title = getString(R.string.related_stickers)
            // A header row that carries only the title, with the other fields null.
            this.add(StickerGridAdapter.StickerGridItem(null, null, title, null))
            // Drops the shown sticker by id, so a pack of 5 stickers gives the header plus 4 grid
            // items.
            this.addAll(pack.stickers.filter { it.id != sticker.id }.getGridStickerArray(false))
        }

        if(!sticker.isMySticker){
            UiUtility.clickWithHaptic(binding.fragmentStickerDetailsAddView){
                AnalyticsUtils.sendEventParams("ce_export_tap_from_sticker_details", mutableMapOf("cp_sticker_id" to sticker.id))
                // The cast assumes the host is MainActivity and throws ClassCastException
                // otherwise.
                activity?.let { (it as MainActivity).exportItem(pack, sticker, this@StickerDetailsFragment) }
            }
        }else{  //my sticker: hide related stickers and offer editing
            // For the user's own sticker the grid is hidden and the image is fixed at 20% of
            // screen height; on a 2000 px screen that is 400.
            binding.fragmentStickerDetailsStickersRecyclerView.visibility = View.GONE
            context?.let { ctx->
                changeImageDims((UiUtility.getScreenDimens(ctx).height * 0.2).toInt())

                binding.fragmentStickerDetailsAddTextView.text = getString(R.string.edit_sticker)
                UiUtility.clickWithHaptic(binding.fragmentStickerDetailsAddView){
                    creationMainViewModel.setEditingSticker(sticker, pack)   //navigate to sticker editor
                }
            }
        }

        // Likes are turned off in the grid for the user's own sticker, matching the hidden like
        // view above.
        val adapter = StickerGridAdapter(
            relatedStickers,
            likeViewModel = likeViewModel,
            followViewModel = followViewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            enableLikeView = !sticker.isMySticker,
            stickerActions = this,
            currentDestination = CurrentLikeDestination.STICKERS_DETAILS
        )

        binding.fragmentStickerDetailsStickersRecyclerView.let {
            it.layoutManager = (StickerGridAdapter.getLayoutManagerForLoading(requireContext(), adapter))
            it.adapter = adapter
        }

        binding.fragmentStickerDetailsStickersRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first means the measurement and scroll setup run only on the
                // first layout.
                view.removeOnLayoutChangeListener(this)

                // The baseline is taken before any scrolling, so scrollOffset starts at about 0.
                recyclerViewInitDimens = binding.fragmentStickerDetailsStickersRecyclerView.computeVerticalScrollExtent()

                // The maximum image size is 20% of screen height; the minimum used below is 20% of
                // that.
                context?.let { ctx->
                    stickerImageMaxDims = (UiUtility.getScreenDimens(ctx).height * 0.2).toInt()

                    // Init changes at layout change once with initial values
                    changeImageDims(stickerImageMaxDims)
                }

                // The scroll listener is installed only after the baseline exists, so scrollOffset
                // never uses the 400 default.
                binding.fragmentStickerDetailsStickersRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->

                    val currentScrollExtent =
                        binding.fragmentStickerDetailsStickersRecyclerView.computeVerticalScrollExtent()

                    // Adds the change in visible extent to the scroll offset, so a taller visible
                    // grid counts as scroll too. Example: baseline 1200, offset 300, extent 1200
                    // gives 300.
                    val scrollOffset = -recyclerViewInitDimens +
                            binding.fragmentStickerDetailsStickersRecyclerView.computeVerticalScrollOffset() +
                            currentScrollExtent

                    LogUtility.log(this@StickerDetailsFragment, "----------------")
                    LogUtility.log(
                        this@StickerDetailsFragment,
                        "currentScrollExtent $currentScrollExtent"
                    )
                    LogUtility.log(
                        this@StickerDetailsFragment,
                        "initialScrollExtent $recyclerViewInitDimens"
                    )
                    LogUtility.log(this@StickerDetailsFragment, "scrollOffset ${scrollOffset}")

                    //base scroll offset by 2
                    val finalExpectedDims =
                        (stickerImageMaxDims - scrollOffset / 2).coerceAtLeast((stickerImageMaxDims * 0.2).toInt())

                    // With max 400 and scrollOffset 300, finalExpectedDims = max(400 - 150, 80) =
                    // 250, which is below 320 (80% of 400), so the like view is hidden. An offset
                    // under 10 restores the full 400.
                    when {
                        (scrollOffset < 10) -> { //if recycler view at top
                            changeImageDims(stickerImageMaxDims)

                            //only show like button when at same level with imageview
                            if (!sticker.isMySticker) {
                                binding.fragmentStickerDetailsStickerLikeView.visibility =
                                    View.VISIBLE
                            }
                        }
                        else -> {
                            changeImageDims(finalExpectedDims)

                            //only show like button when at same level with imageview
                            binding.fragmentStickerDetailsStickerLikeView.visibility =
                                if (finalExpectedDims >= stickerImageMaxDims * 0.8 && !sticker.isMySticker) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        })

        /** THIS WILL CHECK THE SHOWN FRAGMENT WHEN SWITCHING BETWEEN FRAGMENTS, PAUSING FRAGMENTS
         * WHEN OUT OF VIEW */
        activity?.supportFragmentManager?.let { fm ->
            val listener = FragmentManager.OnBackStackChangedListener{
                // The manager is read again on each back-stack change, because the activity may be
                // gone by then.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val lastFragment = fragmentManager.fragments.lastOrNull()
                    // When another fragment is last in the list, onPause is called on this one.
                    // When this one is last again and visible, onResume is called. These are
                    // direct calls, so the fragment's real lifecycle state does not change.
                    if(lastFragment?.tag != this.tag){
                        this.onPause()
                        LogUtility.log(this, "Pausing fragment ${this.tag}")
                    }else{
                        if(this.isVisible){
                            this.onResume()
                            LogUtility.log(this, "Resuming fragment ${this.tag}")
                        }

                    }
                }
            }
            // Stored so that onDestroyView removes exactly this listener.
            backStackListener = listener
            fm.addOnBackStackChangedListener(listener)
        }


        //listen for sticker liked
        likeViewModel.likingModel.observe(viewLifecycleOwner){
            // Only updates whose likeId matches this sticker are applied; the cast below throws if
            // the liked model is not a Sticker.
            if(sticker.likeId == it?.likeId){
                val likedSticker = it as Sticker
                sticker.likeCounter = likedSticker.likeCounter
                binding.sticker = sticker
                // Keeps the pack's copy in sync, so the pack passed on when a related sticker is
                // opened carries the new count.
                pack.stickers.firstOrNull { s -> s.id == likedSticker.id }?.likeCounter = likedSticker.likeCounter
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so the listener, which reads binding and this fragment, cannot fire
        // after the view is destroyed.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Sets the image to a square of the given size; requestLayout is needed for the changed layout
     * params to take effect.
     */
    internal fun changeImageDims(dims : Int){
        binding.fragmentStickerDetailsStickerImageView.layoutParams.width = dims
        binding.fragmentStickerDetailsStickerImageView.layoutParams.height = dims
        binding.fragmentStickerDetailsStickerImageView.requestLayout()
        LogUtility.log(this, "Changing imageview dims -> ${dims}")
    }

    /**
     * Opens another instance of this same fragment through its self action, with the tapped
     * sticker and the current pack.
     */
    override fun onTapFunction(sticker: Sticker, index : Int) {
        AnalyticsUtils.sendEventParams("ce_sticker_tap_from_sticker_details", mutableMapOf("cp_sticker_id" to sticker.id,
            "cp_sticker_position" to index))
        val navBundle = Bundle().apply {
            putSerializable(STICKER_ARG_KEY, sticker)
            putSerializable(
                PACK_ARG_KEY,
                pack
            )

        }
        NavigationUtility.navigateToPage(
            activity,
            R.id.action_stickerDetailsFragment_self,
            navBundle
        )
    }

    /**
     * Does nothing on this screen.
     */
    override fun onTapAddStickerToPack() {}

    /**
     * Does nothing on this screen.
     */
    override fun onTapCreatorTapFunction(creator: Creator) {}
}
