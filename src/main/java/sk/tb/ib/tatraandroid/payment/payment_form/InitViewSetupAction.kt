/*
 * Seeds the form from the activity's launch extras. It copies the payment data and that data's
 * payer prefill into shared state, and forwards scanner data to the view model only when some is
 * present. Each call returns 1.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState

private class InitViewSetupAction(
    private val dataState: MutableState<PaymentData?>,
    private val activity: PaymentActivity,
    private val payerPrefill: MutableState<PayerPrefill?>,
) : () -> Int {
    override fun invoke(): Int {
        dataState.value = activity.formExtras.paymentData
        payerPrefill.value = activity.formExtras.paymentData.payerPrefill
        activity.formExtras.scannerData?.let { scannerData ->
            activity.viewModel.updateScannerData(
                scannerData,
            )
        }
        return 1
    }
}
