package sk.tb.ib.tatraandroid.tbds.common

/**
 * The validators as screens ask Validate for them (Validate.maxLength(35)); each is the rule of
 * the same name in Inputs.kt.
 */
fun Validate.allowedChars(chars: String): (String) -> Boolean = allowed(this, chars)

fun Validate.maxLength(limit: Int): (String) -> Boolean = maxLength(this, limit)

fun Validate.money(): (String) -> Boolean = money(this)

/** The whole input matches the regular expression. */
fun Validate.rule(regex: String): (String) -> Boolean = { it.matches(Regex(regex)) }
