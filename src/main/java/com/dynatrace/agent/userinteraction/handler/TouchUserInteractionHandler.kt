/*
 * Buffers the touch events of one gesture and turns them into a tracked user interaction.
 * handleTouch records events delivered on a ViewGroup and, on ACTION_UP, schedules a flush 500 ms
 * later. flushInteraction first asks the generator for a Compose interaction and falls back to a
 * native one. It logs the result, tracks it as JSON, and then resets the buffer.
 */
package com.dynatrace.agent.userinteraction.handler

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dynatrace.agent.userinteraction.model.ComposeHitEvent
import com.dynatrace.agent.userinteraction.model.TouchEvent
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGenerator
import com.dynatrace.agent.userinteraction.model.toJson
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import com.dynatrace.agent.userinteraction.util.resolveEventType
import com.dynatrace.agent.util.CoroutineHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class TouchUserInteractionHandler(
    scope: CoroutineScope,
    private val logger: UserInteractionLogger,
    private val tracker: UserInteractionTracker,
    private val generator: TouchUserInteractionGenerator,
) : CoroutineHandler(scope), UserInteractionHandler {
    /**
     * Holds the events of the current gesture. Every flush empties it, whether or not an
     * interaction was generated.
     */
    private val touchEvents = mutableListOf<TouchEvent>()
    private var lastComposeHitEvent: ComposeHitEvent? = null
    private var timeoutJob: Job? = null

    companion object

    fun handleTouch(
        view: View,
        event: MotionEvent,
    ) {
        if (view !is ViewGroup) return
        // An active job means an earlier gesture ended with ACTION_UP and is still waiting for its
        // delayed flush. Flushing it now keeps its events from merging into the new gesture.
        if (timeoutJob?.isActive == true) flushInteraction(view, null)
        // Only pointer index 0 is recorded, so a multi-touch gesture is stored as the first
        // finger's coordinates.
        val touchEvent =
            TouchEvent(
                action = event.resolveEventType(),
                x = event.getX(0),
                y = event.getY(0),
            )
        logger.logTouchEvent(touchEvent)
        touchEvents.add(touchEvent)
        // Once the finger is lifted, flush the collected gesture after a short delay
        if (event.action == MotionEvent.ACTION_UP) {
            timeoutJob = launchWithDelay(500) { flushInteraction(view, null) }
        }
    }

    fun flushForView(view: View) {
        ((view.rootView as? ViewGroup)?.let { flushInteraction(it, view) })
    }

    private fun flushInteraction(
        rootView: ViewGroup?,
        initialView: View?,
    ) {
        // Cancelling first stops a pending delayed flush from running again later on an emptied
        // buffer.
        timeoutJob?.cancel()
        rootView?.let {
            val interaction =
                generator.generateCompose(touchEvents, lastComposeHitEvent)
                    ?: generator.generateNative(touchEvents, it, initialView)
            interaction?.let { action ->
                logger.logInteraction(action)
                tracker.trackEvent(dataJson = action.toJson())
            }
        }
        // This runs even when rootView is null or no interaction came out, so no events leak into
        // the next gesture.
        touchEvents.clear()
        lastComposeHitEvent = null
    }
}
