/*
 * Turns touch events plus a ComposeHitEvent into a TouchUserInteraction. generate thins MOVE
 * events, hit-tests the first remaining event against the hit event's layouts and describes the
 * hit layout. The ancestor layout becomes the secondary element only when the first touch lies
 * inside it and it is clickable. Names fall back from semantics to a path built by walking up
 * through parentInfo.
 */
package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.agent.userinteraction.util.findContentDescription
import com.dynatrace.agent.userinteraction.util.findRole
import com.dynatrace.agent.userinteraction.util.findTestTag
import com.dynatrace.agent.userinteraction.util.findText
import com.dynatrace.agent.userinteraction.util.getBounds
import com.dynatrace.agent.userinteraction.util.isClickable
import com.dynatrace.android.agent.useraction.model.ComposeLayout
import strings.NativeReporter

/**
 * Compose equivalent of the native touch interaction generator.
 * Finds the Compose layout at the location of the first touch event.
 */
class TouchUserInteractionComposeGenerator {
    /**
     * Returns null for an empty path. Each entry maps a semantics id to its optional index, and an
     * empty entry throws. Example: path [["5","2"]], with node 5 named Button under unnamed node
     * 1, gives the segment for 1 with the default suffix, then Button[2].
     */
    private fun buildPath(layoutInfo: LayoutInfo, path: List<List<String>>): String? {
        if (path.isEmpty()) return null

            val pathMap = LinkedHashMap<String, String?>(path.size.coerceAtLeast(16))
            for (entry in path) {
                val pair: Pair<String, String?> = entry[0] to entry.getOrNull(1)
                pathMap[pair.first] = pair.second
            }

        val ancestry = buildAncestry(layoutInfo).reversed()
        return ancestry.joinToString(NativeReporter.get(68567)) { it.formatPathSegment(pathMap) }
    }

    private fun resolveName(layout: ComposeLayout): String =
        layout.layoutInfo.let {
            // Fallback order is content description, text, role, path, then a fixed NativeReporter
            // string, so the result is never null.
            it.findContentDescription()
                ?: it.findText()
                ?: it.findRole()
                ?: buildPath(it, layout.path)
                ?: NativeReporter.get(68572)
        }

    private fun resolveNameOrNull(layoutInfo: LayoutInfo): String? =
        layoutInfo.findContentDescription() ?: layoutInfo.findText() ?: layoutInfo.findRole()

    private fun buildAncestry(layoutInfo: LayoutInfo): List<Pair<String, String?>> =
        listOf(layoutInfo.semanticsId.toString() to resolveNameOrNull(layoutInfo)) +
                (layoutInfo.parentInfo?.let { buildAncestry(it) } ?: emptyList())

    private fun ComposeHitEvent.findHitLayout(translatedEvents: List<TouchEvent>): ComposeLayout? =
        translatedEvents.takeIf { it.isNotEmpty() }
            ?.first()
            ?.let { event -> layouts.findLayoutAt(event) }

    /**
     * Bounds are closed on all edges, so x = 100 matches bounds 0..100. Among overlapping layouts,
     * the first in list order wins.
     */
    private fun List<ComposeLayout>.findLayoutAt(event: TouchEvent): ComposeLayout? =
        filter { layout ->
            val bounds = layout.layoutInfo.getBounds()
            event.x in bounds.left..bounds.right && event.y in bounds.top..bounds.bottom
        }.firstOrNull()

    /**
     * Generates a user interaction from touch events and a compose hit event.
     * The first touch event determines which Compose layout to select (hit test).
     */
    fun generate(
        events: List<TouchEvent>,
        compose: ComposeHitEvent?
    ): TouchUserInteraction? {
        if (compose == null) return null

        // Filter out move events that are too close to each other
        val filteredEvents =
            events
                .filter { it.action == TouchAction.MOVE }
                .filterByMinDistance()
                .let { filteredMoves ->
                    events.filter {
                        // Every non-MOVE event stays. A MOVE stays if an equal event survived
                        // filterByMinDistance, which drops moves closer than 100 to the last kept
                        // one. The original order is kept.
                        it.action !== TouchAction.MOVE || it in filteredMoves
                    }
                }

        // Empty events make findHitLayout return null here, so events.first() below cannot throw.
        val hitLayout = compose.findHitLayout(filteredEvents) ?: return null
        val primary = UiElement(
            resolveName(hitLayout),
            describeModifiers(hitLayout),
            describeLayout(hitLayout)
        )

        val ancestor = compose.ancestorLayout
        val ancestorRect = ancestor.layoutInfo.getBounds()
        // Rect.contains excludes the right and bottom edges, unlike the closed bounds used in
        // findLayoutAt.
        val shouldIncludeAncestor =
            isEventInRect(events.first(), ancestorRect) && ancestor.layoutInfo.isClickable()

        val secondary =
            if (shouldIncludeAncestor) {
                UiElement(
                    resolveName(ancestor),
                    describeModifiers(ancestor),
                    describeLayout(ancestor)
                )
            } else {
                null
            }

        return TouchUserInteraction(
            events = filteredEvents,
            primaryElement = primary,
            secondaryElement = secondary
        )
    }

    /**
     * An empty modifier list gives a fixed NativeReporter string; otherwise the result is each
     * modifier's fully qualified class name, joined with ", ".
     */
    fun describeModifiers(layout: ComposeLayout): String {
        val modifierInfoList = layout.layoutInfo.getModifierInfo()
        if (modifierInfoList.isEmpty()) return NativeReporter.get(68575)
        return modifierInfoList.joinToString { it.modifier.javaClass.name }
    }

    fun describeLayout(layout: ComposeLayout): String =
        layout.layoutInfo.findTestTag()
            ?: buildPath(layout.layoutInfo, layout.path)
            ?: NativeReporter.get(68577)


    private companion object {
        // The identifier is the semantic name, or the id when the node is unnamed. The index is
        // [value] when pathMap holds a non-null value for this id, else a fixed NativeReporter
        // suffix.
        private fun Pair<String, String?>.formatPathSegment(pathMap: Map<String, String?>): CharSequence {
            val (nodeId, _) = this
            val identifier = second ?: first
            val index = pathMap[nodeId]?.let { "[$it]" } ?: NativeReporter.get(68569)
            return "$identifier$index"
        }
    }
}
