/*
 * Open Compose modifier element that creates a DynatraceUIANode; every instance equals every
 * other, and update changes nothing.
 */
package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.node.ModifierNodeElement

open class DTUserInteractionsModifier : ModifierNodeElement<DynatraceUIANode>() {

    /**
     * Reading this before a value is set throws UninitializedPropertyAccessException.
     */
    lateinit var tag: String
        private set


    lateinit var label: String
        private set

    override fun create() = DynatraceUIANode()

    override fun update(node: DynatraceUIANode) {
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other is DTUserInteractionsModifier
    }
}
