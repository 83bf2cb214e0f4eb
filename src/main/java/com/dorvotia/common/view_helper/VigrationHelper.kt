/*
 * Fires a best-effort haptic through the view's context. The vibrator source is chosen by API
 * level, and any exception is swallowed.
 */
package com.dorvotia.common.view_helper

import android.os.VibrationEffect
import android.view.View

fun View.performVibration(vibrationEffect: Int = VibrationEffect.EFFECT_HEAVY_CLICK) {
    try {
        // From API 31 (S) the vibrator comes from VibratorManager; earlier it comes from the
        // legacy service. A null result skips vibrating.
        val vibrator: android.os.Vibrator? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            (context.getSystemService(android.content.Context.VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as? android.os.Vibrator
        }
        if (vibrator != null) {
            val effect = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                android.os.VibrationEffect.createPredefined(vibrationEffect)
            } else {
                // Below S, vibrationEffect is ignored: a fixed 10 ms pulse runs and the function
                // returns before the predefined-effect call.
                @Suppress("DEPRECATION")
                vibrator.vibrate(10L)
                return
            }
            vibrator.vibrate(effect)
        }
    } catch (e: Exception) {
        // Vibration is best-effort; failures are ignored
    }
}
