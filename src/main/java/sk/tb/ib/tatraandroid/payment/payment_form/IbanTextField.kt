/*
 * Renders a single-line, editable field labelled as IBAN, bound to the model's beneficiaryName
 * input, animating its size changes.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardCapitalization
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.composables.BoundTextField
import sk.tb.mobapp.common.extensions.string

@Composable
private fun IbanTextField(
    model: PaymentUiModel,
    activity: PaymentActivity,
) {
    // Characters capitalization is a hint to the soft keyboard, not a filter, so lowercase text
    // can still reach the input.
    BoundTextField(
        input = model.beneficiaryName,
        modifier = defaultModifier().animateContentSize(),
        label = activity.string(R.string.payment_from_field_iban_label),
        readOnly = false,
        singleLine = true,
        keyboardCapitalization = KeyboardCapitalization.Characters,
    )
}
