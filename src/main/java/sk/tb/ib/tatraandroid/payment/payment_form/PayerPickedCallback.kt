/*
 * Callable that stores a picked payer into the given parcelable input by assigning its parcelable
 * value directly.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput

internal class PayerPickedCallback(private val input : ParcelableInput<PayerBaseV2?>) : (PayerBaseV2) -> Unit {
    override fun invoke(payer: PayerBaseV2) {
        input.parcelable = payer
    }
}
