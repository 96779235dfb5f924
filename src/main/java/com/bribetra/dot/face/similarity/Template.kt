/*
 * Pairs template bytes with a version; equals and hashCode compare array contents rather than
 * array identity.
 */
package com.bribetra.dot.face.similarity

import strings.E

data class Template(

    val bytes: ByteArray,

    val version: Int

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so subclasses never compare equal to a plain Template.
        if (javaClass != other?.javaClass) return false

        other as Template

        if (!bytes.contentEquals(other.bytes)) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        // Folds version in with factor 31, keeping hashes consistent with equals.
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return E.a(70826) + bytes.contentToString() + E.a(70827) + version + E.a(70828)
    }

}
