/*
 * Scales each visible child by its distance from the centre of the list along its orientation,
 * after every layout pass and every scroll on that axis. Both paths run through scaleChildren,
 * which only sets scaleX and scaleY, so child positions and the decorated bounds it measures from
 * are untouched and repeated calls do not compound.
 */
package com.dalberia.whatsticker.core.adapters.sticker_creation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Linear layout manager for a wheel: the item at the centre is drawn at full size and items
 * shrink the further they are from it (down to 1 - SHRINK_AMOUNT at SHRINK_DISTANCE of the size).
 */
class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The super call places the children first, so scaling reads their final positions.
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val size = if (orientation == HORIZONTAL) width else height
        // Before the first measure the size is 0, and maxDistance would then be 0 in the division
        // below.
        if (size == 0) return
        val middle = size / 2f
        val maxDistance = SHRINK_DISTANCE * middle
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val distance = min(maxDistance, abs(middle - childMiddle))
            // With a width of 1000, middle is 500 and maxDistance is 450; a child centred at 275
            // is 225 away and gets 1 - 0.4 * 225 / 450 = 0.8, and one centred at 0 is clamped to
            // 450 and gets 0.6.
            val scale = 1f - SHRINK_AMOUNT * distance / maxDistance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        private const val SHRINK_AMOUNT = 0.4f
        private const val SHRINK_DISTANCE = 0.9f
    }
}
