package com.dynatrace.agent.userinteraction.model

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dynatrace.agent.userinteraction.util.findViewAt
import strings.NativeReporter

/**
 * Determines which UI Element a series of touch events are targeting and uses that to create a
 * [TouchUserInteraction] object.
 */
class TouchUserInteractionNativeGenerator {

    /**
     * Builds a hierarchical path by traversing up the view tree.
     * Views without a name are skipped; the child index is added where the name is only the class name.
     */
    private fun View.buildPath(): String =
        when (val parent = this.parent) {
            // A view whose parent is not a ViewGroup ends the recursion and contributes only its
            // class name.
            !is ViewGroup -> simpleClassName
            else -> when (val viewIdentifier = getViewName()) {
                "" -> parent.buildPath()
                else -> {
                    // Append the child index when the identifier is only the class name
                    val formattedSelf = when (viewIdentifier) {
                        // A view named only by its class gets its child index, so the second
                        // unnamed FrameLayout child becomes FrameLayout[1].
                        this.simpleClassName -> "$viewIdentifier[${parent.indexOfChild(this)}]"
                        else -> viewIdentifier + NativeReporter.get(35200)
                    }
                    "${parent.buildPath()}/$formattedSelf"
                }
            }
        }

    /**
     * Builds a full path from the hierarchical path, the view's class and index in its parent,
     * and the view's name.
     */
    private fun View.buildFullPath(): String {
        val path = buildPath()
        val parent = this.parent
        val identifier = getViewName()

        // A view without a ViewGroup parent gets a fixed suffix instead of its class and index.
        val parentInfo = when (parent) {
            is ViewGroup -> "/${this.simpleClassName}[${parent.indexOfChild(this)}]"
            else -> NativeReporter.get(35201)
        }
        // For a named view, the path is cut at the last separator before the class, index and name
        // are appended.
        return when (identifier) {
            "" -> "$path$parentInfo"
            else -> "${path.substringBeforeLast(NativeReporter.get(35202))}$parentInfo${NativeReporter.get(35203)}$identifier"
        }
    }

    private val View.simpleClassName: String
        get() = this.javaClass.simpleName

    private fun View.createElement() = UiElement(
        this.getViewText(),
        this.simpleClassName,
        this.buildFullPath()
    )
    private fun View.getViewName(): String {
        return try {
            // getResourceName throws Resources.NotFoundException for ids with no resource entry,
            // and the catch then picks a fallback name.
            val resourceName = this.resources.getResourceName(id)
            val separator = NativeReporter.get(35204)
            // Keeps the part after the first separator; a name without the separator is used
            // whole.
            if (resourceName.contains(separator)) {
                resourceName.substringAfter(separator)
            } else {
                resourceName
            }
        } catch (e: Resources.NotFoundException) {
            // Tries the content description first, then the tag unless it equals a reserved value,
            // then the class name.
            when {
                this.contentDescription != null -> this.contentDescription.toString()
                this.tag != null &&
                        this.tag != NativeReporter.get(
                    35205
                ) -> this.tag.toString()

                else -> this.simpleClassName
            }
        }
    }
    /**
     * A reserved tag replaces the text with a fixed value; a TextView with empty text falls back
     * to the class name.
     */
    private fun View.getViewText(): String = when {
        this.tag == NativeReporter.get(35206) ->
            NativeReporter.get(35207)

        this is TextView ->
            this.text?.toString()?.takeIf { it.isNotEmpty() } ?: this.simpleClassName

        else -> this.simpleClassName
    }
    fun generateNative(
        events: List<TouchEvent>,
        decorView: ViewGroup,
        nativeAncestor: View?
    ): TouchUserInteraction? {
        // An empty event list produces no interaction.
        val firstTouchEvent = events.firstOrNull() ?: return null
        // The first raw event picks the primary view, with its coordinates truncated to ints.
        val primaryElement = decorView.findViewAt(firstTouchEvent.x.toInt(), firstTouchEvent.y.toInt())

        val filteredEvents =
            events
                .filter { it.action == TouchAction.MOVE }
                .filterByMinDistance()
                .let { filtered -> events.filter { it.action != TouchAction.MOVE || it in filtered } }

        // secondaryElement is null whenever nativeAncestor is null.
        return TouchUserInteraction(
            events = filteredEvents,
            primaryElement = primaryElement.createElement(),
            secondaryElement = nativeAncestor?.createElement()
        )
    }


}
