package sk.tb.ib.tatraandroid.utils

import android.content.Context
import android.content.res.Configuration

object TatraUIUtils {

    /**
     * A large screen (600 dp wide or more).
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * The template with the arguments put in its placeholders (%s, %d ...).
     */
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
