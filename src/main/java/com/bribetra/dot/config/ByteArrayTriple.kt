/*
 * Holds three byte arrays, with equality and hashing based on their contents.
 */
package com.bribetra.dot.config

// Объект, содержащий три массива байтов.
data class ByteArrayTriple(
    val firstValue: ByteArray,
    val secondValue: ByteArray,
    val thirdValue: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ByteArrayTriple
        // Arrays compare by content here, because the default data class equality would compare
        // array references.
        if (!firstValue.contentEquals(other.firstValue)) return false
        if (!secondValue.contentEquals(other.secondValue)) return false
        if (!thirdValue.contentEquals(other.thirdValue)) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the content hashes as (31*h1 + h2)*31 + h3, so equal contents always hash
        // equally, in line with equals.
        val a = 31 * firstValue.contentHashCode()
        val b = (a + secondValue.contentHashCode()) * 31
        return b + thirdValue.contentHashCode()
    }

    /**
     * Printing yields an empty string, never the bytes.
     */
    override fun toString(): String = ""
}
