/*
 * Shows a creator profile as one RecyclerView list that holds a header item, a row of top
 * stickers, pack cards and a trailing loading item. Each ListItem works out its own view type from
 * which field is set. getItemViewType, onCreateViewHolder and onBindViewHolder use that type to
 * pick and bind the matching holder. Taps go out through ProfileActions, and the like and follow
 * view models pass down to nested views. refreshCreator, addCreatorPacks and showLoading each
 * build a new copy of data and then notify only the positions that moved.
 */
package com.dalberia.whatsticker.core.adapters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.genericHolders.LoadingHolder
import com.dalberia.whatsticker.core.interfaces.PackListItemInterface
import com.dalberia.whatsticker.core.interfaces.callbacks.ProfileActions
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.getGridStickerArray
import com.dalberia.whatsticker.core.utility.getHttpUrl
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.CloudPackItemBinding
import com.dalberia.whatsticker.databinding.CreatorProfileHeaderItemBinding
import com.dalberia.whatsticker.databinding.CreatorProfileTopDownloadItemBinding
import com.dalberia.whatsticker.ui.custom_views.SocialLinkCompactView
import com.dalberia.whatsticker.ui.utility.LogUtility.log
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * The update methods replace data with a fresh list rather than editing it in place.
 * refreshCreator expects the creator item to sit at index 0.
 */
