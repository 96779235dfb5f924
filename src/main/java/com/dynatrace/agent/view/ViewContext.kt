/*
 * Identifies a view by name and id; equals compares both strings, and hashCode mixes the same two
 * fields, so hash-based collections agree with equals.
 */
package com.dynatrace.agent.view

import strings.E

class ViewContext(
    val viewName: String,
    val viewId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewContext) return false
        if (viewName != other.viewName) return false
        if (viewId != other.viewId) return false
        return true
    }

    override fun hashCode(): Int {
        var h = viewName.hashCode()
        h = h * 31 + viewId.hashCode()
        return h
    }

    override fun toString(): String = E.a(11643) + viewName + E.a(11644) + viewId + ")"
}
