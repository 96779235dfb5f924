package com.dynatrace.agent.lifecycle.model

/**
 * How the app started: with a new process (cold), a new activity (warm) or an activity brought back
 * (hot).
 */
enum class AppStartupType(val value: String) {
    COLD("cold"),
    WARM("warm"),
    HOT("hot"),
}
