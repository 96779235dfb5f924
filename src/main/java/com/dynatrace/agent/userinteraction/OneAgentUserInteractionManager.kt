package com.dynatrace.agent.userinteraction

import android.view.MotionEvent
import android.view.View

/**
 * Takes the touches and tracked views that the host agent hands over.
 */
internal interface OneAgentUserInteractionManager {
    fun handleTouchEvent(view: View, event: MotionEvent)

    fun flushViewInteraction(view: View)
}
