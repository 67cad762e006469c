/*
 * Immutable pair of double coordinates, both defaulting to zero.
 */
package com.dalberia.whatsticker.core.models.sticker_creation

data class MyPointD(
    val x: Double = 0.0, val y: Double = 0.0
)
