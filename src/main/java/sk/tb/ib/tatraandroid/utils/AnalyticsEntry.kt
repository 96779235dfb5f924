package sk.tb.ib.tatraandroid.utils

/**
 * One value of a form for the analytics: the field's id and its value as text.
 */
class AnalyticsEntry(private val key: String, private val value: String?) {

    fun key(): String = key

    fun value(): String? = value
}
