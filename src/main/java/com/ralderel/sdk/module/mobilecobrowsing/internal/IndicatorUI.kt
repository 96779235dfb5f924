package com.ralderel.sdk.module.mobilecobrowsing.internal

import android.app.Activity

/**
 * Indicator UI for cobrowsing.
 */
internal interface IndicatorUI {
    /**
     * Configures the [Activity] with the given [activity] to the indicator UI.
     *
     * @param activity The activity to be configured for indicator UI.
     */
    fun configureIndicator(activity: Activity)
    /**
     * Disposes the indicator UI.
     */
    fun disposeIndicator()
    /**
     * Checks if the indicator UI is currently displayed.
     *
     * @return `true` if the indicator UI is displayed, `false` otherwise.
     */
    fun isDisplayed(): Boolean
}
