package com.dortevik.revelocksdklib.models

/**
 * A session upload as UploadScheduler reports it: one row of time and the session's last part.
 */
class SessionEvent : SdkEvent(
    "session",
    "id",
    "time",
    "last_part"
) {
    fun send(timeStamp: Long, lastPart: String?) {
        val builder = PayloadBuilder()

        builder.apply {
            // Slot 0 is the row id; SdkEvent.assignIds overwrites it later.
            appendLong(-1L)
            appendLong(timeStamp)
            appendString(lastPart)
        }
        addValues(builder)
    }
}
