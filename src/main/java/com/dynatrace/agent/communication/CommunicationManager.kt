/*
 * Declares communication operations: suspending send of both configuration forms, flushing,
 * reporting a possibly null status code, and updating the configuration.
 */
package com.dynatrace.agent.communication

import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration

internal interface CommunicationManager {
     suspend fun sendServerData(
        serverConfigV4: ServerConfigurationV4,
        serverConfiguration: ServerConfiguration
     )
    fun flush()
    fun reportStatusCode(statusCode: Int?)
    fun updateConfiguration(configuration: ServerConfiguration)
}
