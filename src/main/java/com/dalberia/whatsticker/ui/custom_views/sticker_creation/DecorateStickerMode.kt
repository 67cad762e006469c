/*
 * Kinds of decoration action, from NONE through OUTLINE.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

enum class DecorateStickerMode {
    NONE, TEXT, EMOJI, GIPHY, IMAGE,
    PICK_GALLERY, PICK_WEB, PICK_STICKER,
    OUTLINE
}
