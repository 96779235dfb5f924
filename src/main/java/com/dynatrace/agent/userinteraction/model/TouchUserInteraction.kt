package com.dynatrace.agent.userinteraction.model

import strings.NativeReporter

/**
 * A complete touch gesture. Contains a series of touch events and information about the
 * [primaryElement] and [secondaryElement].
 *
 * @property events The touch events that make up the gesture
 * @property primaryElement The primary element in the interaction (e.g., button that should be clicked)
 * @property secondaryElement The secondary element in the interaction (e.g., clickable row that should contain the primary element)
 */
 data class TouchUserInteraction(
    val events: List<TouchEvent>,
    val primaryElement: UiElement,
    val secondaryElement: UiElement?,
) {
    /**
     * Text pieces come from NativeReporter by id; an absent secondaryElement prints as null.
     */
    override fun toString() = "${NativeReporter.get(70821)}$events${NativeReporter.get(70822)}$primaryElement" +
            "${NativeReporter.get(70823)}$secondaryElement)"
}
