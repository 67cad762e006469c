/*
 * Fills a container with one TagItem per tag from TagsRepository's homeListTags. Tapping a tag
 * sends an analytics event with the tag's id, name and list position. The tap then searches packs
 * for that tag through queryViewModel.
 */
package com.dalberia.whatsticker.ui.fragment.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.databinding.FragmentSearchTopTagsBinding
import com.dalberia.whatsticker.ui.custom_views.TagItem
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * ***** USAGES *****
 * Here's shown the top tags
 *
 */
class SearchTopTags : GenericSearchFragment() {

    lateinit var binding: FragmentSearchTopTagsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchTopTagsBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        //Here we initialize the search top tags
        binding.fragmentSearchTopTagsContainerLayout.removeAllViews()
        // The container is emptied just above, so running viewCreated again does not stack
        // duplicate tag views.
        for (tag in TagsRepository.getInstance().homeListTags){
            val tagView = TagItem(binding.fragmentSearchTopTagsContainerLayout.context, null).apply {
                init(tag)
            }
            tagView.clickWithHaptic {

                // The position is looked up by id at tap time, so it follows the list as it is
                // then. It is -1 if no tag with that id is left.
                AnalyticsUtils.sendEventParams("ce_tag_tap_from_search", mutableMapOf(
                    "cp_tag_id" to tag.id,
                    "cp_tag_name" to tag.name,
                    "cp_tag_position" to TagsRepository.getInstance().homeListTags.indexOfFirst { it.id == tag.id }
                ))
                LogUtility.log(this, "Searching on tag -> $tag")
                // Unlike the suggestions screen, this tap does not change the navigation tab.
                queryViewModel.queryPacks(tag.displayableName, tag)
            }
            binding.fragmentSearchTopTagsContainerLayout.addView(tagView)
        }
        return binding.root
    }
}
