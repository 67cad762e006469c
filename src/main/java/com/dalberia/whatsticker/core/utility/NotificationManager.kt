/*
 * Receives Firebase Cloud Messaging callbacks. New tokens go straight to the base service, and
 * incoming messages are only logged together with their data map. showNotification holds the steps
 * for posting a notification: a PendingIntent back to MainActivity, a builder bound to the channel
 * id "notification_channel", creation of that channel with high importance, then notify.
 */
package com.dalberia.whatsticker.core.utility

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationManager : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtility.log(this, "Received notification... -> $remoteMessage")
        LogUtility.log(this, "Received notification DATA -> ${remoteMessage.data}")
    }

    private fun showNotification(title: String, message: String, data: Map<String, String>) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. With request code 0
        // and the same intent, repeated calls reuse one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        LogUtility.log(this, "Received notification -> $title $message $data")

        val builder = NotificationCompat.Builder(applicationContext, "notification_channel")
            .setSmallIcon(R.drawable.notif_icon)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
            .setContentTitle("Notif cloud")
            .setContentText("Notif text")
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager?
        val notificationChannel = NotificationChannel(
            "notification_channel",
            "notification_channel",
            android.app.NotificationManager.IMPORTANCE_HIGH
        )

        // Creating a channel that already exists with the same values does nothing, so this can
        // run before every notify.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 0 makes each notification replace the previous one, and setOnlyAlertOnce
        // keeps a replacement from alerting again.
        notificationManager?.notify(0, builder.build())

    }
}
