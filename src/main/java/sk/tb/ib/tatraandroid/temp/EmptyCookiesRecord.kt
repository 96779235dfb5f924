/*
 * An ApiRecord that notes how many cookies a host had, with the time it was recorded.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

import strings.E

class EmptyCookiesRecord(
    val host: String,
    private val cookieCount: Int,
    override val timestamp: Date,
) : ApiRecord {
    override fun toString(): String = buildString {
        append(E.a(28752))
        append(dateFormat.format(timestamp))
        append(E.a(28753))
        append(host)
        append(E.a(28754))
        append(cookieCount)
    }
}