class ProfileDetailsAdapter(
    private var data: MutableList<ListItem>,
    private var likeViewModel: LikeViewModel,
    private var followViewModel: FollowViewModel,
    private var viewLifecycleOwner: LifecycleOwner,
    private var profileActions: ProfileActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    inner class CreatorHeaderHolder(val binding: CreatorProfileHeaderItemBinding): RecyclerView.ViewHolder(binding.root)
    {
        fun bind(creator: ListItem)
        {
            // The `!!` throws when the item has no creator. onBindViewHolder only routes
            // CREATOR_VIEW_TYPE here, and that type needs creator to be non-null.
            val creator = creator.creator!!

            binding.creator = creator

            binding.creatorProfileHeaderEditTapView.clickWithHaptic {
                profileActions.editProfile()
            }

            binding.creatorProfileHeaderShareTapView.clickWithHaptic {
                profileActions.shareProfile()
            }

            binding.followersCounterLayout.clickWithHaptic {
                profileActions.showFollow(true)
            }

            binding.followingCounterLayout.clickWithHaptic {
                profileActions.showFollow(false)
            }

            binding.creatorProfileHeaderFollowView.init(creator, followViewModel, viewLifecycleOwner, true)

            // The site opens in an external viewer only when the creator has one. startActivity
            // failures, such as no app to handle the URI, are caught and printed so that a tap
            // can't crash the screen.
            binding.textView49a.clickWithHaptic {
                try
                {
                    if(creator.hasWebSite())
                    {
                        val url = creator.getOpenableWebSite()
                        log("Open on browser -> $url")
                        val uri: Uri = Uri.parse(url);

                        val intent = Intent(Intent.ACTION_VIEW, uri);
                        val b = Bundle();
                        b.putBoolean("new_window", true);
                        intent.putExtras(b);
                        binding.root.context.startActivity(intent);
                    }
                }
                catch (e: Exception) { e.printStackTrace() }
            }

            // Holders are recycled, so old links are cleared first. Otherwise each rebind would
            // add more link views to the ones already there.
            binding.fragmentProfileSocialLinksLayout.removeAllViews()
            // Each map key makes one compact view: the key is turned into a URL with getHttpUrl
            // and paired with its map value.
            creator.socialLinksMap.keys.forEach {
                binding.fragmentProfileSocialLinksLayout.addView(
                    SocialLinkCompactView(binding.root.context, null)
                        .apply { init(it.getHttpUrl(), creator.socialLinksMap[it]!!) }
                )
            }

            // The social links strip and its label are hidden together when there are no links,
            // and shown together otherwise.
            if(creator.socialLinksMap.keys.isEmpty())
            {
                binding.fragmentProfileSocialLinksLayoutScrollView.visibility = View.GONE
                binding.creatorProfileHeaderItemOnTheWebView.visibility = View.GONE
            }
            else
            {
                binding.fragmentProfileSocialLinksLayoutScrollView.visibility = View.VISIBLE
                binding.creatorProfileHeaderItemOnTheWebView.visibility = View.VISIBLE
            }
        }
    }

    inner class StickersHolder(val binding: CreatorProfileTopDownloadItemBinding): RecyclerView.ViewHolder(binding.root), StickerActions
    {
        fun bind(stickers: ListItem)
        {
            // The creator comes from the first item that has one, not from this holder's own item.
            // If the list has no creator item, first throws NoSuchElementException.
            val creator = this@ProfileDetailsAdapter.data.first { it.creator != null }.creator!!
            // The empty message appears only when the creator has neither top stickers nor packs.
            // Other users get a different string than the default one in the layout.
            if( creator.topStickers.isEmpty() && creator.packs.isEmpty() )
            {
                binding.creatorProfileTopDownloadItemNoStickersFound.visibility = View.VISIBLE
                if(!creator.isMyProfile)
                    binding.creatorProfileTopDownloadItemNoStickersFound.text = binding.root.context.getString(R.string.other_user_has_no_stickers)

                binding.textView44.visibility = View.GONE
                binding.textView46.visibility = View.GONE
                binding.creatorProfileTopDownloadViewAll.visibility = View.GONE
            }
            else
            {
                binding.creatorProfileTopDownloadItemNoStickersFound.visibility = View.GONE
                binding.textView46.visibility = View.VISIBLE
                // When packs exist but top stickers don't, textView46 stays visible while
                // textView44 and the view-all control are hidden.
                binding.textView44.visibility = if( creator.topStickers.isEmpty() )
                { View.GONE } else View.VISIBLE
                binding.creatorProfileTopDownloadViewAll.visibility = if( creator.topStickers.isNotEmpty() )
                { View.VISIBLE } else View.GONE
            }

            binding.creatorProfileTopDownloadViewAll.clickWithHaptic {
                profileActions.viewAllStickersCallback()
            }

            binding.creatorProfileTopDownloadItemRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // A new StickerGridAdapter is built on every bind from this item's own sticker list,
            // which must be non-null. The holder passes itself as StickerActions, so sticker taps
            // come back to onTapFunction.
            binding.creatorProfileTopDownloadItemRecyclerView.adapter = StickerGridAdapter(
                stickers.stickers!!.getGridStickerArray(false),
                likeViewModel,
                followViewModel,
                viewLifecycleOwner,
                false,
                this
            )
        }

        override fun onTapFunction(sticker: Sticker, index: Int)
        {   //The creator item holds the top stickers the tapped sticker belongs to
            val creator = this@ProfileDetailsAdapter.data.first { it.creator != null }.creator!!
            // The position is looked up by id in creator.topStickers, not taken from the grid
            // index. An id that isn't found gives -1.
            profileActions.packTapCallback(sticker, creator.topStickers.indexOfFirst {it.id == sticker.id})
        }

        override fun onTapAddStickerToPack() {}
        override fun onTapCreatorTapFunction(creator: Creator) {}
    }

    inner class PackHolder(val binding: CloudPackItemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: ListItem, position: Int)
        {

            binding.packListItem = item
            binding.showPinned = true

            // setPadding works in pixels. Only the last position in data gets 250 bottom padding;
            // every other position gets 0, which also clears padding left from an earlier bind.
            // addCreatorPacks puts a loading item after the packs, so a pack is last only once
            // that item has been removed.
            binding.root.setPadding(0,0, 0, if(position == (this@ProfileDetailsAdapter.data.size-1)) 250 else 0)

            binding.cloudPackItemTappableCard.clickWithHaptic {
                // position is the adapter position of this card, counted in data and not within
                // the pack list.
                profileActions.packTapCallback(item.innerPack, position)
            }

            binding.cloudPackItemAddButton.root.clickWithHaptic {
                profileActions.tapOnExportTapCallback(item.innerPack)
            }

            //Set up Sticker Preview on recyclerView
            binding.cloudPackItemStickersRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Taps on a sticker preview open the same pack as a tap on the card.
            binding.cloudPackItemStickersRecyclerView.adapter = HorizontalStickersAdapter(item.innerPack.stickerIdList){
                profileActions.packTapCallback(item.innerPack, position)
            }

            //avoid single click do nothing on recycler
            if( item.innerPack.stickerIdList.size <= 3 )
            {
                // An ACTION_UP counts as a tap when the gesture lasted more than 50 ms and less
                // than 100 ms. For example, down at 1000 and up at 1070 gives 70, which fires the
                // callback. Returning false lets the RecyclerView still handle the touch. With
                // more than three stickers the listener is cleared, because this holder may have
                // been bound to a short pack before.
                binding.cloudPackItemStickersRecyclerView.setOnTouchListener { _, event ->
                    val duration = event.eventTime - event.downTime

                    if (event.action == MotionEvent.ACTION_UP && duration < 100 && duration > 50)
                                profileActions.packTapCallback(item.innerPack, position)
                    return@setOnTouchListener false
                }
            }
            else
                binding.cloudPackItemStickersRecyclerView.setOnTouchListener(null)
        }
    }

    override fun getItemViewType(position: Int): Int
    {
        return this.data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when(viewType)
        {
            // Any type not matched here, PACK_VIEW_TYPE included, falls to PackHolder.
            ListItem.CREATOR_VIEW_TYPE -> CreatorHeaderHolder(CreatorProfileHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ListItem.STICKERS_VIEW_TYPE -> StickersHolder(CreatorProfileTopDownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ListItem.LOADING_VIEW_TYPE -> LoadingHolder.init(parent)
            else -> PackHolder(CloudPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemCount(): Int
    {
        return this.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        when(holder.itemViewType)
        {
            ListItem.CREATOR_VIEW_TYPE -> (holder as CreatorHeaderHolder).bind(this.data[position])
            ListItem.STICKERS_VIEW_TYPE -> (holder as StickersHolder).bind(this.data[position])
            // LoadingHolder gets the item's nullable loading flag, not the whole item.
            ListItem.LOADING_VIEW_TYPE -> (holder as LoadingHolder).bind(this.data[position].loading)
            else -> (holder as PackHolder).bind(this.data[position], position)
        }
    }

    /**
     * Copies the list, drops element 0 and puts the new creator item there, so the stickers, packs
     * and loading items stay in place. removeFirst throws on an empty list.
     */
    fun refreshCreator(creator: Creator)
    {
        val newList = arrayListOf<ListItem>()
        newList.addAll(this.data)
        newList.removeFirst()
        newList.add(0, ListItem.creator(creator))
        this.data = newList
        log("${creator.followingCounter} , ${creator.followersCounter}")
        this.notifyItemChanged(0)
    }

    /**
     * creator.packs is the full set of packs loaded so far, not only the newest page. It is
     * compared with the pack items already shown.
     */
    fun addCreatorPacks(creator: Creator)
    {
        val dataSwap = arrayListOf<ListItem>()

        // Equal counts mean no new packs, so only the last loading item is removed. For example,
        // with [creator, stickers, p1, p2, loading] and 2 packs, index 4 is removed.
        if(creator.packs.size == this.data.filter { it.isPack }.size)
        {
            //Equal packs creator and data so no more to show probably so we want to remove the loading item so I need only loading after pack header
            dataSwap.addAll(this.data)

            val index = dataSwap.indexOfLast { it.isLoadingItem }
            if(index != -1)
            {
                dataSwap.removeAt(index)
                this.data = dataSwap
                this.notifyItemRemoved(index)
            }
            //else Already no packs so dont change nothing
            return
        }

        dataSwap.addAll(this.data)

        // Example: old data is [creator, stickers, p1, p2, loading], size 5, and creator brings p3
        // and p4. The new list is [creator, stickers, p1, p2, p3, p4, loading]. Index 4 (old
        // loading, now p3) is changed, and 2 items are inserted from index 5.
        val indexToAddInvalidation = this.data.size
        //Last pack we are showing
        val packHeader = this.data.findLast { it.isPack }
        dataSwap.removeIf {
            //Destroy the loading because we dont know if we have still more
            //And I will add later the loading in new position
            it.isLoadingItem
        }

        //Check if we have already have inside a pack item header
        if(packHeader != null)
        {
            //Add the remaining packs
            val packToAdd = creator.packs.filter { pack ->
                !this.data.filter { it.isPack }.any { pack.id == it.innerPack.id }
            }.map { ListItem.pack(it) }

            // The new packs are those whose id doesn't match any pack item already shown, so
            // re-sent packs aren't added twice. A fresh loading item then goes back at the end.
            dataSwap.addAll(packToAdd)
            dataSwap.add(ListItem.loading())
            this.data = dataSwap

            this.notifyItemChanged(indexToAddInvalidation-1)
            this.notifyItemRangeInserted(indexToAddInvalidation, this.data.size - indexToAddInvalidation)
        }
        else
        {
            //We have no packs so add the common visualChange
            val items = creator.packs.map { ListItem.pack(it) }
            dataSwap.addAll(items)
            dataSwap.add(ListItem.loading())
            this.data = dataSwap
            // The insert starts at position 2 because the creator and stickers items are expected
            // at 0 and 1.
            this.notifyItemRangeInserted(2, creator.packs.size)
        }
    }

    fun showLoading(loading: Boolean)
    {
        // Does nothing when the list is empty or loading is false. It only turns an existing
        // loading item on; it never adds one.
        if(this.data.isEmpty() || !loading)
            return

        //check if loading already
        val last = this.data.findLast { it.isLoadingItem }
        if(last != null)
        {
            val newData = arrayListOf<ListItem>()
            newData.addAll(this.data)
            // Removes the last element, which addCreatorPacks keeps as the loading item, and puts
            // in its place an item whose flag is true.
            newData.removeLast()
            newData.add(ListItem(loading = true))
            this.data = newData
            this.notifyItemChanged(newData.size-1)
        }
    }

    /**
     * Normally only one field is set. type checks them in order: creator, then pack, then loading,
     * with stickers as the fallback. So ListItem() with no fields counts as a stickers item.
     */
    data class ListItem(val creator: Creator? = null, val pack: Pack? = null, val stickers: List<Sticker>? = null, var loading: Boolean? = null) : PackListItemInterface
    {
        companion object
        {
            const val CREATOR_VIEW_TYPE = 0
            const val PACK_VIEW_TYPE = 1
            const val STICKERS_VIEW_TYPE = 2
            const val LOADING_VIEW_TYPE = 3

            fun creator(creator: Creator) = ListItem(creator = creator)
            fun stickers(topStickers: List<Sticker>) = ListItem(stickers = topStickers)
            fun pack(pack: Pack) = ListItem(pack = pack)
            // Made with false, while showLoading later swaps in true. isLoadingItem looks only at
            // whether the flag is null, so both count as the loading item; LoadingHolder receives
            // the Boolean itself.
            fun loading() = ListItem(loading = false)
        }

        val type get() = if(creator != null) CREATOR_VIEW_TYPE else if(pack != null) PACK_VIEW_TYPE else if(loading != null ) LOADING_VIEW_TYPE else STICKERS_VIEW_TYPE

        // Throws for any item that isn't a pack. addCreatorPacks reads it only after filtering on
        // isPack.
        override val innerPack: Pack get() = this.pack!!

        override val isPack: Boolean  get() = this.pack != null

        override val isLoadingItem: Boolean get() = this.loading != null
    }

}
