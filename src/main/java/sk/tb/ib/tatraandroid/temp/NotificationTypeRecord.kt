/*
 * A history entry for a notification's text, printed with its time in the shared dateFormat.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

import strings.E

class NotificationTypeRecord(
    private val text: String,
    override val timestamp: Date,
) : Record {
    override fun toString(): String = buildString {
        append(E.a(51141))
        append(dateFormat.format(timestamp))
        append(E.a(51142))
        append(text)
        append(E.a(51143))
    }
}
