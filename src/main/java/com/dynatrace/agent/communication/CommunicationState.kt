package com.dynatrace.agent.communication

/**
 * Where a send round ended: all sent, waiting to retry, or stopped because the server disabled
 * the agent.
 */
internal enum class CommunicationState {
    IDLE,
    RETRY,
    DISABLED,
}
