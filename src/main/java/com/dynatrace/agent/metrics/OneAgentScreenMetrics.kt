package com.dynatrace.agent.metrics

/**
 * The screen size in pixels, as the host agent measures it.
 */
data class OneAgentScreenMetrics(
    val screenWidth: Int,
    val screenHeight: Int,
)
