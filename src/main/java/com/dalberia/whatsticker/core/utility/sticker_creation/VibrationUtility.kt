/*
 * Plays a short haptic effect, a tick or a double click, on Android 12 (API 31) and newer; older
 * versions get nothing.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationUtility {
    fun vibrate(ctx: Context, single: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val vibratorManager = ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator: Vibrator = vibratorManager.defaultVibrator
                val effect = VibrationEffect.createPredefined(
                    if (single) VibrationEffect.EFFECT_TICK else VibrationEffect.EFFECT_DOUBLE_CLICK)
                vibrator.apply {
                    // Cancelling first stops any effect still playing so the new one starts at
                    // once; any failure is printed and swallowed.
                    cancel()
                    vibrate(effect)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
