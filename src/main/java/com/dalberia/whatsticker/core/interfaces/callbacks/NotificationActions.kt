/*
 * Callback invoked when a Notification item is tapped.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import com.dalberia.whatsticker.core.models.cloud.Notification

interface NotificationActions {
    fun onTap(notification: Notification)
}
