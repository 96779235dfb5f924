@file:JvmName("PaymentKtxKt")

package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.types.common.movements.Iban

/** The bank's code in a Slovak IBAN (its fifth to eighth characters). */
private const val TB_BANK_CODE = "1100"

/** Whether the IBAN is an account at this bank: a Slovak IBAN that carries the bank's code. */
val Iban.isTBAccount: Boolean
    get() = IbanUtils.normalize(value).let { it.startsWith("SK") && it.length > 8 && it.substring(4, 8) == TB_BANK_CODE }

/**
 * Picks the payer to preselect: the only one when the list holds exactly one,
 * otherwise the first account marked as default, or null when there is none.
 */
fun pickDefaultPayer(accounts: List<PayerBaseV2>): PayerBaseV2? =
    accounts.singleOrNull() ?: accounts.firstOrNull { it is PayerBaseV2.Account && it.balance.isIsDefault }

/** Wraps a nullable [PayerBaseV2] in a [PayerSelection]. */
internal fun PayerBaseV2?.toSelection(): PayerSelection =
    if (this != null) PayerSelection.Selected(this) else PayerSelection.None

/**
 * Only a Full prefill carries a payer object. An Id prefill or null gives None.
 */
fun PayerPrefill?.toSelection(): PayerSelection = when (this) {
    is PayerPrefill.Full -> PayerSelection.Selected(payer)
    else -> PayerSelection.None
}
