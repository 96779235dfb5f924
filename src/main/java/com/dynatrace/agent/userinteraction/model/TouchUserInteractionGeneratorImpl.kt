/*
 * Routes each call to one of two injected generators: native calls go to
 * TouchUserInteractionNativeGenerator and Compose calls to TouchUserInteractionComposeGenerator.
 * Their result is returned unchanged, null included.
 */
package com.dynatrace.agent.userinteraction.model

import android.view.View
import android.view.ViewGroup

internal class TouchUserInteractionGeneratorImpl(
    private val nativeGenerator: TouchUserInteractionNativeGenerator,
    private val composeGenerator: TouchUserInteractionComposeGenerator
) : TouchUserInteractionGenerator {

    override fun generateNative(
        events: List<TouchEvent>,
        decorView: ViewGroup,
        nativeAncestor: View?
    ): TouchUserInteraction? {
        return nativeGenerator.generateNative(events, decorView, nativeAncestor)
    }

    override fun generateCompose(
        events: List<TouchEvent>,
        composeEvent: ComposeHitEvent?
    ): TouchUserInteraction? {
        // A null composeEvent yields null inside generate.
        return composeGenerator.generate(events, composeEvent)
    }
}
