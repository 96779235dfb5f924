package sk.tb.ib.tatraandroid.utils

import android.widget.EditText
import sk.tb.ib.tatraandroid.session.TBAnalyticsService

/**
 * Listens to a search field: the first change of the text records the event of the screen's
 * search, and each change goes to onFilterChanged and onTextFiltered (a screen overrides one).
 */
abstract class FilterAnalyticsListener(private val analytics: TBAnalyticsService, private val eventName: String?) {

    private var tracked = false

    fun onTextChanged(text: EditText) {
        if (!tracked) {
            tracked = true
            analytics.trackEvent(eventName)
        }
        onFilterChanged(text)
        onTextFiltered(text)
    }

    open fun onFilterChanged(text: EditText) {}

    open fun onTextFiltered(text: EditText) {}
}
