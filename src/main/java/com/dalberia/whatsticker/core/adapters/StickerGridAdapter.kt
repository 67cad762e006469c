/*
 * Shows a mixed RecyclerView grid of sticker cells, creator headers, private pack headers, title
 * rows, an add-sticker button and a trailing loading row. Each row is a StickerGridItem, and the
 * fields set on it decide its view type. onCreateViewHolder inflates a binding for that type and
 * wraps it in a holder, then onBindViewHolder passes the row's data to that holder. One mutable
 * list backs every method: the add, update and reset methods edit it in place and then send the
 * matching notify calls. getLayoutManagerForLoading builds the three-column grid in which the
 * full-width rows span every column.
 */
package com.dalberia.whatsticker.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_ADD_ITEM_CODE
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_HEADER_CODE
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_HEADER_PRIVATE_PACK
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_HEADER_TEXT
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_ITEM_CODE
import com.dalberia.whatsticker.core.adapters.StickerGridAdapter.StickerGridItem.Companion.VIEW_TRAILING_CODE
import com.dalberia.whatsticker.core.adapters.genericHolders.LoadingHolder
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.StickerActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.core.viewmodel.LikeViewModel
import com.dalberia.whatsticker.databinding.AddStickerToPackItemBinding
import com.dalberia.whatsticker.databinding.PrivatePackHeaderBinding
import com.dalberia.whatsticker.databinding.StickerItemBinding
import com.dalberia.whatsticker.databinding.TitleListHeaderBinding
import com.dalberia.whatsticker.databinding.TopCreatorsItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

/**
 * The adapter keeps the list reference it is given and mutates it in place. enableLikeView and
 * currentDestination only affect how sticker cells set up their like view.
 */
