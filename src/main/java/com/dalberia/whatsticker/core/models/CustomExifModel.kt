/*
 * Data class that wraps a single Double timestamp.
 */
package com.dalberia.whatsticker.core.models

data class CustomExifModel(
    val timestamp: Double
)
