/*
 * Shows a multi-line message field bound to model.description, with sentence capitalization. On
 * MAFP forms the field has no keyboard action. On every other form, Next is handled by
 * PaymentNextFieldFocus, which may open the calendar before it moves focus.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.CoroutineScope
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.composables.BoundTextField
import sk.tb.ib.tatraandroid.tbds.composables.Next
import sk.tb.mobapp.common.extensions.string

class PaymentNextField(
    private val model: PaymentUiModel,
    private val activity: PaymentActivity,
    private val showCalendar: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val form: PaymentForm
) {

    @Composable
    operator fun invoke() {
        // Each composition builds a new Next action and focus handler, and both share the caller's
        // showCalendar flag and coroutine scope.
        BoundTextField(
            input = model.description,
            action =
            if (form is PaymentForm.MAFP) null
            else
                Next(PaymentNextFieldFocus(activity, showCalendar, scope)),
            label = activity.string(R.string.hint_payment_message),
            singleLine = false,
            keyboardCapitalization = KeyboardCapitalization.Sentences
        )
    }

}
