/*
 * Consumes pending payment data. When checkedValue yields data, the form is prefilled once and the
 * state is cleared, so the same data is never applied twice.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.common.checkedValue
import strings.E

fun initViewUpdate(
    dataState: MutableState<PaymentData?>,
    activity: PaymentActivity,
    model: PaymentUiModel,
    dateInitialized: MutableState<Boolean>,
) {
    checkedValue(dataState.value, E.a(31839))?.let {
        activity.prefillForm(model, it, dateInitialized, activity.store)
        dataState.value = null
    }
}
