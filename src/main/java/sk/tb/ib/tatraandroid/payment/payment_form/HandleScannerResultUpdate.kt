/*
 * Reacts to a fresh scanner result on the payment form by branching on its kind. A barcode can
 * show a response message and fill the pending payment data, an e-commerce result hands off to the
 * e-commerce payment screen, an IBAN result selects the addressee, and an e-commerce failure shows
 * an error dialog. The caller passes the last handled result as shared state, and timestamps are
 * compared against it so that a result is acted on once. The result is stored only after its
 * branch has run.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.checkedValue
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.ecommerce.PaymentECommerceActivity
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource
import sk.tb.mobapp.payment.types.PaymentSource
import strings.E

fun handleScannerResultUpdate(
    lastScannerResult: MutableState<ScannerResultV2?>,
    scannerResult: ScannerResultV2,
    activity: PaymentActivity,
    model: PaymentUiModel,
    dataState: MutableState<PaymentData?>,
) {
    // A result that was already handled is not processed again
    if (
        lastScannerResult.value?.timestamp == scannerResult.timestamp
    ) {
        return
    }

    when (scannerResult) {
        is ScannerResultV2.BarcodeResult -> {
            val message = scannerResult.response.message
            // A null or blank message shows no dialog, and the payment data below is applied
            // either way.
            if (!message.isNullOrBlank()) {
                showMessageDialog(
                    activity = activity,
                    title = activity.string(R.string.payment_from_qr_response_title),
                    message = message,
                    positiveButton = 2131953534 to {},
                )
            }
            val barcodePaymentRequest = scannerResult.response.barcodePaymentRequest
            if (barcodePaymentRequest != null) {
                barcodeToPaymentData(barcodePaymentRequest, activity.store)?.let {
                    // The barcode's own payer prefill wins. Only when it is null is the currently
                    // selected payer wrapped as a full prefill, and with no payer selected the
                    // prefill stays null.
                    val builtPayerPrefill = it.payerPrefill ?: activity.viewModel.uiModel.payer.value?.let {
                        PayerPrefill.Full(it)
                    }
                    // Writing dataState hands the data to the form with urgent always forced off.
                    // Nothing is written when barcodeToPaymentData yields null.
                    dataState.value = checkedValue(
                        it.copy(payerPrefill = builtPayerPrefill, urgent = false),
                        E.a(61864),
                    )
                }
            }
        }

        is ScannerResultV2.Unknown -> Unit
        is ScannerResultV2.EcommerceFail -> {
            showErrorDialog(
                activity = activity,
                message = activity.string(R.string.payment_from_qr_egs_failed),
            )
        }

        is ScannerResultV2.EcommerceResult -> {
            (activity.application as TatraApp)
                .clearActivities(
                    setOf(PaymentActivity::class.java, PaymentLsSetupActivity::class.java),
                )
            // The payment and setup activities are cleared before this start. The new screen gets
            // the scanned session id and, if a payer is selected, that payer as the caller
            // account.
            PaymentECommerceActivity.start(
                activity = activity,
                sessionId = scannerResult.result.id,
                eCommercePaymentSource = ECommercePaymentSource.QR,
                callerAccount = activity.viewModel.uiModel.payer.value?.toPayerBase(),
            )
        }

        is ScannerResultV2.IbanResult -> {
            // The source is set before the addressee autofill runs, so the prefilled form already
            // carries this source.
            model.paymentSource = PaymentSource.BARCODE_POST_IBAN
            activity.addresseeSelected(
                addressee = scannerResult.addressee,
                autoFill = true,
                model = model,
            )
        }
    }

    // Unknown is never recorded, so the previously handled result stays in place and an Unknown
    // cannot block a later result that has the same timestamp.
    if (scannerResult !is ScannerResultV2.Unknown) {
        lastScannerResult.value = scannerResult
    }
}
