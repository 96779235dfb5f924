package com.dynatrace.agent.lifecycle.model

/**
 * Whether the app is shown to the user.
 */
enum class VisibilityStatus(val value: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background"),
}
