/*
 * Declares suspending read, save and clear operations for a stored server configuration, where a
 * read may return null.
 */
package com.dynatrace.agent.storage.preference

interface ServerConfigurationDataSource {
    suspend fun getConfiguration(): ServerConfigurationV4?

    suspend fun saveConfiguration(config: ServerConfigurationV4)

    suspend fun clearConfiguration()
}
