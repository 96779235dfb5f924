/*
 * Flags the same key arriving twice within 200 ms and sends it to Firebase as a non-fatal
 * exception. The object keeps one shared map of last-call times, and checkDuplicate is
 * synchronized on it.
 */
package sk.tb.ib.tatraandroid.temp

import java.util.LinkedHashMap

import sk.tb.ib.tatraandroid.FirebaseApi

import strings.E

object DuplicateCallLogger {

    private val lastCallTimes = LinkedHashMap<String, Long>()

    // Reports a call whose key was already seen less than 200 ms ago.
    @JvmStatic
    @Synchronized
    fun checkDuplicate(key: String, origin: String) {
        // An empty key is neither checked nor stored.
        if (key.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            val lastCallTime = lastCallTimes[key]
            // With calls at 1000 and 1150 ms the gap is 150, so the call is reported; a call at
            // 1200 ms gives a gap of 200 and is not.
            if (lastCallTime != null && (currentTime - lastCallTime) < 200) {
                reportDuplicateCall(key, origin)
            }
            // The time is stored even after a report, so each call in a burst is compared with the
            // one just before it.
            lastCallTimes[key] = currentTime
        }
    }

    private fun reportDuplicateCall(key: String, origin: String) {
        FirebaseApi.recordException(DuplicateCall("${E.a(26590)}$origin${E.a(26591)}$key${E.a(26592)}"))
    }

    /**
     * A Throwable only so that recordException can carry the message.
     */
    private class DuplicateCall(message: String) : Throwable(message)

}
