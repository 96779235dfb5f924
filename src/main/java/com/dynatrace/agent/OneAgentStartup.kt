package com.dynatrace.agent

/**
 * The host agent starts the agent's work once its component is built.
 */
internal interface OneAgentStartup {
    fun start()
}
