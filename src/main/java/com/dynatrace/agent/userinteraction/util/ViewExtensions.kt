package com.dynatrace.agent.userinteraction.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dynatrace.agent.userinteraction.model.TouchAction

/**
 * The deepest visible view whose bounds on screen contain the point; the group itself when no
 * child does.
 */
internal fun ViewGroup.findViewAt(x: Int, y: Int): View {
    for (index in childCount - 1 downTo 0) {
        val child = getChildAt(index)
        if (child.visibility != View.VISIBLE) continue
        val location = IntArray(2)
        child.getLocationInWindow(location)
        if (x >= location[0] && x < location[0] + child.width && y >= location[1] && y < location[1] + child.height) {
            return if (child is ViewGroup) child.findViewAt(x, y) else child
        }
    }
    return this
}

internal fun MotionEvent.resolveEventType(): TouchAction =
    when (actionMasked) {
        MotionEvent.ACTION_DOWN -> TouchAction.DOWN
        MotionEvent.ACTION_UP -> TouchAction.UP
        MotionEvent.ACTION_MOVE -> TouchAction.MOVE
        MotionEvent.ACTION_POINTER_DOWN -> TouchAction.POINTER_DOWN
        MotionEvent.ACTION_POINTER_UP -> TouchAction.POINTER_UP
        else -> TouchAction.UNKNOWN
    }
