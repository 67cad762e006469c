/*
 * Feeds a RecyclerView from one mutable list of PackListItem rows; each row is a cloud pack, one
 * of the user's own packs, an upgrade banner, a row of tags or a loading footer. getItemViewType
 * reads each row's type code from PackListItem.getType. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the holder back by that same code, so both when blocks must
 * stay in step with the companion constants. Paging goes through updateWithNewPacks, which appends
 * packs and keeps one loading row at the end; showLoading toggles that row in place. Taps reach
 * the shared CloudPackActions callbacks along with the row position captured at bind time.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter.PackListItem.Companion.VIEW_TYPE_BANNER
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter.PackListItem.Companion.VIEW_TYPE_LOADING
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter.PackListItem.Companion.VIEW_TYPE_MY_PACK
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter.PackListItem.Companion.VIEW_TYPE_PACK
import com.dalberia.whatsticker.core.adapters.CloudPacksAdapter.PackListItem.Companion.VIEW_TYPE_TAG
import com.dalberia.whatsticker.core.adapters.genericHolders.LoadingHolder
import com.dalberia.whatsticker.core.interfaces.PackListItemInterface
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.CloudPackActions
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.databinding.CloudPackItemBinding
import com.dalberia.whatsticker.databinding.MyPackItemBinding
import com.dalberia.whatsticker.ui.custom_views.HorizontalTagsList
import com.dalberia.whatsticker.ui.custom_views.UpgradeToProBanner
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.dalberia.whatsticker.ui.utility.UiUtility.performHapticFeedback

/**
 * The adapter keeps the very ArrayList the caller passes and mutates it in place, and each change
 * is followed by notify calls that match the index shift.
 */
