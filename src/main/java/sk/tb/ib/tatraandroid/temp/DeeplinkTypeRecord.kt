/*
 * A history entry for a deeplink, printed with its time in the shared dateFormat.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

import strings.E

class DeeplinkTypeRecord(
    private val link: String,
    override val timestamp: Date,
) : Record {
    override fun toString(): String = buildString {
        append(E.a(23449))
        append(dateFormat.format(timestamp))
        append(E.a(23450))
        append(link)
        append(E.a(23451))
    }
}
