/*
 * Builds the weekly top search page: a row of top creator items and a horizontal list of top
 * weekly stickers. viewCreated clears the creator layout, then adds one TopCreatorItem per creator
 * from CreatorRepository.topFiveCreators, each given its position and the shared followViewModel.
 * Stickers from StickerRepository.getTopWeekly fill the adapter. A sticker tap first asks
 * mainViewModel to prepare it without a pack, and only that request's callback navigates to the
 * details page. onCreateView must set binding before viewCreated runs, since viewCreated reads it
 * directly.
 */
package com.dalberia.whatsticker.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.TopWeeklyStickersAdapter
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.databinding.FragmentSearchTopWeeklyBinding
import com.dalberia.whatsticker.ui.custom_views.TopCreatorItem
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility

class SearchTopWeekly: GenericSearchFragment() {

    lateinit var binding: FragmentSearchTopWeeklyBinding

    /**
     * Taken from the activity scope, so every creator item and any other fragment in the same
     * activity share one follow state.
     */
    private val followViewModel: FollowViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchTopWeeklyBinding.inflate(inflater ,container ,false)
        return binding.root
    }

    override fun viewCreated(): View? {
        LogUtility.log(this ,"Init TopStickers view...")

        //Init Top5CreatorViews
        binding.fragmentSearchTop5CreatorsLayout.removeAllViews()
        // Position passed to each item and post-incremented, so the first creator gets 0, the
        // second 1, and so on.
        var counter = 0
        CreatorRepository.getInstance().topFiveCreators().forEach {
            val tmpItem =
                TopCreatorItem(binding.fragmentSearchTopStickersParent.context, null)
            // The trailing lambda is the tap action, which hands the creator to mainViewModel for
            // its details page.
            tmpItem.init(it ,counter++ ,followViewModel ,viewLifecycleOwner) {
                mainViewModel.prepareCreatorForDetails(it)
            }
            binding.fragmentSearchTop5CreatorsLayout.addView(tmpItem)
        }

        val topWeeklyStickers: List<Sticker> = StickerRepository.getInstance().getTopWeekly()

        val adapter: TopWeeklyStickersAdapter =
            TopWeeklyStickersAdapter(topWeeklyStickers){
                sticker ->
                LogUtility.log(this ,"Tapped on sticker -> ${sticker}")
                // Navigation waits for this callback, whose argument is stored as the pack beside
                // the tapped sticker in the bundle.
                mainViewModel.prepareStickerForDetailsWithNoPack(sticker){
                        val bundle = Bundle()
                        bundle.putSerializable("sticker" ,sticker)
                        bundle.putSerializable("pack" ,it)
                        NavigationUtility.navigateToPage(
                            activity,
                            R.id.action_baseMainFragment_to_stickerDetailsFragment,
                            bundle
                        )
                    }
        }

        // Horizontal and not reversed, so the stickers scroll sideways in list order.
        binding.fragmentSearchTopStickersRecyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL ,false)
        binding.fragmentSearchTopStickersRecyclerView.adapter = adapter

        return binding.root
    }
}
