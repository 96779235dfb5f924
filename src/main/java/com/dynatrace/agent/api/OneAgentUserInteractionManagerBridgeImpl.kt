/*
 * Forwards bridge calls to the OneAgentUserInteractionManager without filtering or changing them:
 * trackView becomes flushViewInteraction for that view, and onTouchEvent hands over the view
 * together with its MotionEvent.
 */
package com.dynatrace.agent.api

import android.view.MotionEvent
import android.view.View
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManager
import com.dynatrace.android.agent.useraction.OneAgentUserInteractionManagerBridge

internal class OneAgentUserInteractionManagerBridgeImpl(
    private val userInteractionManager: OneAgentUserInteractionManager
) : OneAgentUserInteractionManagerBridge {

    override fun trackView(view: View) {
        userInteractionManager.flushViewInteraction(view)
    }

    override fun onTouchEvent(view: View, event: MotionEvent) {
        userInteractionManager.handleTouchEvent(view, event)
    }
}
