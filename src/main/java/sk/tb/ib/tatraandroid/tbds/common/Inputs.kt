/*
 * Provides input helpers. Factories take a Validate and return (String) -> Boolean predicates for
 * allowed characters, length, money amounts and payment symbols. Standalone functions truncate
 * text, detect emoji, parse money and strip diacritics.
 */
package sk.tb.ib.tatraandroid.tbds.common

import java.math.BigDecimal
import java.text.Normalizer
import java.util.regex.Pattern
import sk.tb.ib.tatraandroid.common.stripHtmlTags
import strings.E

/**
 * True when no character falls outside chars, so an empty string passes.
 */
fun allowed(validate: Validate, chars: String): (String) -> Boolean =
	{ it.none { char -> char !in chars } }

/**
 * A null text yields the fixed fallback lookup. Otherwise ("abcdef", 3) gives "abc", and a len
 * past the end returns the whole text.
 */
fun truncate(text: String?, len: Int): String =
	text?.substring(0, Math.min(text.length, len)) ?: E.a(27370)

fun constantSymbol(validate: Validate): (String) -> Boolean =
	{ input ->
		input.length <= 4 &&
			(input.all { char -> char.isDigit() })
	}

fun containsEmoji(text: String): Boolean {
	val pattern = Pattern.compile(E.a(27373), Pattern.CASE_INSENSITIVE)
	val matcher = pattern.matcher(text)
	return matcher.find()
}

fun emojiNotAllowed(validate: Validate): (String) -> Boolean =
	{ containsEmoji(it).not() }

fun isEmpty(input: StringInput): Boolean = input.text.isEmpty()

fun isNotEmpty(input: StringInput): Boolean = isEmpty(input).not()

fun maxLength(validate: Validate, limit: Int): (String) -> Boolean =
	{ it.length <= limit }

/**
 * All four checks must hold on the replaced text: at most 11 characters in the first part, at most
 * 2 in the second, at most one comma, and only allowed characters.
 */
fun money(validate: Validate): (String) -> Boolean =
	{ input ->
		val str = input.replace(E.a(17187), E.a(17188))
		val arr = str.split(E.a(17189))
		val integerPart = arr.getOrElse(0) { E.a(17190) }
		val decimalPart = arr.getOrElse(1) { E.a(17190) }
		val twelveDigits = integerPart.length <= 11
		val twoDecimals = decimalPart.length <= 2
		val manyCommas = str.count { it == ',' } <= 1
		val allChars = str.all { it in E.a(17191) }

		twelveDigits && twoDecimals && manyCommas && allChars
	}

private val defaultMoney = Money(BigDecimal(E.a(27365)).setScale(2))
/**
 * Any Throwable yields defaultMoney. setScale(2) does not round, so "12.50" becomes 12.50, but
 * "1.005" throws and falls back.
 */
fun parseMoney(text: String): Money =
	try {
		Money(
			BigDecimal(text.stripHtmlTags().replace(E.a(27376), E.a(27377)))
				.stripTrailingZeros()
				.setScale(2)
		)
	} catch (ex: Throwable) {
		defaultMoney
	}

/**
 * NFD runs first so that accented letters become a base letter plus separate combining marks
 * before the replacement.
 */
fun removeDiacritics(text: String): String =
	Normalizer.normalize(text, Normalizer.Form.NFD)
		.replace(E.a(27385).toRegex(), E.a(27386))

/**
 * Empty input passes because both checks hold for it, and the same is true of the other symbol
 * predicates.
 */
fun specificSymbol(validate: Validate): (String) -> Boolean =
	{ input ->
		input.length <= 10 &&
			(input.all { char -> char.isDigit() })
	}

fun variableSymbol(validate: Validate): (String) -> Boolean =
	{ input ->
		input.length <= 10 &&
			(input.all { char -> char.isDigit() })
	}
