/*
 * Fills in a default payer once the payer list has loaded, but only when none is chosen yet, no
 * payer prefill was supplied and prefill is enabled.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.State
import sk.tb.ib.tatraandroid.common.NetworkData

fun prefillPayer(
    state: State<NetworkData<*>?>,
    model: PaymentUiModel,
    data: PaymentData
) {
    if (state.value is NetworkData.Value<*> && model.payer.parcelable == null && data.payerPrefill == null && data.prefillEnabled) {
        val input = model.payer
        val value: List<PayerBaseV2> = (state.value as NetworkData.Value<List<PayerBaseV2>>).value
        input.parcelable = pickDefaultPayer(value)
    }
}
