/*
 * Forwards each ScannerData it is invoked with to the payment activity's view model through
 * updateScannerData.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

internal class ScannerResultHandler(private val activity: PaymentActivity) : (ScannerData) -> Unit {

    override fun invoke(data: ScannerData) {
        activity.viewModel.updateScannerData(data)
    }
}
