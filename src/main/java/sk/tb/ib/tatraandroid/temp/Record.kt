/*
 * The common type for history entries; each one carries the time it was recorded.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.Date

interface Record {
    val timestamp: Date
}
