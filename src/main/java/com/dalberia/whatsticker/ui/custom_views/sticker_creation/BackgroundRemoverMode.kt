/*
 * Lists the editing tools an erase view can be switched between.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

enum class BackgroundRemoverMode {
    NONE,
    ERASE,
    RESTORE,
    MAGIC,
    SELECT_ALL,
    AI,
}
