package sk.tb.ib.tatraandroid.view

import android.graphics.Typeface

/** The amount in bold (an emphasised value field) or back in the regular weight. */
fun AmountCurrencyTextView.setBoldAmount(bold: Boolean) {
    typeface = Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
