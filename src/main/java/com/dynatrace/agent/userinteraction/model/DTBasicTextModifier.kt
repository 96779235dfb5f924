/*
 * Compose modifier element that creates a DynatraceBasicTextNode holding its constructor text;
 * update changes nothing on the node.
 */
package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that attaches a [DynatraceBasicTextNode] carrying the element's text.
 */
class DTBasicTextModifier(text: String): ModifierNodeElement<DynatraceBasicTextNode>() {
    var text: String = text
        private set

    override fun create() = DynatraceBasicTextNode(text)

    override fun update(node: DynatraceBasicTextNode) {
    }

    override fun hashCode(): Int {
        return 0
    }

    /**
     * Any two instances are equal whatever their text, and the constant hashCode stays consistent
     * with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is DTBasicTextModifier
    }
}
