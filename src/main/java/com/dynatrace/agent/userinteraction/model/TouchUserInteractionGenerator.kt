/*
 * Contract for turning touch events into a TouchUserInteraction, either from a native view tree or
 * from a Compose hit event; both methods may return null.
 */
package com.dynatrace.agent.userinteraction.model

import android.view.View
import android.view.ViewGroup

internal interface TouchUserInteractionGenerator {
    fun generateNative(
        events: List<TouchEvent>,
        decorView: ViewGroup,
        nativeAncestor: View?
    ): TouchUserInteraction?

    fun generateCompose(
        events: List<TouchEvent>,
        composeEvent: ComposeHitEvent?
    ): TouchUserInteraction?
}
