/*
 * Reads notifications addressed to the signed-in creator or to everyone from a Firestore
 * collection, ten at a time and newest first. The pages loaded so far are kept in memory, along
 * with a snapshot cursor for the next page. A first-page call clears both, and later calls with
 * fetchMore continue after the cursor. Unread personal notifications are flagged as read remotely
 * as they load. A separate single-document query answers whether any unread ones exist.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Notification
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.Query

class NotificationRepository {

    /**
     * Cursor at the last document of the most recent non-empty page; it is null before any load or
     * after a reset, and then fetchMore returns an empty list.
     */
    private var lastNotificationQuery: DocumentSnapshot? = null
    private val collection = "Notification"
    private val _notifications: MutableList<Notification> = mutableListOf()

    companion object {
        val instance: NotificationRepository = NotificationRepository()
        internal fun getInstance() = instance
    }

    /**
     * Read-only view of the same list that pages are added to, so it reflects later additions and
     * clears.
     */
    val userNotifications: List<Notification> get() = _notifications

    suspend fun getCreatorNotifications(fetchMore: Boolean = false): List<Notification> {

        // Without a signed-in creator nothing is queried and the cached pages are left untouched.
        val creator = CreatorRepository.instance.myCreator ?: return emptyList()

        var query = FirebaseUtility.firestoreCollection(collection).where(
            Filter.or(
                Filter.equalTo(Notification::toUserId.name, creator.id),
                Filter.equalTo(Notification::toUserId.name, "all")
            )
        )
            .orderBy(Notification::timestamp.name, Query.Direction.DESCENDING)
            .limit(10)

        // fetchMore continues from the stored cursor; otherwise the cache and cursor are reset so
        // the result starts again at the newest notification.
        if (fetchMore) {
            query = query.startAfter(lastNotificationQuery ?: return emptyList())
        }
        else {
            _notifications.clear()
            lastNotificationQuery = null
        }

        val (lastDoc, notifications) = FirebaseUtility.queryDocsAndMapAndReturnLast(query, Notification::class.java)

        // An empty page has no last document, so the previous cursor is kept and the next
        // fetchMore sends the same request again.
        lastNotificationQuery = lastDoc ?: lastNotificationQuery

        // update notification status
        notifications.filter { !it.read && it.toUserId == creator.id  }.forEach { setNotificationRead(it) }

        // mark all notifications as read
        notifications.forEach { it.read = true }

        _notifications.addAll(notifications)

        return notifications
    }

    /**
     * Looks for one unread notification whose recipient is exactly this creator; notifications
     * sent to "all" are not counted, and any query error is reported as false.
     */
    suspend fun hasNewNotifications(creator: Creator?): Boolean {

        if (creator == null) return false
        try {
            val query = FirebaseUtility.firestoreCollection(collection)
                .where(
                    Filter.and(
                        Filter.or(Filter.equalTo(Notification::toUserId.name, creator.id)),
                        Filter.equalTo(Notification::read.name, false)
                    )
                )
                .limit(1)

            val notifications = FirebaseUtility.queryDocsAndMap(query, Notification::class.java)

            return notifications.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Starts the remote update without awaiting it, so loading continues before the write
     * completes.
     */
    private fun setNotificationRead(notification: Notification) {
        try {
            FirebaseUtility.firestoreCollection(collection).document(notification.id).update(mapOf(Notification::read.name to true))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes only the remote document; the in-memory list still holds the notification.
     */
    fun deleteNotification(notification: Notification) {
        try {
            FirebaseUtility.firestoreCollection(collection).document(notification.id).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
