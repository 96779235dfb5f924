/*
 * Holds mutable styling settings for the call UI: colors built by Color.parseColor from strings
 * returned by E.a, corner radii, a layout gap, two video ratio values and a picture-in-picture
 * indicator configuration. equals checks every constructor property, using compareTo for the two
 * Double ratios. Pixel sizes come from the dp helper, which scales by densityDpi over 160. The
 * minimized-video radius reads its dp value from the indicator configuration and passes it through
 * that helper.
 */
package com.ralderel.sdk.core.internal.call.model

import android.content.Context
import android.graphics.Color

import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub

import strings.E

/**
 * colorMobilePiPBackground uses the same E.a index as videoLabelBackgroundColor, so by default
 * both hold the same color.
 */
data class CallUiProperties(
    var audioBarColor: Int = Color.parseColor(E.a(6654)),
    var videoLabelForegroundColor: Int = Color.parseColor(E.a(6655)),
    var videoBackgroundColor: Int = Color.parseColor(E.a(6656)),
    var videoLabelBackgroundColor: Int = Color.parseColor(E.a(6657)),
    var colorMobilePiPBackground: Int = Color.parseColor(E.a(6657)),

    var videoLocalBorderRadius: Int = 0,
    var videoLayoutGap: Int = 0,

    var videoRemoteBorderRadius: Int = 0,

    var videoMaxRatio: Double = 9.0 / 16.0,
    var videoMinRatio: Double = 1.5,

    var pipIndicatorConfiguration: MobileIndicatorConfigurationStub = MobileIndicatorConfigurationStub(),
) {
    companion object {
        init {
            E.a(CallUiProperties::class.java, 1438)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallUiProperties) return false

        if (audioBarColor != other.audioBarColor) return false
        if (videoLabelForegroundColor != other.videoLabelForegroundColor) return false
        if (videoBackgroundColor != other.videoBackgroundColor) return false
        if (videoLabelBackgroundColor != other.videoLabelBackgroundColor) return false
        if (colorMobilePiPBackground != other.colorMobilePiPBackground) return false
        if (videoLocalBorderRadius != other.videoLocalBorderRadius) return false
        if (videoLayoutGap != other.videoLayoutGap) return false
        if (videoRemoteBorderRadius != other.videoRemoteBorderRadius) return false
        // compareTo gives a total order on Double, so NaN matches NaN here, while 0.0 and -0.0 do
        // not match.
        if (videoMaxRatio.compareTo(other.videoMaxRatio) != 0) return false
        if (videoMinRatio.compareTo(other.videoMinRatio) != 0) return false
        if (pipIndicatorConfiguration != other.pipIndicatorConfiguration) return false

        return true
    }

    /**
     * Converts a dp value to pixels using the device's screen density.
     */
    fun convertDpToPx(context: Context, dp: Float): Float {
        // The 160f literal keeps this a float division; for example, densityDpi 480 gives a factor
        // of 3, so 16dp becomes 48px.
        return dp * (context.resources.displayMetrics.densityDpi / 160f)
    }

    /**
     * The radius is an integer in the indicator configuration and is converted to Float before
     * scaling.
     */
    fun getVideoMinimizedBorderRadiusInPx(context: Context): Float =
        convertDpToPx(context, pipIndicatorConfiguration.videoMinimizedBorderRadius.toFloat())


}
