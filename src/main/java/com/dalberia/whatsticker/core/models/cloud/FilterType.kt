/*
 * Distinguishes two kinds of filter: a plain filter and a face swap.
 */
package com.dalberia.whatsticker.core.models.cloud

enum class FilterType {
    FILTER,
    FACESWAP
}
