/*
 * Marker type for interaction handlers, with the enum of handler kinds.
 */
package com.dynatrace.agent.userinteraction.handler

internal interface UserInteractionHandler {
    enum class Type {
        TOUCH,
    }
}
