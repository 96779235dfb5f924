/*
 * Renders the payment date picker by passing the network state and form settings to the activity's
 * DateSection; a picked date comes back through PaymentDateSelected and is written into
 * model.date.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.common.NetworkData

class PaymentDateSection(
    private val activity: PaymentActivity,
    private val state: State<Any>,
    private val model: PaymentUiModel,
    private val form: PaymentForm,
    private val showCalendar: MutableState<Boolean>,
    private val showTime: MutableState<Boolean>,
    private val manager: FocusManager

) {

    @Composable
    operator fun invoke() {
        // state.value must hold a NetworkData, or the cast throws ClassCastException.
        activity.DateSection(
            state.value as NetworkData<*>,
            model.date,
            form.calendarType,
            showCalendar,
            showTime,
            manager,
            PaymentDateSelected(model)
        )
    }

}
