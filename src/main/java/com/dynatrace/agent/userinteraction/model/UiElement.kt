package com.dynatrace.agent.userinteraction.model

/**
 * One element of a touch interaction: its text (or name), its class (or modifiers) and the path
 * that identifies it in its hierarchy.
 */
data class UiElement(
    val text: String,
    val className: String,
    val uniqueId: String,
)
