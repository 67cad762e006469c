/*
 * Hooks into the platform's scale-gesture detector, but every override only calls the superclass,
 * so the stock defaults decide each callback's return value.
 */
package com.dalberia.whatsticker.ui.listener

import android.view.ScaleGestureDetector

class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return super.onScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
    }
}
