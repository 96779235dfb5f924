package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.common.checkedValue
import strings.E

fun initViewUpdate(
    dataState: MutableState<PaymentData?>,
    activity: PaymentActivity,
    model: PaymentUiModel,
    payerPrefill: MutableState<PayerPrefill?>,
) {
    checkedValue(dataState.value, E.a(31839))?.let {
        activity.fillForm(model, it, payerPrefill, activity.store)
        // The pending data fills the form once and is then cleared, so later updates skip it.
        dataState.value = null
    }
}
