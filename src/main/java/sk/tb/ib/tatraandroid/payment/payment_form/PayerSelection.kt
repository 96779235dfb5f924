/*
 * Either no payer or one chosen payer; selectedPayer yields null for None.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

sealed class PayerSelection {

    object None : PayerSelection()

    data class Selected(val payer: PayerBaseV2) : PayerSelection()

    val selectedPayer: PayerBaseV2?
        get() = (this as? Selected)?.payer

}
