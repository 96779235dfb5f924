/*
 * Wraps the throwable of a failed periodic ping for the event bus.
 */
package sk.tb.ib.tatraandroid.datastore

class PingError(private val cause: Throwable)
