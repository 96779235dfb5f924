package com.dynatrace.agent.userinteraction.model

import strings.NativeReporter

/**
 * A single touch position with its action type.
 *
 * @property action The touch event action type
 * @property x X coordinate
 * @property y Y coordinate
 */
data class TouchEvent(
    val action: TouchAction,
    val x: Float,
    val y: Float
) {
    /**
     * Text pieces come from NativeReporter by id; only the closing parenthesis is literal.
     */
    override fun toString() =
        "${NativeReporter.get(26665)}$action${NativeReporter.get(26666)}${x}${NativeReporter.get(26667)}${y})"
}
