/*
 * Forwards touch events and per-view flush requests to one touch handler, which it gets from the
 * factory once, at construction, and keeps for its whole lifetime.
 */
package com.dynatrace.agent.userinteraction

import android.view.MotionEvent
import android.view.View
import com.dynatrace.agent.userinteraction.handler.TouchUserInteractionHandler
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandler
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandlerFactory

internal class OneAgentUserInteractionManagerImpl(
    factory: UserInteractionHandlerFactory
) : OneAgentUserInteractionManager {
    /**
     * The cast throws ClassCastException if the factory returns some other handler class for
     * TOUCH.
     */
    private val touchHandler: TouchUserInteractionHandler =
        factory.createHandler(UserInteractionHandler.Type.TOUCH) as TouchUserInteractionHandler

    override fun handleTouchEvent(
        view: View,
        event: MotionEvent
    ) {
        touchHandler.handleTouch(view, event)
    }

    override fun flushViewInteraction(view: View) {
        // Lets a caller end the pending gesture for this view right away, without waiting for the
        // delayed flush.
        touchHandler.flushForView(view)
    }
}
