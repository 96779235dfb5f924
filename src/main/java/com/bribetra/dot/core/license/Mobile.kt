/*
 * Groups six optional license sections, each defaulting to null, and compares them field by field.
 * Two instances are equal only when every section matches, with null equal only to null. hashCode
 * folds the same six fields in the same order, so equal instances hash alike.
 */
package com.bribetra.dot.core.license

import strings.NativeReporter

data class Mobile(
    val document: Document? = null,
    val face: Face? = null,
    val faceLite: FaceLite? = null,
    val nfc: Nfc? = null,
    val palm: Palm? = null,
    val features: MobileFeatures? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mobile) return false

        if (document != other.document) return false
        if (face != other.face) return false
        if (faceLite != other.faceLite) return false
        if (nfc != other.nfc) return false
        if (palm != other.palm) return false
        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        // A null section counts as 0. For example, with only nfc set, the result is 31 * 31 *
        // nfc.hashCode(), because the palm and features steps each multiply by 31.
        var result = document?.hashCode() ?: 0
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + (faceLite?.hashCode() ?: 0)
        result = 31 * result + (nfc?.hashCode() ?: 0)
        result = 31 * result + (palm?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The parsed value is unused; only the lookup and parse are performed
        Integer.parseInt(NativeReporter.getString(69941))
        return ""
    }
}
