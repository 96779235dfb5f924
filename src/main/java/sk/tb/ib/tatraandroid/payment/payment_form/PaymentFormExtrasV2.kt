/*
 * Serializable bundle of payment form data, with optional scanner data and note.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable

data class PaymentFormExtrasV2(
    val paymentData: PaymentData = PaymentData(),
    val scannerData: ScannerData? = null,
    val note: String? = null
) : Serializable
