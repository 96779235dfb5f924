/*
 * An ApiRecord for an outgoing request URL, printed with its time in the shared dateFormat.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

import strings.E

class RequestRecord(
    val url: String,
    override val timestamp: Date,
) : ApiRecord {
    override fun toString(): String = buildString {
        append(E.a(38501))
        append(dateFormat.format(timestamp))
        append(E.a(38502))
        append(url)
    }
}
