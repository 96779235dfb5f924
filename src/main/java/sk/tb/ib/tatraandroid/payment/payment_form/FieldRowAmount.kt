/*
 * Renders an amount in a form row as regular-weight 14 sp text.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.mobapp.types.Amount

@Composable
fun FieldRowAmount(amount: Amount, negative: Boolean) {
  // The sign is shown only when negative is true.
  AmountText(amount = amount, bold = false, fontSize = 14.sp, showSign = negative)
}
