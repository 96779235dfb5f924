package sk.tb.ib.tatraandroid.utils

import java.math.BigInteger
import sk.tb.mobapp.types.common.movements.Iban

/**
 * IBAN text: compact and upper-case form, the ISO 13616 check (mod 97) and the SEPA area.
 */
object IbanUtils {

    private val SEPA_COUNTRIES = setOf(
        "AD", "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GI", "GR",
        "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MC", "MT", "NL", "NO", "PL", "PT", "RO",
        "SE", "SI", "SK", "SM", "VA"
    )

    private val FORMAT = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")

    /**
     * The text without spaces.
     */
    @JvmStatic
    fun compact(text: String?): String = text?.replace(" ", "") ?: ""

    /**
     * Without any whitespace, in upper case.
     */
    @JvmStatic
    fun normalize(text: String?): String = text?.replace(Regex("\\s"), "")?.uppercase() ?: ""

    /**
     * True when the text is an IBAN whose check digits are right.
     */
    @JvmStatic
    fun isValid(text: String?): Boolean {
        val iban = normalize(text)
        if (!FORMAT.matches(iban)) return false
        val digits = (iban.substring(4) + iban.substring(0, 4)).map { Character.getNumericValue(it) }.joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }

    @JvmStatic
    fun isIban(text: String?): Boolean = isValid(text)

    /**
     * True for an IBAN of a country in the SEPA area.
     */
    @JvmStatic
    fun isSepa(text: String?): Boolean = isValid(text) && normalize(text).take(2) in SEPA_COUNTRIES

    @JvmStatic
    fun isIbanCZ(iban: Iban?): Boolean = iban != null && normalize(iban.value).startsWith("CZ")

    /**
     * The text as an Iban; it throws IllegalArgumentException when the text is no valid IBAN.
     */
    @JvmStatic
    fun parseIban(text: String?): Iban {
        require(isValid(text)) { "Not an IBAN" }
        return Iban(normalize(text))
    }

    /**
     * The text as an Iban, or null when it is no valid IBAN.
     */
    @JvmStatic
    fun asIban(text: String?): Iban? = if (isValid(text)) Iban(normalize(text)) else null

    /**
     * The text as an Iban as it is typed: without spaces, in upper case, checked for nothing.
     */
    @JvmStatic
    fun toIban(text: String?): Iban = Iban(normalize(text))

    /**
     * The domestic account number in an IBAN of the Czech form (CZkk BBBB PPPPPP NNNNNNNNNN):
     * "PPPPPPNNNNNNNNNN/BBBB", its zeros kept; a shorter text comes back compacted.
     */
    @JvmStatic
    fun asAccountNumber(iban: String): String {
        val text = normalize(iban)
        return if (text.length < 24) text else text.substring(8) + "/" + text.substring(4, 8)
    }

    /**
     * An account number "PPPPPPNNNNNNNNNN/BBBB" as it is written: "prefix-number/BBBB" without the
     * leading zeros, and the number alone when the prefix is zero.
     */
    @JvmStatic
    fun toFormattedAccountNumber(accountNumber: String): String {
        val digits = accountNumber.substringBefore('/')
        val bank = accountNumber.substringAfter('/', "")
        val prefix = digits.dropLast(10).trimStart('0')
        val number = digits.takeLast(10).trimStart('0')
        return (if (prefix.isEmpty()) number else "$prefix-$number") + (if (bank.isEmpty()) "" else "/$bank")
    }
}

/**
 * The IBAN in groups of four, as FormattingUtils writes it.
 */
fun formatIban(iban: Iban?): String = FormattingUtils.formatIban(iban)
