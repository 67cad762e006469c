/*
 * Shared UI constants: Long durations for bar and slide animations, and an Int span for the
 * rotation angle list.
 */
package com.dalberia.whatsticker.ui.utility

object UiConstants {
    const val BASE_NAVIGATION_BAR_CREATION_BUTTON_ANIM = 250L
    const val BASE_NAVIGATION_BAR_HEADER_ANIM = 200L
    const val BASE_NAVIGATION_BAR_SLIDE_ANIM = 250L
    const val LONG_SLIDE_ANIM = 550L
    const val TOP_BAR_SLIDE_ANIM = 350L

    const val ROTATION_ANGLE_LIST_SPAN = 90
}
