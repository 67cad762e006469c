/*
 * Callback that reports whether the soft keyboard became visible or hidden.
 */
package com.dalberia.whatsticker.core.interfaces

interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
