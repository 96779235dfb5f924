package sk.tb.ib.tatraandroid.session

import android.util.Log

/**
 * The app's analytics: screens, actions and events with their parameters. The analytics service
 * that would receive them is not part of this build, so each record goes to the log (tag
 * "TBAnalytics") and to [recorded], in the order they came.
 */
class TBAnalyticsService {

    /**
     * The kind of record, its name and its parameters.
     */
    data class Record(val kind: String, val name: String?, val params: Map<String, Any?>)

    private val records = mutableListOf<Record>()

    val recorded: List<Record>
        get() = synchronized(records) { records.toList() }

    private fun record(kind: String, name: String?, params: Map<String, Any?> = emptyMap()) {
        synchronized(records) { records.add(Record(kind, name, params)) }
        Log.d(TAG, "$kind $name $params")
    }

    @JvmOverloads
    fun trackScreen(name: String?, params: Map<String, Any?> = emptyMap()) = record(SCREEN, name, params)
    /**
     * A screen shown before login (the public settings) or after it (the user's settings).
     */
    fun trackScreen(name: String?, beforeLogin: Boolean) = record(SCREEN, name, mapOf(BEFORE_LOGIN to beforeLogin))
    fun trackScreenView(name: String?) = record(SCREEN, name)
    fun trackScreenWithParams(name: String?, params: Map<String, Any?>) = record(SCREEN, name, params)
    fun logScreen(name: String?, params: Map<String, Any?> = emptyMap()) = record(SCREEN, name, params)
    fun logScreenView(name: String?, params: Map<String, Any?> = emptyMap()) = record(SCREEN, name, params)
    fun trackPage(name: String?) = record(SCREEN, name)
    fun trackPopup(name: String?) = record(SCREEN, name)
    fun trackDialog(name: String?, params: Map<String, Any?> = emptyMap()) = record(SCREEN, name, params)

    @JvmOverloads
    fun trackEvent(name: String?, params: Map<String, Any?> = emptyMap()) = record(EVENT, name, params)
    fun trackEventWithParams(name: String?, params: Map<String, Any?>) = record(EVENT, name, params)
    fun logEvent(name: String?, params: Map<String, Any?> = emptyMap()) = record(EVENT, name, params)
    fun track(name: String?) = record(EVENT, name)
    fun log(name: String?) = record(EVENT, name)
    fun report(name: String?) = record(EVENT, name)
    fun moduleOpen(name: String?) = record(EVENT, name)
    fun logOpened(name: String?) = record(EVENT, name)
    fun logCompleted(name: String?) = record(EVENT, name)
    fun trackWarning(name: String?) = record(EVENT, name)
    fun trackError(name: String?, params: Map<String, Any?> = emptyMap()) = record(EVENT, name, params)
    fun trackSegment(name: String?) = record(EVENT, name)
    fun logBannerDisplayed(location: String?, banner: Any?) = record(EVENT, location, mapOf(BANNER to banner))

    fun trackAction(name: String?, params: Map<String, Any?> = emptyMap()) = record(ACTION, name, params)
    fun logAction(name: String?) = record(ACTION, name)
    fun trackSubmit(name: String?, params: Map<String, Any?> = emptyMap()) = record(ACTION, name, params)
    fun trackClick(name: String?) = record(ACTION, name)
    fun logClick(name: String?) = record(ACTION, name)
    fun logButtonClick(name: String?) = record(ACTION, name)
    fun trackLink(name: String?) = record(ACTION, name)
    fun trackTab(name: String?) = record(ACTION, name)
    fun trackTabSelection(name: String?) = record(ACTION, name)
    fun trackBackButton(name: String?) = record(ACTION, name)

    companion object {
        private const val TAG = "TBAnalytics"
        private const val SCREEN = "screen"
        private const val EVENT = "event"
        private const val ACTION = "action"
        private const val BANNER = "banner"
        private const val BEFORE_LOGIN = "beforeLogin"

        @JvmStatic
        fun paramsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

        @JvmStatic
        fun paramsOf(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)

        fun params(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun params(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
        fun createParams(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun createParams(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
        fun eventParams(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun eventParams(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
        fun buildParams(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun buildParams(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
        fun dataOf(vararg params: Pair<String, Any?>): Map<String, Any?> = mapOf(*params)
        fun paramOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun createParam(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun analyticsParams(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun intParam(key: String, value: Int): Map<String, Any?> = mapOf(key to value)
        fun stringParam(key: String, value: String?): Map<String, Any?> = mapOf(key to value)
        fun eventPayload(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
        fun defaultParams(): Map<String, Any?> = emptyMap()
        fun defaultParameters(): Map<String, Any?> = emptyMap()
        fun baseParams(): Map<String, Any?> = emptyMap()
    }
}
