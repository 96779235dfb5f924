/*
 * Event type that collects timestamped log lines, one three-value row per addEvent call.
 */
package com.dortevik.revelocksdklib.models

import com.dortevik.revelocksdklib.utils.di.Injectable
import strings.NativeReporter

@Injectable
class EventLogEvent : SdkEvent(
    NativeReporter.getString(12065),
    NativeReporter.getString(12064),
    NativeReporter.getString(12062),
    NativeReporter.getString(12063)
) {
    fun addEvent(timeStamp: Long, event: String) {
        val builder = PayloadBuilder()

        builder.apply {
            // Id placeholder for assignIds; a row for "boot" counts 8 + 8 + 4 = 20 bytes.
            appendLong(-1L)
            appendLong(timeStamp)
            appendString(event)
        }
        addValues(builder)
    }
}
