/*
 * Three stroke levels for a text field: none, light and hard.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

enum class AddTextFieldStroke {
    NONE, LIGHT, HARD
}
