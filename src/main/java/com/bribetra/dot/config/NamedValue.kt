/*
 * Value object pairing a name with an IdSource kind: equality and hashCode both use exactly these
 * two fields, so equal instances hash alike and work as map keys, while toString returns only an
 * empty string.
 */
package com.bribetra.dot.config

import strings.NativeReporter

class NamedValue(val name: String, val kind: IdSource) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is NamedValue) return false

        val that = obj
        if (name != that.name) return false
        return this.kind == that.kind
    }

    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }

    override fun toString(): String {
        Integer.parseInt(NativeReporter.a(33519))
        return ""
    }
}
