/*
 * Shows the user's notifications as a paged vertical list fed by the activity-scoped
 * NotificationViewModel. onCreateView inflates the binding and sends an analytics event, and
 * viewCreated then wires the UI from that binding. The first non-empty batch of notifications
 * builds the adapter, and later batches are handed to it. Scrolling to the end requests the next
 * page, and the result returns through the same observer. Swiping a row removes it from the
 * adapter and deletes it through NotificationRepository. Tapping a row fetches its creator or pack
 * again and passes it to mainViewModel for the details screen.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.NotificationsAdapter
import com.dalberia.whatsticker.core.adapters.SwipeToDeleteCallback
import com.dalberia.whatsticker.core.interfaces.callbacks.NotificationActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Notification
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.NotificationRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.utility.addHeaderItems
import com.dalberia.whatsticker.core.viewmodel.NotificationViewModel
import com.dalberia.whatsticker.databinding.FragmentNotificationsBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationsFragment : GenericFragment(), NotificationActions {
    lateinit var binding: FragmentNotificationsBinding
    /**
     * The instance is shared with the hosting activity, so it outlives this fragment's view and
     * keeps the notifications it has already loaded.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        AnalyticsUtils.sendEventParams("ce_notifications_did_appear")

        return binding.root
    }

    /**
     * The code reads the lateinit binding, so it must run after onCreateView has assigned it, or
     * it throws.
     */
    override fun viewCreated(): View {
        binding.fragmentNotificationsTopBar.init(
            R.string.notifications, onBack = {
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            }
        )
        // This observer only turns the loading footer on, and it is ignored while no adapter
        // exists. The empty-result branch below turns the footer off.
        notificationViewModel.refreshingNotifications.observe(viewLifecycleOwner) {
            if (it && (binding.notificationsRecyclerView.adapter != null)) {
                (binding.notificationsRecyclerView.adapter as NotificationsAdapter).showLoading(true)
            }
        }
        notificationViewModel.queryNotifications.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.textView6.visibility = View.GONE
                // The layout manager and adapter are created only once, on the first non-empty
                // batch. Each later batch goes to the existing adapter with addingPacks = true.
                if (binding.notificationsRecyclerView.adapter == null) {
                    binding.notificationsRecyclerView.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    val list: ArrayList<NotificationsAdapter.NotificationItem> = ArrayList()
                    list.addAll(it.map { notification -> NotificationsAdapter.NotificationItem(notification = notification) })
                    // A trailing item with loading = false reserves the loading-more footer row;
                    // it stays hidden until showLoading(true) is called on the adapter.
                    list.add(NotificationsAdapter.NotificationItem(loading = false))
                    binding.notificationsRecyclerView.adapter =
                        NotificationsAdapter(list.addHeaderItems(), this)
                } else {
                    (binding.notificationsRecyclerView.adapter as NotificationsAdapter).updateWithNewPacks(
                        it, addingPacks = true
                    )
                }
            } else {
                // If no adapter exists, the safe call gives null, and null == false is false. So
                // the placeholder stays hidden until an adapter exists and reports that it has no
                // data.
                binding.textView6.visibility =
                    if ((binding.notificationsRecyclerView.adapter as? NotificationsAdapter)?.hasData() == false) View.VISIBLE
                    else View.GONE

                (binding.notificationsRecyclerView.adapter as? NotificationsAdapter)?.showLoading(false)
            }
        }
        // Reaching the bottom only asks for another page. New items arrive through the
        // queryNotifications observer above.
        UiUtility.addRecyclerViewEndScrollAction(binding.notificationsRecyclerView) {
            notificationViewModel.getMoreNotifications()
        }
        val swipeToDeleteCallback = object : SwipeToDeleteCallback(requireContext()) {
            // The row is removed from the adapter first. Its notification is then read from the
            // holder's binding and deleted in the repository only when it is non-null.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                (binding.notificationsRecyclerView.adapter as? NotificationsAdapter)?.removeItem(viewHolder)
                LogUtility.log(
                    this, "Swipe done -> $viewHolder"
                )
                with(viewHolder as NotificationsAdapter.NotificationViewHolder) {
                    val notification = viewHolder.binding.notification
                    if (notification != null) {
                        NotificationRepository.getInstance().deleteNotification(notification)
                    }
                }
            }
        }
        // Attaching the helper makes the RecyclerView deliver swipe gestures to the callback
        // above.
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.notificationsRecyclerView)
        return binding.root
    }

    override fun onTap(notification: Notification) {
        LogUtility.log(
            this@NotificationsFragment, "Tapped on -> $notification"
        )

        // A notification with no displayable model is ignored. A model that is neither a Creator
        // nor a Pack also does nothing.
        val entity = notification.getDisplayableImageModel()
        if (entity != null) {
            // Repository calls run on the IO dispatcher in a standalone scope, which keeps them
            // off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                if (entity is Creator) {
                    AnalyticsUtils.sendEventParams(
                        "ce_follower_tap_from_notifications", mutableMapOf(
                            "cp_follower_id" to entity.id,
                            "cp_follower_username" to entity.username,
                            "cp_notification_id" to notification.id,
                            "cp_notification_type" to notification.type,
                        )
                    )
                    // The global loading indicator covers the fetch. It is hidden 100 ms after the
                    // result comes back.
                    GlobalUiManager.showLoading(true)
                    val newCreator =
                        CreatorRepository.getInstance().getCreator(entity.id)
                    delay(100)
                    GlobalUiManager.showLoading(false)
                    // If the creator can't be loaded, only the indicator is hidden and no details
                    // screen is prepared.
                    if (newCreator != null)
                        mainViewModel.prepareCreatorForDetails(newCreator)
                } else if (entity is Pack) {
                    AnalyticsUtils.sendEventParams(
                        "ce_pack_tap_from_notifications", mutableMapOf(
                            "cp_pack_id" to entity.id,
                            "cp_pack_name" to entity.name,
                            "cp_notification_type" to notification.type,
                        )
                    )
                    GlobalUiManager.showLoading(true)
                    // The pack is looked up again by its id, and the details screen is prepared
                    // only when it is found.
                    val newPack = PacksRepository.getInstance().packsFromId(
                        entity.id
                    )
                    delay(100)
                    GlobalUiManager.showLoading(false)
                    if (newPack != null) {
                        mainViewModel.preparePackForDetails(newPack)
                    }
                }
            }
        }
    }
}
