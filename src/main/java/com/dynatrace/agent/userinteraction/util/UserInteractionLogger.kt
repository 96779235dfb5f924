/*
 * Turns touch events and touch interactions into text and writes them with Utility.log.
 * logTouchEvent skips MOVE actions and writes the action name with the coordinates truncated to
 * whole numbers. logInteraction builds its message from the secondary element, then the primary
 * element. Each element is described by its unique id, class name and text.
 */
package com.dynatrace.agent.userinteraction.util

import com.dynatrace.agent.userinteraction.model.TouchAction
import com.dynatrace.agent.userinteraction.model.TouchEvent
import com.dynatrace.agent.userinteraction.model.TouchUserInteraction
import com.dynatrace.agent.userinteraction.model.UiElement
import com.dynatrace.android.agent.util.Utility
import strings.NativeReporter

internal class UserInteractionLogger {
    /**
     * A missing element is replaced by the same fixed text in either position, so the message
     * always has both parts.
     */
    private fun buildInteractionMessage(interaction: TouchUserInteraction): String {
        val secondaryElement =
            interaction.secondaryElement?.let { describeElement(it) } ?: NativeReporter.a(28205)
        val primaryElement =
            interaction.primaryElement?.let { describeElement(it) } ?: NativeReporter.a(28205)

        return NativeReporter.a(28204) +
                secondaryElement +
                NativeReporter.a(28206) +
                primaryElement
    }

    private fun describeElement(element: UiElement) =
        NativeReporter.a(28207) +
                element.uniqueId +
                NativeReporter.a(28208) +
                element.className +
                NativeReporter.a(28209) +
                element.text

    fun logTouchEvent(event: TouchEvent) {
        // toInt truncates toward zero, so x = 12.9 and y = -3.7 are written as 12:-3.
        if (event.action != TouchAction.MOVE) {
            Utility.log(
                NativeReporter.a(28213),
                NativeReporter.a(28211) +
                        event.action.name +
                        NativeReporter.a(28212) +
                        event.x.toInt() +
                        ":" +
                        event.y.toInt() +
                        "]"
            )
        }
    }

    fun logInteraction(interaction: TouchUserInteraction) {
        Utility.log(
            NativeReporter.a(28215),
            buildInteractionMessage(interaction)
        )
    }
}
