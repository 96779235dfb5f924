/*
 * Declares only empty nested objects, two of them nested one level deeper, so each serves just as
 * a qualified name under EventKeys.
 */
package com.dynatrace.agent.events.enrichment

internal object EventKeys {
    object APP
    object APPSTART
    object Characteristics
    object DT {
        object RUM
        object INTERNAL
    }
    object ERROR
    object DEVICE
    object EXCEPTION
    object GEO
    object HTTP
    object NETWORK
    object OS
    object SESSION_PROPERTIES
    object EVENT_PROPERTIES
    object URL
    object VIEW
    object VISIBILITY
    object WEBSOCKET
}
