/*
 * Plain data for one payment entry shown in the subscriptions screen.
 */
package sk.tb.ib.tatraandroid.cards.subscriptions

import java.util.Date

import sk.tb.mobapp.types.Amount

data class PaymentInfo(
    val icon: String,
    val name: String,
    val amount: Amount,
    val lastMovement: Date
)
