/*
 * Event type that records one row of session state per addSessionData call, with seventeen values
 * matching its seventeen element names.
 */
package com.dortevik.revelocksdklib.models

import com.dortevik.revelocksdklib.services.Logger2
import strings.NativeReporter

class SessionDataEvent : SdkEvent(
    NativeReporter.getString(11424),
    NativeReporter.getString(11409),
    NativeReporter.getString(11410),
    NativeReporter.getString(11411),
    NativeReporter.getString(11412),
    NativeReporter.getString(11413),
    NativeReporter.getString(11414),
    NativeReporter.getString(11415),
    NativeReporter.getString(11416),
    NativeReporter.getString(11417),
    NativeReporter.getString(11418),
    NativeReporter.getString(11419),
    NativeReporter.getString(11420),
    NativeReporter.getString(11421),
    NativeReporter.getString(11422),
    NativeReporter.getString(11423),
    NativeReporter.getString(11407),
    NativeReporter.getString(11408)
) {
    var handler = Logger2(this)

    fun addSessionData(
        timeStamp: Long,
        passId: Long,
        appInBackground: Boolean,
        appInForeground: Boolean,
        authId: String,
        config: PayloadBuilder?,
        keepAliveResponseCount: Long,
        keepAliveTimeoutCount: Long,
        activityStartCount: Long,
        activityStopCount: Long,
        activityResumeCount: Long,
        activityPauseCount: Long,
        receivedConfigUpdates: ArrayList<Any?>,
        receivedDefenseData: ArrayList<Any?>,
        config5: ArrayList<Any?>,
        activityProfile: PayloadBuilder
    ) {
        // Slot 0 holds the id placeholder for assignIds. Nested builders add their own byte counts
        // and the three list arrays add none. So authId "abc" with a null config and an empty
        // activity profile counts 24 + 2 + 3 + 48 = 77 bytes.
        addValues(PayloadBuilder().apply {
            appendLong(-1L)
            appendLong(timeStamp)
            appendLong(passId)
            appendBoolean(appInBackground)
            appendBoolean(appInForeground)
            appendString(authId)
            // A null config becomes a null item with no size.
            appendBuilder(config)
            appendLong(keepAliveResponseCount)
            appendLong(keepAliveTimeoutCount)
            appendLong(activityStartCount)
            appendLong(activityStopCount)
            appendLong(activityResumeCount)
            appendLong(activityPauseCount)
            // The lists are copied into arrays, so later changes to the ArrayLists do not reach
            // the row; their elements are not counted.
            appendArray(receivedConfigUpdates.toTypedArray())
            appendArray(receivedDefenseData.toTypedArray())
            appendArray(config5.toTypedArray())
            appendBuilder(activityProfile)
        })
    }

}
