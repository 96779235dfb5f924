package com.dynatrace.agent.events.enrichment.sanitation

import strings.E

/**
 * Temporary object to hold data of the key-values of a JSON object
 *
 * @property name The name of the key
 * @property value The value of the key
 */
internal data class JsonAttribute(val name: String, val value: Any) {
    /**
     * Overrides the generated data class toString; the value prints through its own toString.
     */
    override fun toString(): String = E.a(60832) + this.name + E.a(60833) + this.value + ")"
}
