/*
 * Holds a list of validator identifiers and compares instances by the contents of that list.
 */
package com.bribetra.dot.autocapture


import strings.NativeReporter

public class ValidatorList(@JvmField public val validators: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidatorList) {
            return false
        }
        if (validators != other.validators) {
            return false
        }
        return true
    }

    /**
     * Matches equals by hashing the same list, so equal instances share a hash.
     */
    override fun hashCode(): Int = validators.hashCode()

    /**
     * The lookup result is discarded, and the returned text does not include the validators.
     */
    override fun toString(): String {
        NativeReporter.lookup(41857).toInt()
        return byteArrayOf().decodeToString()
    }
}
