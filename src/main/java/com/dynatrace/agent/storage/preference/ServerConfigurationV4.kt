package com.dynatrace.agent.storage.preference

/**
 * The server's configuration as ServerConfigurationManagerV4 reads it: its timestamp, the body and
 * header size limits, and whether the server lets the agent send.
 */
data class ServerConfigurationV4(
    val serverTimestamp: Long,
    val maxBodySize: Int,
    val maxHeaderSize: Int,
    val enabled: Boolean,
)
