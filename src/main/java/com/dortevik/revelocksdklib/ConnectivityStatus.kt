/*
 * Holds the latest known connectivity state of several channels, each as a nullable flag where
 * null means not yet recorded, plus the current session id. Callers set the fields directly, and
 * toString joins each value, in a fixed order, after a label text from NativeReporter and then
 * trims common indentation.
 */
package com.dortevik.revelocksdklib

import com.dortevik.revelocksdklib.utils.di.Injectable
import strings.NativeReporter

@Injectable
class ConnectivityStatus {

    var configurationServiceConnectivity: Boolean? = null
    var dataConnectivity: Boolean? = null
    var sessionControlFlowConnectivity: Boolean? = null
    var currentSessionId: String? = null
    var sessionDataConnectivity: Boolean? = null
    var sessionActiveDefenseConnectivity: Boolean? = null
    var latestSessionDataConnectivity: Boolean? = null
    var latestSessionActiveDefenseConnectivity: Boolean? = null

    /**
     * Null fields print as null, and the order here differs from the declaration order.
     */
    override fun toString(): String =
        (NativeReporter.getString(1337) + configurationServiceConnectivity +
                NativeReporter.getString(1338) + dataConnectivity +
                NativeReporter.getString(1339) + sessionDataConnectivity +
                NativeReporter.getString(1340) + sessionActiveDefenseConnectivity +
                NativeReporter.getString(1341) + sessionControlFlowConnectivity +
                NativeReporter.getString(1342) + latestSessionDataConnectivity +
                NativeReporter.getString(1343) + latestSessionActiveDefenseConnectivity +
                NativeReporter.getString(1344) + currentSessionId +
                NativeReporter.getString(1345)).trimIndent()
}
