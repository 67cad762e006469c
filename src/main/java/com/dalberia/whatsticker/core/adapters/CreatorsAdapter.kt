/*
 * Shows creators in a RecyclerView from ListItem entries, each either a creator row (view type 0)
 * or a loading row (view type 1). onCreateViewHolder and onBindViewHolder switch on that type.
 * addingCreators appends a page of creators and moves the loading row to the end, and
 * updateLoading sets that trailing row's flag to true. Taps send the creator and its position to
 * creatorActions.
 */
package com.dalberia.whatsticker.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.core.adapters.genericHolders.LoadingHolder
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.CreatorActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.databinding.SearchCreatorItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

/**
 * addingCreators and updateLoading edit data in place, so the caller's ArrayList sees the same
 * changes.
 */
class CreatorsAdapter(
    private var data: ArrayList<ListItem>,
    val creatorActions : CreatorActions,
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(
        private val binding : SearchCreatorItemBinding,
        override var targetView: ImageView = binding.topCreatorsItemCreatorDetails.creatorItemImageView
    ): ViewHolderWithAsyncImage(binding) {
        fun bind(currentCreator: Creator, position : Int) {
            binding.creator = currentCreator

            // Only the row at the current last index gets 250 px of bottom padding. The else
            // branch resets the padding because a recycled holder may have been the last row
            // before.
            binding.root.setPadding(0,0,0,if(position == data.size-1) 250 else 0)
            binding.root.clickWithHaptic{
                creatorActions.onTapFunction(currentCreator, position)
            }
        }
    }
    /**
     * An entry counts as a loading row whenever loading is set, whether true or false. creator is
     * read only for entries whose loading is null.
     */
    data class ListItem(
        val creator : Creator? = null,
        val loading : Boolean? = null
    ){
        val viewType : Int
            get() = if(isLoadingItem()) 1 else 0
        fun isLoadingItem() : Boolean{
            return loading!=null
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int) : Int{
        return data[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType==0){
            val binding = SearchCreatorItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,false)
            return ViewHolder(binding)
        }else{
            return LoadingHolder.init(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        when(viewType){
            0 -> {
                // Type 0 rows come from entries with loading null, and creator is force-unwrapped,
                // so such an entry must carry a creator.
                val item = data[position]
                (holder as ViewHolder).bind(item.creator!!, position)
            }
            1 -> {
                val item = data[position]
                (holder as LoadingHolder).bind(item.loading)
            }
        }
    }

    fun addingCreators(list : List<ListItem>){
        // With an empty page nothing is inserted; any loading rows are replaced by a single row
        // with loading = false, and the last position is redrawn.
        if(list.isEmpty()){
            if(data.isNotEmpty()){
                if(data.any{it.isLoadingItem()}){
                    data.removeIf { it.isLoadingItem() }
                    data.add(ListItem(loading = false))
                    notifyItemChanged(data.lastIndex)
                }
            }
            return
        }

        notifyItemChanged(data.lastIndex)
        val lastDataIndex=data.lastIndex

        data.addAll(list)
        data.removeIf { it.isLoadingItem() }
        data.add(ListItem(loading = false))

        // Example: 4 creators plus a loading row give lastIndex 4, and a page of 3 arrives. Adding
        // the page, dropping the old loading row and appending a new one leaves 8 items, so 3 rows
        // are inserted from position 5.
        notifyItemRangeInserted(lastDataIndex+1,data.lastIndex-lastDataIndex)
    }

    /**
     * Only a true value is applied; false or an empty list returns without changes.
     */
    fun updateLoading(loading: Boolean){
        if(data.isEmpty() || loading==false){
            return
        }

        // When a loading row exists, the last entry is replaced with a loading = true row, relying
        // on addingCreators keeping the loading row at the end.
        var i = data.lastOrNull { it.isLoadingItem() }
        if(i!=null){
            data.removeLast()
            data.add(ListItem(loading = true))
            notifyItemChanged(data.lastIndex)
        }
    }
}
