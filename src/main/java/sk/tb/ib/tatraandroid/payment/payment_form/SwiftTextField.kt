/*
 * Renders the SWIFT code input of the payment form. Typed text goes back into the model as a
 * keyboard-sourced SwiftInput, which also carries the current account number. The trailing icon
 * opens a bank selection screen seeded with the current input. The error text comes from the
 * model's swift state.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import strings.E

@Composable
internal fun SwiftTextField(
    swiftInput: SwiftInput,
    model: PaymentUiModel,
    context: Context,
    focusManager: FocusManager,
    activity: PaymentActivity,
) {
    TbdsTextField(
        modifier = defaultModifier(),
        value = swiftInput.value,
        onValueChange = {
            if (it.length <= 20) {
                // Text longer than 20 characters is dropped and the previous value kept. Accepted
                // text is uppercased here because the keyboard applies no capitalization, so
                // "abcd" is stored as "ABCD".
                val swiftData =
                    SwiftInput.Keyboard(
                        swift = it.uppercase(),
                        accountNumber = model.accountNumber.text,
                    )
                // Assigning parcelable replaces the whole swift state, so the stored account
                // number is the one present at the moment of typing.
                model.swift.parcelable = swiftData
            }
        },
        trailingIcon = {
            TbdsIcon(
                2131231331,
                modifier =
                    defaultModifier()
                        .size(20.dp)
                        .clickable {
                            // Focus is cleared first, so no form field stays focused while the
                            // selection screen is open.
                            focusManager.clearFocus()
                            // The selection screen receives the current input as bank details form
                            // data, plus a marker that it was started from a payment.
                            activity.swiftSelectionLauncher.launch {
                                putExtra(
                                    E.a(47614),
                                    swiftInput.toBankDetailsFormData(),
                                )
                                putExtra(
                                    E.a(47615),
                                    SwiftBankStartedFrom.PAYMENT,
                                )
                            }
                        },
                contentDescription = stringResource(R.string.payment_from_field_swift_ctx),
            )
        },
        label = stringResource(R.string.payment_from_field_swift_ctx),
        error = model.swift.resolveText(context),
        singleLine = true,
        keyboardCapitalization = KeyboardCapitalization.None,
    )
}
