/*
 * An exception that reports a bad session state together with the request history that led to it.
 * It pulls out the latest notification and the latest deeplink, then lists every record newest
 * first.
 */
package sk.tb.ib.tatraandroid.temp

import strings.E

class BadSessionStateException(
    private val records: List<Record>,
    private val reason: String,
) : RuntimeException() {
    /**
     * The message is built once, at construction, from the snapshot list that was passed in.
     */
    override val message: String = toString()

    override fun toString(): String = buildString {
        // maxByOrNull gives null when there is no record of that type, and buildString then
        // appends the text "null".
        val lastNotification = records
            .filterIsInstance<NotificationTypeRecord>()
            .maxByOrNull(Record::timestamp)
        val lastDeeplink = records
            .filterIsInstance<DeeplinkTypeRecord>()
            .maxByOrNull(Record::timestamp)
        val history = records.sortedByDescending { it.timestamp.time }.joinToString(E.a(54588))
        append("${E.a(54589)}$reason")
        append(E.a(54590))
        append(lastNotification)
        append(E.a(54591))
        append(lastDeeplink)
        append(E.a(54592))
        append(history)
        append(E.a(54593))
    }
}
