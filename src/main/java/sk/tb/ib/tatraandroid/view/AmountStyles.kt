package sk.tb.ib.tatraandroid.view

import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R

/**
 * A credit (not a debit) amount is shown in the success colour; a debit one in the layout's colour
 * and, with applyMinus, with a minus before a positive amount. Set before setAmountCurrency.
 */
fun AmountCurrencyTextView.applyAmountStyle(isDebet: Boolean, applyMinus: Boolean) {
    if (isDebet) setTextColor(defaultColors) else setTextColor(ContextCompat.getColor(context, R.color.colorSuccess))
    minusShown = isDebet && applyMinus
}

fun AmountCurrencyTextView.applyCreditStyle(credit: Boolean) = applyAmountStyle(isDebet = !credit, applyMinus = false)

fun AmountCurrencyTextView.styleAmountCurrency(isIncommingAmount: Boolean) = applyAmountStyle(isDebet = !isIncommingAmount, applyMinus = false)

/** Back to the layout's colour, without a minus added. */
fun AmountCurrencyTextView.resetAmountFormat() {
    setTextColor(defaultColors)
    minusShown = false
}
