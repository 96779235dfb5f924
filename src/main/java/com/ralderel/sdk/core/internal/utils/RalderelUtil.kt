/*
 * Small Android helpers: a one-shot vibration, plus two conversions between KeyEvent action codes
 * and BackButtonPressTriggerEvent.
 */
package com.ralderel.sdk.core.internal.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent

internal object RalderelUtil {

    fun hapticFeedback(context: Context, durationMillis: Long = 50, amplitude: Int = 80) {
        val vibrator = context.getSystemService(Vibrator::class.java)
        // Devices with no vibrator service or hardware get no feedback and no error.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return
        }

        vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, amplitude))
    }

    @JvmStatic
    fun parseKeyEvent(action: Int): BackButtonPressTriggerEvent {
        // Only ACTION_UP becomes UP; ACTION_DOWN and any other action code fall through to DOWN.
        return if (action == KeyEvent.ACTION_UP) {
            BackButtonPressTriggerEvent.UP
        } else {
            BackButtonPressTriggerEvent.DOWN
        }
    }

    @JvmStatic
    fun parseTriggerEvent(event: BackButtonPressTriggerEvent) = when(event) {
        // A round trip therefore turns any action that is not up into ACTION_DOWN.
        BackButtonPressTriggerEvent.UP -> KeyEvent.ACTION_UP
        else -> KeyEvent.ACTION_DOWN
    }


}
