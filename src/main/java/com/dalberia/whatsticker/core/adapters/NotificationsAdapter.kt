/*
 * Feeds a RecyclerView from one mutable list of NotificationItem rows, where each row is a
 * notification, a date header or a trailing loading row, and the field that is set decides the
 * kind. onCreateViewHolder and onBindViewHolder branch on that kind, and notification rows also
 * start an image load through showImageIfReady. updateWithNewPacks merges fetched notifications
 * into the list, moves the loading row to the end and rebuilds headers with addHeaderItems before
 * a full refresh; removeItem deletes a row and rebuilds headers the same way. Because data is
 * reassigned to the result of addHeaderItems, the list given to the constructor is not guaranteed
 * to stay the one shown.
 */
package com.dalberia.whatsticker.core.adapters

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.genericHolders.LoadingHolder
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.interfaces.callbacks.NotificationActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Notification
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.utility.addHeaderItems
import com.dalberia.whatsticker.databinding.NotificationHeaderItemBinding
import com.dalberia.whatsticker.databinding.NotificationItemBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class NotificationsAdapter(
    var data: ArrayList<NotificationItem>,
    val notificationActions: NotificationActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The kind is derived by getType, which checks notification first, then headerTextId, then
        // falls back to loading.
        return data[position].getType()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {

        return when(viewType){
            NotificationItem.VIEW_TYPE_NOTIFICATION -> {
                val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NotificationViewHolder(binding)
            }
            NotificationItem.VIEW_TYPE_HEADER -> {
                val binding = NotificationHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                // Every other view type, in practice VIEW_TYPE_LOADING, gets the shared
                // LoadingHolder.
                LoadingHolder.init(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            NotificationItem.VIEW_TYPE_NOTIFICATION -> {
                val item = data[position]
                (holder as NotificationViewHolder).bind(item.notification!!)
                // The image load starts only when the notification has a displayable model;
                // otherwise the row shows text only.
                item.notification.displayableImageModel?.let{
                    holder.showImageIfReady(it, holder, item.notification.id)
                }
            }
            NotificationItem.VIEW_TYPE_HEADER ->{
                val item = data[position]
                (holder as HeaderViewHolder).bind(item.headerTextId!!)
            }
            else -> {
                val item = data[position]
                (holder as LoadingHolder).bind(item.loading)
            }
        }
    }

    /**
     * Sets the flag on the last loading row and redraws the final position, which relies on the
     * loading row being last, as updateWithNewPacks arranges. With no loading row, the final
     * position is still redrawn but nothing changes.
     */
    fun showLoading(loading: Boolean){
        if (data.isNotEmpty()){
            data.lastOrNull{ it.isLoadingItem() }?.apply {
                this.loading = loading
            }
            notifyItemChanged(data.size - 1)
        }
    }

    /**
     * With addingPacks, every given notification is appended; otherwise notifications is treated
     * as the latest full list, and only those after the last shown one are appended. It exits
     * early, only clearing the loading flag, when notifications is empty or, without addingPacks,
     * when data.size equals the notification count. For example, 5 rows and 5 notifications
     * appends nothing. data.size counts header and loading rows too.
     */
    fun updateWithNewPacks(notifications: List<Notification>, addingPacks: Boolean = false){
        if (data.size == notifications.size && !addingPacks || notifications.isEmpty()) {
            if (data.isNotEmpty() && data.any { it.isLoadingItem() }) {
                data.lastOrNull{ it.isLoadingItem() }?.apply {
                    loading = false
                }
                notifyItemChanged(data.size - 1)
            }
            return
        }

        if (addingPacks){
            data.addAll(
                notifications.map { NotificationItem(notification = it) }
            )
            // After the append, the old loading row sits mid-list, so it is removed here and a new
            // one is added at the end.
            data.removeIf { it.isLoadingItem() }

            //Add loading item
            data.add(NotificationItem(loading = false))

            //Insert header items if necessary
            data = data.addHeaderItems()

            //Apply changes
            notifyDataSetChanged()
        } else {
            //Append the notifications that follow the last one already shown
            val previouslyLast = data.lastOrNull{ it.notification != null }

            // If no notification row is shown yet, this branch appends nothing.
            previouslyLast?.let{ last ->
                val index = notifications.indexOfLast { it.id != null && it.id == last.notification?.id }
                // An index of -1 means the last shown notification is absent from the new list, so
                // nothing is appended.
                if (index != -1 && index < notifications.size){
                    // subList's end is exclusive, so notifications.size includes the final element.
                    // With 10 notifications and the last shown one at index 6, indices 7
                    // to 9 are added. The check skips an empty range.
                    if (index + 1 < notifications.size)
                        data.addAll(
                            notifications.subList(index + 1, notifications.size).map { notification ->
                                NotificationItem(notification = notification)
                            }
                        )
                    // Same reordering as the addingPacks branch: drop the loading row, re-add it
                    // last.
                    data.removeIf { it.isLoadingItem() }

                    //Add loading item
                    data.add(NotificationItem(loading = false))

                    //Insert header items if necessary
                    data = data.addHeaderItems()

                    //Apply changes
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun hasData(): Boolean {
        return data.isNotEmpty()
    }

    /**
     * targetView, required by ViewHolderWithAsyncImage, defaults to binding.imageView31.
     */
    inner class NotificationViewHolder(val binding: NotificationItemBinding,
                                       override var targetView: ImageView = binding.imageView31) : ViewHolderWithAsyncImage(binding) {

        /**
         * Sets the data-binding variable, routes taps to notificationActions.onTap and builds the
         * message text from the type of the displayable model.
         */
        fun bind(notification: Notification){
            binding.notification = notification

            //click
            UiUtility.clickWithHaptic(binding.showNotificationButton.root) {
                notificationActions.onTap(notification)
            }

            notification.displayableImageModel?.let { imageModel ->
                when (imageModel) {
                    is Pack -> {
                        // The pack message formats the creator username, or an empty string when
                        // packInfo is null, and the pack name into the resource string, then
                        // parses the result as HTML.
                        val messageText: Spanned =
                            binding.root.context.getString(R.string.notification_new_pack).format(
                                notification.packInfo?.creatorUsername ?: "",
                                imageModel.name
                            ).let {
                                HtmlCompat.fromHtml(it, 63)
                            }

                        binding.textView68.text = messageText
                    }

                    is Creator -> {
                        // The follower message formats only the creator's username into its
                        // resource string before HTML parsing.
                        val messageText: Spanned =
                            binding.root.context.getString(R.string.notification_new_follower)
                                .format(
                                    imageModel.username
                                ).let {
                                    HtmlCompat.fromHtml(it, 63)
                                }

                        binding.textView68.text = messageText
                    }

                    else -> { }
                }
            }

        }

    }

    inner class HeaderViewHolder(val binding: NotificationHeaderItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(textId: Int){
            binding.textView69.text = binding.root.context.getString(textId)
        }
    }

    /**
     * Strips every header and lets addHeaderItems rebuild them from the remaining rows, then
     * refreshes the whole list.
     */
    private fun updateHeaders(){
        data.removeIf{ it.isHeaderItem() }
        data = data.addHeaderItems()
        notifyDataSetChanged()
    }

    fun removeItem(viewHolder: RecyclerView.ViewHolder) {
        // The cast means only notification rows can be removed. The first row whose notification
        // id equals this one is deleted; a null id matches the first row without a notification
        // id.
        val id = (viewHolder as NotificationViewHolder).binding.notification?.id
        data.indexOfFirst { it.notification?.id == id }.let { index ->
            if (index != -1) {
                data.removeAt(index)
                notifyItemRemoved(index)
                // notifyItemRemoved animates the deletion, and updateHeaders then follows it with
                // a full refresh.
                updateHeaders()
            }
        }
    }

    /**
     * Exactly one field is meant to be set. loading marks a loading row even when it is false, so
     * NotificationItem(loading = false) is a loading row whose spinner is off.
     */
    data class NotificationItem(
        val notification: Notification? = null,
        var headerTextId: Int? = null,
        var loading: Boolean? = null
    ) {
        fun getType() = if (notification != null) VIEW_TYPE_NOTIFICATION else if (headerTextId != null) VIEW_TYPE_HEADER else VIEW_TYPE_LOADING

        fun isLoadingItem() = loading != null

        fun isHeaderItem() = headerTextId != null

        companion object {
            const val VIEW_TYPE_NOTIFICATION = 0
            const val VIEW_TYPE_LOADING = 1
            const val VIEW_TYPE_HEADER = 2

            /**
             * Maps a notification row to the today, yesterday or earlier string id, and any row
             * without a notification to null.
             */
            fun getHeaderTextFor(notification: NotificationItem): Int? {
                return if (notification.notification == null){
                    null
                } else if (notification.notification.isToday()){
                    R.string.today
                } else if (notification.notification.isYesterday()){
                    R.string.yesterday
                } else {
                    R.string.earlier
                }
            }
        }
    }

}
