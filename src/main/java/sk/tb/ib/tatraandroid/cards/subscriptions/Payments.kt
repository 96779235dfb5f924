/*
 * Groups an info text with the payment rows it belongs to.
 */
package sk.tb.ib.tatraandroid.cards.subscriptions

data class Payments(
    val infoText: String,
    val paymentInfos: List<PaymentInfo>
)
