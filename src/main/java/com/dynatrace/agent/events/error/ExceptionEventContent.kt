/*
 * Holds the two optional JSON objects that make up an exception event's content. Two instances are
 * equal when both eventData and extraData compare equal through their own equals.
 */
package com.dynatrace.agent.events.error

import org.json.JSONObject
import strings.E

/**
 * JSONObjects to contain the content of an Exception Event.
 */
class ExceptionEventContent {
    var eventData: JSONObject? = null

    var extraData: JSONObject? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExceptionEventContent) return false

        if (eventData != other.eventData) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int = eventData!!.hashCode() * 31 + extraData!!.hashCode()

    override fun toString(): String = E.a(33143) + eventData + E.a(33144) + extraData + ")"
}
