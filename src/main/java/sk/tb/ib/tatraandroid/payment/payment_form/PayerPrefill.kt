/*
 * Describes how a payer is prefilled: either by account id alone, or by a complete PayerBaseV2
 * that the companion builds from an account balance or card detail.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.types.common.movements.TBAccountId

sealed class PayerPrefill : Serializable {

    data class Id(val accountId: TBAccountId) : PayerPrefill()

    data class Full(val payer: PayerBaseV2) : PayerPrefill()

    companion object {
        fun ofAccount(base: AccountBalanceBase): Full {
            return Full(PayerBaseV2.Account(base))
        }

        fun ofCard(detail: CardDetail): Full {
            return Full(PayerBaseV2.CreditCard(detail))
        }
    }
}
