/*
 * Declares an internal holder object containing a single empty nested object named Touch.
 */
package com.dynatrace.agent.userinteraction.util

internal object UserInteractionKeys {
    object Touch
}
