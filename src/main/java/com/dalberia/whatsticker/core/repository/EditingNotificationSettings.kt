/*
 * Names the notification setting, including token and pause-all, that an edit targets.
 */
package com.dalberia.whatsticker.core.repository

enum class EditingNotificationSettings {
    TOKEN,
    PAUSE_ALL,
    NEW_FOLLOWER,
    NEW_PACK_FROM_FOLLOWER,
    NEW_PACK_FROM_US,
}
