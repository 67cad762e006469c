/*
 * Filter stages; each constant is a single shared instance with a mutable progress.
 */
package com.dalberia.whatsticker.core.models

enum class FilterState(var progress: Int = 0) {
    NONE, LOADING, DONE
}
