/*
 * Modes for removing a video's background: none, reset or automatic.
 */
package com.dalberia.whatsticker.core.viewmodel.sticker_creation

enum class BackgroundVideoRemoveMode {
    NONE,
    RESET,
    AUTO
}