class StickerGridAdapter(
    private var data: MutableList<StickerGridItem>,
    private val likeViewModel: LikeViewModel,
    private var followViewModel: FollowViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val enableLikeView:Boolean = true,
    val stickerActions: StickerActions,
    private val currentDestination:CurrentLikeDestination = CurrentLikeDestination.SINGLE_STICKER,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{

        /**
         * The lookup queries the adapter on every call, so span sizes follow the current list. For
         * example, sticker cells and the add button take one of the three columns each, so three
         * of them fit on a row.
         */
        fun getLayoutManagerForLoading(context: Context, adapter:StickerGridAdapter): GridLayoutManager {
            val layoutManager = GridLayoutManager(context, 3)
            // Headers, titles and the loading row take the full width of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if(adapter.getItemViewType(position) == VIEW_HEADER_CODE || adapter.getItemViewType(position) == VIEW_HEADER_PRIVATE_PACK || adapter.getItemViewType(position) == VIEW_HEADER_TEXT || adapter.getItemViewType(position) == VIEW_TRAILING_CODE) 3 else 1
                }
            }
            return layoutManager
        }

    }

    /**
     * The type is never stored; it is recomputed from the item's fields through
     * StickerGridItem.getViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].getViewType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The first when inflates a binding for the type and the second wraps it in a holder. Any
        // type not listed, VIEW_ITEM_CODE included, falls back to a sticker cell.
        val inflatedView: Any = when(viewType){
            VIEW_HEADER_CODE -> TopCreatorsItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            VIEW_HEADER_PRIVATE_PACK -> PrivatePackHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            VIEW_HEADER_TEXT -> TitleListHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            VIEW_TRAILING_CODE -> LoadingHolder.init(parent)
            VIEW_ADD_ITEM_CODE -> AddStickerToPackItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            else -> {
                StickerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            }
        }
        return when(viewType){
            VIEW_HEADER_CODE -> CreatorHolder(inflatedView as TopCreatorsItemBinding)
            VIEW_HEADER_TEXT -> TitleHolder(inflatedView as TitleListHeaderBinding)
            // LoadingHolder.init already returns a holder, so it is only cast here, not wrapped.
            VIEW_TRAILING_CODE -> inflatedView as RecyclerView.ViewHolder
            VIEW_ADD_ITEM_CODE -> AddStickerToPackHolder(inflatedView as AddStickerToPackItemBinding)
            VIEW_HEADER_PRIVATE_PACK -> PrivatePackHeaderHolder(inflatedView as PrivatePackHeaderBinding)

            else -> StickerHolder(inflatedView as StickerItemBinding)
        }
    }

    /**
     * Binding dispatches on the holder's type. A private pack header gets no bind step, so its
     * view shows only what its layout inflates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            VIEW_ITEM_CODE -> {
                val item = data[position]
                (holder as StickerHolder).bind(item,position)
                // A sticker row without a sticker skips the image request, and StickerHolder.bind
                // hides its like view and indicator.
                if(item.hasSticker()){
                    (holder as ViewHolderWithAsyncImage).showImageIfReady(item.sticker!!, holder)
                }
            }
            VIEW_HEADER_CODE -> {
                val item = data[position]
                (holder as CreatorHolder).bind(item.creator!!)
            }
            VIEW_HEADER_TEXT -> {
                val item = data[position]
                (holder as TitleHolder).bind(item.titleString)
            }
            VIEW_TRAILING_CODE -> {
                val item = data[position]
                (holder as LoadingHolder).bind(item.loading)

            }

            VIEW_ADD_ITEM_CODE -> (holder as AddStickerToPackHolder).bind()

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns a new list holding only the rows that carry a sticker, with headers, titles, buttons
     * and loading rows dropped. The row objects themselves are shared with the adapter.
     */
    fun getStickerDataset():List<StickerGridItem>{
        val data = arrayListOf<StickerGridItem>()
        this.data.forEach {
            if(it.hasSticker()){
                data.add(it)
            }
        }
        return data
    }


    /**
     * An empty page keeps every row and sets loading to false on the last placeholder. That row
     * stays a trailing row, because only the nullness of loading decides its type.
     */
    fun addStickerData(list:List<StickerGridItem>){
        if (list.isEmpty()) {
            if(data.isNotEmpty()){
                if(data.any { it.isEmptyStickerPlaceholder() }){
                    data.lastOrNull { it.isEmptyStickerPlaceholder() }?.loading = false
                    notifyItemChanged(data.size - 1) // Notify that the last item has changed
                }
            }
        }else{
            // Example: 6 stickers plus a trailing row gives size 7, so previousSize = 6 and
            // lastTrailingIndex = 6. Removing the placeholder and adding 3 stickers gives size 9.
            // The placeholder's removal is announced, then the new rows from position 6 for 3 items.
            val previousSize = data.size - data.count { it.isEmptyStickerPlaceholder() }
            // Only the first placeholder's index is reported as removed. previousSize counts the
            // rows left after every placeholder is removed, which is also where the appended rows
            // begin.
            val lastTrailingIndex = data.indexOfFirst { it.isEmptyStickerPlaceholder() }
            // Every placeholder is removed before the new rows are appended, so a placeholder
            // never sits between pages.
            data.removeIf { it.isEmptyStickerPlaceholder() }
            data.addAll(list)
            if (lastTrailingIndex != -1) notifyItemRemoved(lastTrailingIndex) // Notify that the trailing placeholder is gone
            notifyItemRangeInserted(previousSize,list.size)
        }

    }

    /**
     * Does nothing when loading is false, when the list is empty or when no placeholder exists.
     * Otherwise it swaps the last row for a fresh loading item and refreshes that position.
     */
    fun updateLoading(loading:Boolean){
        if(data.isNotEmpty() && loading){
            val lastEmptyPlaceholder = data.lastOrNull { it.isEmptyStickerPlaceholder() }
            if(lastEmptyPlaceholder != null){
                data.removeLast()
                data.add(StickerGridItem(loading = true))
                notifyItemChanged(data.size-1)
            }
        }
    }

    /**
     * Leaves exactly one row, a loading placeholder, so the grid shows only the trailing loader
     * until data arrives.
     */
    fun resetData(){
        data.clear()
        data.add(StickerGridItem(loading = true))
        notifyDataSetChanged()
    }


    /**
     * The elements of newData are copied into the adapter's own list, so later changes to
     * newData's list do not reach the grid.
     */
    fun updateStickerData(newData: List<StickerGridItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Every bind re-sets the creator, the tap handler and the follow view, so a recycled holder
     * never keeps a previous creator's state.
     */
    inner class CreatorHolder(private val binding: TopCreatorsItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(creatorModel: Creator){
            binding.creator = creatorModel
            UiUtility.clickWithHaptic(binding.root) {
                stickerActions.onTapCreatorTapFunction(creatorModel)
            }
            binding.topCreatorsItemFollowView.init(creatorModel,followViewModel,viewLifecycleOwner)
            binding.topCreatorsItemPlaceImageView.visibility = View.GONE
            // setPadding takes pixels, so this padding is 40 pixels at the top and bottom, not
            // density-scaled.
            binding.root.setPadding(0,40,0,40)
        }
    }

    inner class PrivatePackHeaderHolder(binding: PrivatePackHeaderBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The tap handler is registered again on each bind and carries no row data.
     */
    inner class AddStickerToPackHolder(private val binding: AddStickerToPackItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){
            UiUtility.clickWithHaptic(binding.root) { stickerActions.onTapAddStickerToPack() }
        }
    }

    inner class TitleHolder(private val binding: TitleListHeaderBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(text: String?){
            // A null title is shown as an empty string rather than left unset on the binding.
            binding.textString = text ?: ""
        }
    }

    /**
     * One class describes every kind of row. Callers set only the fields for the row they want,
     * and all the others keep their defaults.
     */
    data class StickerGridItem(
        val sticker: Sticker? = null,
        val creator: Creator? = null,
        val titleString: String? = null,
        var loading: Boolean? = null,
        val addingStickerButton:Boolean = false,
        val privatePack:Boolean = false,
    ){

        /**
         * These codes serve as RecyclerView view types, so each value must stay distinct.
         */
        companion object{
            const val VIEW_HEADER_PRIVATE_PACK = 5
            const val VIEW_HEADER_CODE = 0
            const val VIEW_ITEM_CODE = 1
            const val VIEW_HEADER_TEXT = 2
            const val VIEW_TRAILING_CODE = 3
            const val VIEW_ADD_ITEM_CODE = 4
        }

        // The first set field decides the row type; a plain sticker is the fallback
        fun getViewType():Int{
            // Example: an item with both a creator and loading = true is a creator header. An item
            // with only loading = false is still a trailing row, because only nullness is checked.
            return if(creator!= null) VIEW_HEADER_CODE else if(privatePack) VIEW_HEADER_PRIVATE_PACK else if(titleString != null) VIEW_HEADER_TEXT else if(loading != null) VIEW_TRAILING_CODE else if(addingStickerButton) VIEW_ADD_ITEM_CODE else VIEW_ITEM_CODE
        }
        /**
         * A placeholder is any trailing row, whether it is loading or has finished.
         */
        fun isEmptyStickerPlaceholder():Boolean{
            return getViewType() == VIEW_TRAILING_CODE
        }

        fun hasSticker():Boolean{
            return sticker != null
        }
    }

    /**
     * targetView defaults to the sticker's image view and overrides the base class property.
     */
    inner class StickerHolder(private val binding:StickerItemBinding,override var targetView: ImageView = binding.stickerItemImageView): ViewHolderWithAsyncImage(binding){

        /**
         * index is the position at bind time, and it is what the tap callback receives with the
         * sticker.
         */
        fun bind(item:StickerGridItem,index:Int){
            if(item.hasSticker()){
                binding.sticker = item.sticker
                binding.useLessHorizontalMargin = true
                UiUtility.clickWithHaptic(binding.stickerItemCardView) { stickerActions.onTapFunction(item.sticker!!,index) }
                // When likes are enabled, the like view is wired to the shared view model, the
                // lifecycle owner and the current destination; otherwise it is hidden.
                if(enableLikeView) binding.stickerItemLikeView.init(item.sticker!!,likeViewModel,viewLifecycleOwner,currentDestination) else binding.stickerItemLikeView.visibility = View.GONE
            }else{
                binding.stickerItemLikeView.visibility = View.GONE
                binding.stickerItemCircularIndicator.visibility = View.GONE
            }
        }
    }

}
