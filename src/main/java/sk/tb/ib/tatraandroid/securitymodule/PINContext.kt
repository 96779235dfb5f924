package sk.tb.ib.tatraandroid.securitymodule

import java.util.Arrays

/**
 * The PIN being typed, kept as character codes in an array that is wiped on clear and destroy,
 * never as a String. It takes at most [maxLength] digits.
 */
class PINContext {

    private val characters = IntArray(PIN_LENGTH)
    private var length = 0
    private var destroyed = false

    fun length(): Int = length

    fun maxLength(): Int = PIN_LENGTH

    /**
     * Returns false when the PIN is full or destroyed.
     */
    fun addCharacter(character: Int): Boolean {
        if (destroyed || length >= PIN_LENGTH) return false
        characters[length++] = character
        return true
    }

    fun removeLastCharacter(): Boolean {
        if (destroyed || length == 0) return false
        characters[--length] = 0
        return true
    }

    fun isEqualToPIN(other: PINContext?): Boolean =
        other != null && length == other.length && Arrays.equals(characters, other.characters)

    fun clear() {
        Arrays.fill(characters, 0)
        length = 0
    }

    fun destroy() {
        clear()
        destroyed = true
    }

    /**
     * The digits as bytes, for the security module's key derivation; the caller wipes them.
     */
    internal fun bytes(): ByteArray = ByteArray(length) { characters[it].toByte() }

    companion object {
        const val PIN_LENGTH = 4
    }
}
