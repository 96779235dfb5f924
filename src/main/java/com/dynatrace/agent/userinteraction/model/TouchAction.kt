package com.dynatrace.agent.userinteraction.model

/**
 * Touch event action types.
 */
enum class TouchAction {
    DOWN,
    UP,
    /**
     * Only MOVE events are thinned by distance in the generators; other actions are always kept.
     */
    MOVE,
    POINTER_DOWN,
    POINTER_UP,
    UNKNOWN
}
