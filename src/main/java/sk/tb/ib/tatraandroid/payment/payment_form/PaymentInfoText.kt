/*
 * Converts the spannable builder into an annotated string with spannableToAnnotatedString and
 * shows it in the muted bodyLarge style.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.text.SpannableStringBuilder

import androidx.compose.runtime.Composable

import sk.tb.ib.tatraandroid.tbds.common.spannableToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.bodyLargeMuted

@Composable
fun PaymentInfoText(builder: SpannableStringBuilder) {
  androidx.compose.material.Text(
    text = spannableToAnnotatedString(builder),
    style = bodyLargeMuted
  )
}
