package sk.tb.ib.tatraandroid.common

import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.types.common.movements.Iban

/**
 * The IBAN in groups of four.
 */
fun Iban?.formatIban(): String = FormattingUtils.formatIban(this)

/**
 * A card number in groups of four.
 */
fun String?.formatCardNumber(): String = FormattingUtils.formatCardNumber(this)

fun Card?.formatCardNumber(): String = this?.maskedCardNumber.formatCardNumber()

fun Iban.formatted(): String = FormattingUtils.formatIban(this)
