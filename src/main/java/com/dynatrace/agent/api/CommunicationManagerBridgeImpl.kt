/*
 * Adapts the CommunicationManagerBridge calls onto a CommunicationManager: a server configuration
 * goes to updateConfiguration, and a status code is reported to the manager first and then written
 * to a log line that ends with the code.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.communication.CommunicationManager
import com.dynatrace.android.agent.communication.CommunicationManagerBridge
import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.util.Utility
import strings.E

internal class CommunicationManagerBridgeImpl(
    private val communicationManager: CommunicationManager
) : CommunicationManagerBridge {

    override fun applyServerConfiguration(configuration: ServerConfiguration) {
        communicationManager.updateConfiguration(configuration)
    }

    override fun handleStatusCode(statusCode: Int) {
        communicationManager.reportStatusCode(statusCode)
        Utility.log(E.a(39125), E.a(39124) + statusCode)
    }
}
