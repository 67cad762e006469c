/*
 * Lists the kinds of step a WorkOpModel records, with OVERLAY as that model's default.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

enum class WorkOperation {
    OVERLAY,
    DRAWING,
    BLENDER,
    BASE_BITMAP
}
