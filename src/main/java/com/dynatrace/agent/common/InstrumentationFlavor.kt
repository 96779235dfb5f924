package com.dynatrace.agent.common

/**
 * The platform that the agent instruments; the cross-platform ones report their start themselves.
 */
enum class InstrumentationFlavor {
    NATIVE,
    REACT_NATIVE,
    FLUTTER,
}
