/*
 * Models the payment source as either an account balance or a card. Each subclass derives payerId
 * and currency from the object it wraps by default. The shared getters branch on the subtype, so
 * callers need no casts, and toPayerBase converts back to PayerBase.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.common.movements.TBAccountId

sealed class PayerBaseV2 : Serializable, Parcelable {

	/**
	 * The defaults let the one-argument constructor, which fromBalance and PayerPrefill use, fill
	 * the id and currency from the balance.
	 */
	@Parcelize
	data class Account(
		val balance: AccountBalanceBase,
		val accountId: String = balance.accountId.value,
		override val currency: String = balance.currency
	) : PayerBaseV2() {
		override val payerId: String
			get() = accountId
	}

	@Parcelize
	data class CreditCard(
		val card: Card,
		val cardId: String = card.cardId.toString(),
		override val currency: String = card.balanceCurrency
	) : PayerBaseV2() {
		override val payerId: String
			get() = cardId
	}

	val isCreditCard: Boolean get() = this is CreditCard

	val isEdiPayer2: Boolean get() = this is Account && this.balance.isEdiPayer

	val isSavingAccount: Boolean get() = this is Account && this.balance is AccountBalanceSaving

	val isSavingOrEdi: Boolean get() = this.isSavingAccount || this.isEdiPayer2

	/**
	 * Cards carry no IBAN or account id, so both getters return null for CreditCard.
	 */
	val iban2: Iban?
		get() = when (this) {
			is Account -> this.balance.iban
			is CreditCard -> null
		}

	val accountId2: TBAccountId?
		get() = when (this) {
			is Account -> this.balance.accountId
			is CreditCard -> null
		}

	abstract val currency: String

	abstract val payerId: String

	fun toPayerBase(): PayerBase {
		return when(this) {
			is Account -> PayerBase(balance)
			is CreditCard -> PayerBase(card)
		}
	}

	companion object {
		/**
		 * A null balance gives null.
		 */
		@JvmStatic
		fun fromBalance(base: AccountBalanceBase?): Account? {
			return base?.let(PayerBaseV2::Account)
		}
	}
}
