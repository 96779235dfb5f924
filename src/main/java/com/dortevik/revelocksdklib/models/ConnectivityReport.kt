/*
 * Event type whose rows each hold five values, one for each of its five element names: an id slot,
 * an auth id and three arrays.
 */
package com.dortevik.revelocksdklib.models

import strings.NativeReporter

class ConnectivityReport : SdkEvent(
    NativeReporter.getString(53788),
    NativeReporter.getString(53785),
    NativeReporter.getString(53786),
    NativeReporter.getString(53787),
    NativeReporter.getString(53783),
    NativeReporter.getString(53784)
) {
    fun addDefenseData(
        authId: Long,
        buildConfig: Array<Any?>,
        deviceInformation: Array<Any?>,
        previousProcessInformation: Array<Any?>
    ) {
        val builder = PayloadBuilder()

        builder.apply {
            // Placeholder for slot 0, which SdkEvent.assignIds overwrites; the row's counted size
            // is 12 bytes, since appendArray adds nothing.
            appendInteger(-1)
            appendLong(authId)
            appendArray(buildConfig)
            appendArray(deviceInformation)
            appendArray(previousProcessInformation)
        }
        addValues(builder)
    }
}
