/*
 * Receives scanner results and copies their content into the account number field of the
 * activity's view model. It acts only when the scan format equals one specific format string. Any
 * other format, or a null content, leaves the field unchanged.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.ib.tatraandroid.payment.payment_form.ScannerData
import strings.NativeReporter

class ScannerResultHandler(private val activity: BeneficiaryCreateEditActivity) :
    (ScannerData) -> Unit {

    override fun invoke(scannerData: ScannerData) {
        handleScanResult(
            scannerData
        )
    }

    /**
     * setText on the account number replaces whatever the user had typed before the scan.
     */
    private fun handleScanResult(scannerData: ScannerData) {
        if (scannerData.format == NativeReporter.a(28557)) {
            scannerData.content?.let {
                activity.viewModel.uiModel.accountNumber.setText(it)
            }
        }
    }
}
