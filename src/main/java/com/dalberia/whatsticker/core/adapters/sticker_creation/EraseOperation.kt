/*
 * Holds one erase stroke: its remover mode, drawn path, stroke width and whether the touch is
 * still moving.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.graphics.Path
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode

data class EraseOperation(
    val mode: BackgroundRemoverMode,
    val path: Path,
    val operationCode: EraseOperationCode = EraseOperationCode.MOVING,
    val paintStroke: Float
)
