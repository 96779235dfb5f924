/*
 * Shows plain text in a form row in the shared bodyLarge style.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable

import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge

@Composable
fun FieldRowText(text: String) {
  androidx.compose.material.Text(
    text = text,
    style = bodyLarge
  )
}
