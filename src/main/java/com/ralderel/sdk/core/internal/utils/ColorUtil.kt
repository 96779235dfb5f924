/*
 * Normalizes color strings: input matching the hex pattern is returned as is, input matching the
 * RGB pattern is rebuilt through a format string from alpha, red, green and blue, and anything
 * else is logged and yields null. A DeviceColorStub extension also converts stub values into
 * Compose colors.
 */
package com.ralderel.sdk.core.internal.utils

import androidx.compose.ui.graphics.Color

import com.ralderel.sdk.core.internal.model.DeviceColorStub

import java.util.IllegalFormatException
import java.util.regex.Pattern

import strings.E

internal object ColorUtil {
    val HEX_PATTERN: Pattern = Pattern.compile(E.a(3220))
    val RGB_PATTERN: Pattern = Pattern.compile(E.a(3221))

    @JvmStatic
    fun parseColor(color: String): String? {
        if (HEX_PATTERN.matcher(color).matches()) {
            return color
        }
        val matcher = RGB_PATTERN.matcher(color)
        val label = E.a(3223)
        if (matcher.matches()) {
            // Scales the fourth captured group by 255.99 and truncates, so 1.0 gives 255 and 0.5
            // gives 127.
            val alpha = (matcher.group(4).toFloat() * 255.99f).toInt()
            return try {
                String.format(
                    E.a(3225),
                    alpha,
                    matcher.group(1).toInt(),
                    matcher.group(2).toInt(),
                    matcher.group(3).toInt(),
                )
            } catch (e: IllegalFormatException) {
                // A formatting failure is logged with the input and the exception message, and
                // null is returned in place of a color.
                Logger.e(ColorUtil::class.java.simpleName, E.a(3227), label, color, label, e.message)
                null
            }
        }
        Logger.e(ColorUtil::class.java.simpleName, E.a(3228), label, color)
        return null
    }

    /**
     * Color(Int) reads the integer as a packed ARGB value.
     */
    fun DeviceColorStub.color(): Color = Color(this.toInt())
}
