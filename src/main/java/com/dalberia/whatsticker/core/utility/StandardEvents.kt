package com.dalberia.whatsticker.core.utility

/**
 * Analytics events without parameters; AnalyticsUtils.sendEventStandard logs each under its name.
 */
enum class StandardEvents {
    ce_app_will_enter_foreground,
    ce_app_did_enter_background,
    ce_splashscreen_did_appear,
    ce_splash_continue_tap,
    ce_splash_move_to_home,
}