class CloudPacksAdapter(
    private var data: ArrayList<PackListItem>,
    val cloudPackActions: CloudPackActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return data[position].getType()
    }

    /**
     * Any type code without its own branch falls back to the pack card, so a new code in the
     * companion needs a branch here and in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_PACK -> {
                val binding = CloudPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
            VIEW_TYPE_BANNER -> {
                // The banner is built in code with no attributes, so its layout params are set
                // here to fill the row's width.
                val banner = UpgradeToProBanner(parent.context, null)
                banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return BannerHolder(banner)
            }
            VIEW_TYPE_LOADING -> {
                return LoadingHolder.init(parent)
            }
            VIEW_TYPE_MY_PACK -> {
                val binding = MyPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MyPackHolder(binding)
            }
            VIEW_TYPE_TAG -> {
                val tagsView = HorizontalTagsList(parent.context, null)
                tagsView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return TagsHolder(tagsView)
            }
            else -> {
                val binding = CloudPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Leaves a single loading row, so the list shows only the footer spinner until
     * updateWithNewPacks adds packs.
     */
    fun resetData() {
        data.clear()
        data.add(PackListItem(loading = true))
        notifyDataSetChanged()
    }

    /**
     * Dispatch uses holder.itemViewType, the code onCreateViewHolder received. The else branch
     * casts to LoadingHolder, so only VIEW_TYPE_LOADING rows should reach it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
                VIEW_TYPE_PACK -> {
                    val packModel = data[position]
                    (holder as ViewHolder).bind(packModel, position)
                }
                VIEW_TYPE_BANNER -> {
                    val packModel = data[position]
                    (holder as BannerHolder).bind(packModel, position)
                }
                VIEW_TYPE_TAG -> {
                    val packModel = data[position]
                    (holder as TagsHolder).bind(packModel)
                }
                VIEW_TYPE_MY_PACK -> {
                    val packModel = data[position]
                    (holder as MyPackHolder).bind(packModel, position)
                }
                else -> {
                    val loading = data[position]
                    (holder as LoadingHolder).bind(loading.loading)
                }
        }    }

    /**
     * With addingPacks, every incoming pack is appended. Otherwise packsList is treated as the
     * full list so far, and only the packs after the last one already shown are appended. In both
     * cases the old loading row is dropped and a new one with loading = false goes to the end. The
     * notify calls report the old last index as changed and the rows after it as inserted.
     */
    fun updateWithNewPacks(packsList: List<Pack>, addingPacks: Boolean = false, pickingPackForStickerCreation : Boolean = false) {
            //if pack list is same size as the packs in our data, then no substantial change to data occurred
        if(data.count { it.isPack } == packsList.size && !addingPacks || packsList.isEmpty()){
            if(data.isNotEmpty() && data.any { it.isLoadingItem }){
                // The loading flag is cleared but the row is kept, and the position notified is
                // the last index.
                val loadingItem = data.lastOrNull { it.isLoadingItem }
                loadingItem?.loading = false
                notifyItemChanged(data.size-1)
            }
            return
        }
            val lastDataIndex = data.size - 1
            // Trace: data [P1, P2, L] gives lastDataIndex 2. Adding [P3, P4] yields [P1, P2, P3,
            // P4, L], so index 2 changes from L to P3 and indexes 3 and 4 are inserted, two rows
            // in all.
            if (addingPacks) {
                data.addAll(packsList.map { PackListItem(it) })
                data.removeIf { it.isLoadingItem }
                data.add(PackListItem(loading = false))
                notifyItemChanged(lastDataIndex)
                notifyItemRangeInserted(lastDataIndex + 1, packsList.size)
            } else {
                //append the packs that follow the last pack already shown, then move the loading item to the end
                val lastItem = data.lastOrNull { it.isPack }
                if (lastItem != null) {
                    // Packs are matched by id, and a null id never matches. If the last shown pack
                    // is not in the incoming list, nothing is appended and the loading row keeps
                    // its state.
                    val lastPackInIncomingData = packsList.indexOfLast { it.id != null && it.id == lastItem.pack?.id }
                    if (lastPackInIncomingData != -1) {
                        // This equals packsList.size - lastPackInIncomingData. Example: data [P1,
                        // P2, L] with incoming [P1, P2, P3, P4] matches at 1, giving 3 here,
                        // startIndex 2 and newPacks [P3, P4].
                        val newPackCount = packsList.size - 1 - lastPackInIncomingData + 1
                        if (newPackCount > 0) {
                            val startIndex = lastPackInIncomingData + 1
                            val endIndex = packsList.size
                            var newPacks = emptyList<Pack>()
                            // When the match is the last incoming pack, startIndex equals endIndex
                            // and newPacks stays empty. Only the loading row is then replaced and
                            // reported as changed, with zero rows inserted.
                            if (startIndex < endIndex) {
                                newPacks = packsList.subList(startIndex, endIndex)
                                // Rows appended while picking a pack for sticker creation are
                                // flagged as own packs, so getType sends them to MyPackHolder.
                                data.addAll(newPacks.map { if(pickingPackForStickerCreation) PackListItem(it, isMyPack = true) else PackListItem(it) })
                            }
                            data.removeIf { it.isLoadingItem }
                            data.add(PackListItem(loading = false))
                            notifyItemChanged(lastDataIndex)
                            notifyItemRangeInserted(lastDataIndex + 1, newPacks.size)
                        }
                    }
                }
            }

    }

    /**
     * Passing false does nothing here; the loading flag is switched off in updateWithNewPacks. The
     * notify call targets the last index.
     */
    fun showLoading(loading: Boolean) {
        if(loading && data.isNotEmpty()) {
            val loadingItem = data.lastOrNull { it.isLoadingItem }
            loadingItem?.loading = true
            notifyItemChanged(data.size-1)
        }
    }
    /**
     * Replaces each row whose pack id equals an updated pack's id with a new row built from that
     * pack, then refreshes that position. Updated packs with no matching row are skipped, and the
     * list length does not change.
     */
    fun updateMyProfilePacks(packs: ArrayList<Pack>) {
        //only refresh when the list already shows packs
        if(data.any { it.isPack }){
            packs.forEach {updatedPack ->
                val indexOfMatch = data.indexOfFirst {
                    it.pack?.id == updatedPack.id
                }
                if(indexOfMatch == -1) return@forEach
                data.removeAt(indexOfMatch)
                data.add(indexOfMatch, PackListItem(updatedPack))
                notifyItemChanged(indexOfMatch)
            }
        }
    }

    /**
     * Binds a cloud pack card. The add button, the card and the sticker strip all report the
     * position captured at this bind.
     */
    inner class ViewHolder(private val binding: CloudPackItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(packModel: PackListItemInterface, position: Int) {
            binding.packListItem = packModel
            binding.cloudPackItemAddButton.root.clickWithHaptic {
                cloudPackActions.onAddTapCallback(packModel as PackListItem, position)
            }
            binding.cloudPackItemTappableCard.clickWithHaptic {
                cloudPackActions.onTapFunction(packModel as PackListItem, position)
            }
            binding.cloudPackItemStickersRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // innerPack throws when the row has no pack; getType gives this holder's code only to
            // rows whose pack is set.
            binding.cloudPackItemStickersRecyclerView.adapter = HorizontalStickersAdapter(packModel.innerPack!!.stickerIdList) {
                cloudPackActions.onTapFunction(packModel as PackListItem, position)
            }
            // With three or fewer stickers, a touch that lifts between 50 and 100 ms after going
            // down, bounds excluded, counts as a tap on the card; a 70 ms press opens the pack.
            // Returning false lets the inner list still handle the event.
            if(packModel.innerPack!!.stickerIdList.size <= 3) {
                binding.cloudPackItemStickersRecyclerView.setOnTouchListener { view, event ->
                    val duration = event.eventTime - event.downTime
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (duration < 100 && duration > 50) {
                            cloudPackActions.onTapFunction(packModel as PackListItem, position)
                            binding.cloudPackItemStickersRecyclerView.performHapticFeedback()
                        }
                    }
                    false
                }
            } else {
                // Holders are recycled, so a listener set while binding a pack with few stickers
                // must be cleared when this pack has more.
                binding.cloudPackItemStickersRecyclerView.setOnTouchListener(null)
            }

        }

    }

    /**
     * targetView defaults to the layout's imageView30 and is passed, with the holder, to
     * showImageIfReady from ViewHolderWithAsyncImage.
     */
    inner class MyPackHolder(private val binding: MyPackItemBinding, override var targetView: ImageView = binding.imageView30) : ViewHolderWithAsyncImage(binding) {
        fun bind(packModel: PackListItemInterface, position: Int) {
            binding.packListItem = packModel
            binding.addStickerToPackView.root.clickWithHaptic {
                cloudPackActions.onAddTapCallback(packModel as PackListItem, position)
            }
            showImageIfReady(packModel.innerPack!!, this)
        }
    }

    inner class BannerHolder(private val view: UpgradeToProBanner) : RecyclerView.ViewHolder(view) {
        fun bind(packModel: PackListItem, position: Int) {
            // banner!! throws on rows without a banner; getType gives VIEW_TYPE_BANNER only to
            // rows with no pack and a banner set.
            view.init(packModel.banner!!)
            view.clickWithHaptic {
                cloudPackActions.onTapFunction(packModel, position)
            }
        }
    }

    inner class TagsHolder(private val view: HorizontalTagsList) : RecyclerView.ViewHolder(view) {
        fun bind(packModel: PackListItem) {
            // Tag taps carry no position and go straight to onTagTapFunction with the tapped tag.
            view.init(packModel.getTagList()) {t: Tag ->
                cloudPackActions.onTagTapFunction(t)
            }
        }
    }

   /**
    * One list row. Which field is set decides the row type; if more than one is set, the order in
    * getType wins. loading is a var so the footer row can be toggled in place.
    */
   data class PackListItem(val pack: Pack? = null, val banner: Banner? = null, val tags: List<Tag>? = null, var loading: Boolean? = null, var isMyPack: Boolean = false) :
        PackListItemInterface{

       override val innerPack: Pack get() = pack!!

       override val isPack: Boolean get() = pack != null

       /**
        * True for any non-null loading, so a footer row with loading = false still counts as the
        * loading row.
        */
       override val isLoadingItem: Boolean get() = loading != null

       fun isBanner() : Boolean {
           return banner != null
       }

       fun isTags() : Boolean {
           return tags != null
       }

       fun getTagList(): List<Tag> {
           return tags ?: listOf()
       }

       /**
        * Checks run in priority order: pack (own or cloud), banner, loading, then tags. A row with
        * nothing set, such as PackListItem(), is therefore a tags row and binds an empty tag list.
        */
       fun getType(): Int {
           return if(isPack) {
               if(isMyPack) {
                   VIEW_TYPE_MY_PACK
               }
               else VIEW_TYPE_PACK
           }
           else if (isBanner()) VIEW_TYPE_BANNER
           else if(loading != null) VIEW_TYPE_LOADING
           else VIEW_TYPE_TAG
       }

        /**
         * These codes are what getItemViewType returns and what both when blocks in the adapter
         * switch on, so each value must stay distinct.
         */
        companion object {
            const val VIEW_TYPE_PACK = 0
            const val VIEW_TYPE_BANNER = 1
            const val VIEW_TYPE_TAG = 2
            const val VIEW_TYPE_LOADING = 3
            const val VIEW_TYPE_MY_PACK = 4
        }
    }
}
