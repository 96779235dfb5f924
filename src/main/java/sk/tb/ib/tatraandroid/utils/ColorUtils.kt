package sk.tb.ib.tatraandroid.utils

import android.graphics.Color

/**
 * Colours as the server sends them: a number that holds the ARGB colour (0xAARRGGBB, a long
 * because it does not fit a signed int) or a "#RRGGBB" text.
 */
object ColorUtils {

    @JvmStatic
    fun toColorInt(color: Long): Int = color.toInt()

    @JvmStatic
    fun toColorInt(color: Int): Int = color

    @JvmStatic
    fun toColorInt(color: String): Int = Color.parseColor(color)

    @JvmStatic
    fun longToColor(color: Long): Int = toColorInt(color)

    @JvmStatic
    fun toColor(color: Long): Int = toColorInt(color)

    /**
     * A "#RRGGBB" colour; none is transparent.
     */
    @JvmStatic
    fun parseColor(color: String?): Int = if (color == null) Color.TRANSPARENT else Color.parseColor(color)
}
