/*
 * An ApiRecord for a response, printed as the time, the URL and the status code.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

import strings.E

class ResponseRecord(
    val url: String,
    override val timestamp: Date,
    private val statusCode: Int,
) : ApiRecord {
    override fun toString(): String = buildString {
        append(E.a(36860))
        append(dateFormat.format(timestamp))
        append(E.a(36861))
        append(url)
        // The same separator goes between the URL and the status code as between the time and the
        // URL.
        append(E.a(36861))
        append(statusCode)
    }
}
