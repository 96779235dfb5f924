package com.dortevik.revelocksdklib.models

/**
 * The session's state when InactivityMonitor reports it: one row of time and status.
 */
class SessionStatus : SdkEvent(
    "session_status",
    "id",
    "time",
    "status"
) {
    fun addEvent(timeStamp: Long, status: String) {
        val builder = PayloadBuilder()

        builder.apply {
            // Slot 0 is the row id; SdkEvent.assignIds overwrites it later.
            appendLong(-1L)
            appendLong(timeStamp)
            appendString(status)
        }
        addValues(builder)
    }
}
