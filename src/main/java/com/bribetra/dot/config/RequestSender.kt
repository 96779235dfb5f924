/*
 * Declares a sink for named requests; Request2 carries an event name plus string parameters and
 * implements data-class behaviour by hand: destructuring, copy and structural equality.
 */
package com.bribetra.dot.config

import strings.NativeReporter

interface RequestSender {
    fun send(request: Request2)

    /**
     * Encapsulates a request in a datastructure
     *
     *
     * @property[name] String value, indicating which event is requested
     * @property[params] map with parameters assigned to it, empty by default
     */
    class Request2(private val name: String, private val params: Map<String, String> = emptyMap()) {

        operator fun component1(): String {
            return name
        }

        // The defaults reuse the current fields, so copy(params = m) keeps the name and swaps only
        // the parameter map; the same map instance is passed along.
        fun copy(name: String = this.name, params: Map<String, String> = this.params): Request2 {
            return Request2(name, params)
        }

        operator fun component2(): Map<String, String> {
            return params
        }

        fun getEventName(): String {
            return name
        }

        fun getParameters(): Map<String, String> {
            return params
        }

        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj !is Request2) return false

            val request2 = obj
            if (name != request2.name) return false
            // Map equality compares entries, so equal contents held in different Map
            // implementations still match.
            return params == request2.params
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // Kept consistent with equals by combining the same two fields with the usual 31
            // multiplier.
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            Integer.parseInt(NativeReporter.a(35996))
            return ""
        }
    }
}
