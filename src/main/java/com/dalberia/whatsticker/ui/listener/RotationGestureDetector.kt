package com.dalberia.whatsticker.ui.listener

import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Two-finger rotation. While two pointers are down, each move reports through the listener the
 * angle in degrees (clockwise positive) that the line between them turned since the last report,
 * so a listener adds it to its own rotation.
 */
class RotationGestureDetector(private val listener: OnRotationGestureListener) {

    interface OnRotationGestureListener {
        fun onRotation(rotationDetector: RotationGestureDetector?): Boolean
    }

    /** Degrees turned since the previous report. */
    var angle = 0f
        private set

    private var pointerId1 = INVALID_POINTER_ID
    private var pointerId2 = INVALID_POINTER_ID
    private var lastLineAngle = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pointerId1 = event.getPointerId(event.actionIndex)
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (pointerId2 == INVALID_POINTER_ID) {
                    pointerId2 = event.getPointerId(event.actionIndex)
                    lineAngle(event)?.let { lastLineAngle = it }
                    angle = 0f
                }
            }
            MotionEvent.ACTION_MOVE -> {
                lineAngle(event)?.let {
                    var delta = it - lastLineAngle
                    if (delta > 180f) delta -= 360f
                    if (delta < -180f) delta += 360f
                    angle = delta
                    lastLineAngle = it
                    listener.onRotation(this)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val id = event.getPointerId(event.actionIndex)
                if (id == pointerId1 || id == pointerId2) {
                    // The finger left down, if any, becomes the first pointer of the next gesture.
                    if (id == pointerId1) pointerId1 = pointerId2
                    pointerId2 = INVALID_POINTER_ID
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pointerId1 = INVALID_POINTER_ID
                pointerId2 = INVALID_POINTER_ID
            }
        }
        return true
    }

    private fun lineAngle(event: MotionEvent): Float? {
        if (pointerId1 == INVALID_POINTER_ID || pointerId2 == INVALID_POINTER_ID) return null
        val index1 = event.findPointerIndex(pointerId1)
        val index2 = event.findPointerIndex(pointerId2)
        if (index1 < 0 || index2 < 0) return null
        return Math.toDegrees(
            atan2((event.getY(index2) - event.getY(index1)).toDouble(), (event.getX(index2) - event.getX(index1)).toDouble())
        ).toFloat()
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
