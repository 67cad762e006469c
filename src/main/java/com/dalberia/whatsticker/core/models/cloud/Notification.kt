/*
 * Holds a notification sent either to one user or to "all". It carries follower or pack details,
 * and from these a model with an image is rebuilt for display. The age checks turn the stored
 * Double timestamp into a Date through FirebaseUtility. They then sort it into today, yesterday or
 * earlier by whole elapsed days.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.utility.FirebaseUtility

import java.util.Date
import java.util.UUID

data class Notification(
    var id: String = UUID.randomUUID().toString(),
    var toUserId: String = "",
    var type: String? = "",
    val followerInfo: FollowerInfo? = null,
    val packInfo: PackInfo? = null,
    val timestamp: Double = FirebaseUtility.getUpdatedAtTimestamp(),
    var read: Boolean = false
) {

    fun getDisplayableImageModel(): ModelWithLinkedImage? {
        // Follower info takes priority over pack info. Each builds a partial model flagged as
        // created from a notification, and null is returned when neither is set.
        followerInfo?.let { follower ->
            return Creator(
                id = follower.id,
                thumbnail = follower.thumbnail,
                username = follower.username,
                verified = follower.verified
            ).apply { createdFromNotification = true }
        }
        packInfo?.let { packInfo ->
            return Pack(
                id = packInfo.id,
                thumbnail = packInfo.packThumbnail,
                name = packInfo.name
            ).apply { createdFromNotification = true }
        }
        return null
    }
    /**
     * The JvmName stops this getter from clashing on the JVM with getDisplayableImageModel(),
     * which it rebuilds on every access.
     */
    val displayableImageModel: ModelWithLinkedImage? @JvmName("displayableImageModelProperty") get() = getDisplayableImageModel()

    fun isToday(): Boolean {
        val now = Date()
        val nTimestampDate = FirebaseUtility.getTimestampDate(this.timestamp)

        val different: Long = now.time - nTimestampDate.time
        val secondsInMilli = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        // Integer division counts full 24-hour spans, not calendar days, so a notification from 23
        // hours ago counts as today even if it fell on yesterday's date.
        val elapsedDays = different / daysInMilli
        return elapsedDays == 0L
    }

    fun isYesterday(): Boolean {
        val now = Date()
        val nTimestampDate = FirebaseUtility.getTimestampDate(this.timestamp)

        val different: Long = now.time - nTimestampDate.time
        val secondsInMilli = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        val elapsedDays = different / daysInMilli
        return elapsedDays == 1L
    }

    /**
     * Earlier covers two or more elapsed days, and also timestamps more than a day in the future.
     */
    fun isEarlier(): Boolean {
        return !isToday() && !isYesterday()
    }

    /**
     * Any recipient other than the literal "all" counts as being from a creator.
     */
    fun isFromCreator() = toUserId != "all"
}
