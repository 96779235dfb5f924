/*
 * Models who a payment goes to: a RecipientType holding a raw account string, or a BeneficiaryType
 * wrapping a payee, each with an optional label. The companion builds instances. The shared
 * members branch on the subtype to derive a display name, a lookup identifier, an IBAN, a
 * description and a SWIFT prefill, and several of them consult AppDataStore. Equality compares
 * only the value or the payee id, never the label.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.beneficiaryName
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.accountNumber
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.displayNickname
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.iban
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeAccount
import sk.tb.mobapp.payee.type.PayeeBase
import sk.tb.mobapp.payee.type.PayeeTemplate
import sk.tb.mobapp.payment.types.PaymentSource
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * label defaults to null here. Both subclasses override it to return their private reference, so
 * label is the only way to read that reference.
 */
sealed class Addressee(open val label: String? = null) : Parcelable, Serializable {

    companion object {
        @JvmStatic
        fun recipientFromIban(iban: Iban, reference: String? = null): RecipientType =
            RecipientType(iban.value, reference)

        /**
         * Converts the account id to its IBAN string and passes no reference, so the label is
         * null.
         */
        fun recipientFromAccount(account: TBAccountId): RecipientType =
            RecipientType(account.asIban().value)

        fun createRecipient(value: String, reference: String?): RecipientType =
            RecipientType(value, reference)

        @JvmStatic
        fun createBeneficiary(payee: PayeeBase, reference: String?): BeneficiaryType =
            BeneficiaryType(payee, reference)
    }

    /**
     * Beneficiary of the payment; backed by a [sk.tb.mobapp.payee.type.PayeeBase].
     */
    @Parcelize
    data class BeneficiaryType(val payee: PayeeBase, private val reference: String? = null) : Addressee() {
        override val label: String? get() = reference
    }

    /**
     * Recipient of the payment; backed by an account value and an optional label
     */
    @Parcelize
    data class RecipientType(val value: String, private val reference: String? = null) : Addressee() {
        override val label: String? get() = reference
    }

    /**
     * Name displayed to the user.
     */
    fun displayName(paymentSource: PaymentSource, store: AppDataStore): String? {
        // The payee's name is used only when the label is blank and the addressee wraps a Payee.
        // Templates and payee accounts fall to the label branch and so yield null.
        val name = if (label.isNullOrBlank() && this is BeneficiaryType && payee is Payee) {
            when (paymentSource) {
                PaymentSource.BARCODE_EPC,
                PaymentSource.PAYMENT_LINK,
                PaymentSource.BARCODE_CZQR,
                PaymentSource.BARCODE_BYSQUARE -> {
                    // scanned or linked payments show the payee's name only for already saved addressees
                    this.payee.beneficiaryName.takeIf { isSaved(store) }
                }
                else -> this.payee.beneficiaryName
            }
        } else {
            // A blank label becomes null here; for example, a label of "  " gives null.
            if (!label.isNullOrBlank()) label else null
        }
        // Drops an empty name from either branch, such as an empty beneficiaryName.
        return name.takeIf(String?::isNotNullOrEmpty)
    }

    /**
     * Whether the addressee's identifier is found in AppDataStore
     */
    fun isSaved(store: AppDataStore) = store.findPayee(identifier, true) != null

    /**
     * Whether the addressee is a payee template that carries payment symbols.
     */
    val hasPaymentSymbols: Boolean
        get() = this is BeneficiaryType && (payee as? PayeeTemplate)?.paymentSymbols != null

    /**
     * The value used to look the addressee up in AppDataStore
     */
    val identifier: String?
        get() = when (this) {
            is RecipientType -> value
            is BeneficiaryType -> payee.accountNumber
        }

    /**
     * A recipient yields an IBAN only when its value passes isValidIban. A beneficiary returns the
     * payee's own iban.
     */
    fun toIban(): Iban? = when (this) {
        is RecipientType -> if (value.isValidIban()) IbanUtils.asIban(value) else null
        is BeneficiaryType -> payee.iban
    }

    /**
     * Identification of the counterparty to the user
     */
    fun describe(store: AppDataStore): String? = when (this) {
        is RecipientType -> store.findPayeesByAccount(this.value)?.singleOrNull()?.displayNickname
            ?: if (this.value.isValidIban() && IbanUtils.isIbanCZ(IbanUtils.asIban(this.value))) {
                // Reached when no single saved payee matches the value, either none or several. A
                // valid Czech IBAN is then shown as a formatted account number.
                IbanUtils.toFormattedAccountNumber(IbanUtils.asAccountNumber(this.value))
            } else {
                this.value
            }

        is BeneficiaryType -> payee.displayNickname
    }

    /**
     * Because these are final, the data subclasses generate no equals or hashCode of their own. So
     * RecipientType("X", "a") equals RecipientType("X", "b").
     */
    final override fun equals(other: Any?): Boolean {
        return if (other is Addressee) sameAs(other) else super.equals(other)
    }

    final override fun hashCode(): Int {
        // Depends only on the subclass, which stays consistent with equals, since equal addressees
        // always share a subclass.
        return javaClass.hashCode()
    }

    // a variant of equals() which ignores label
    private fun sameAs(other: Addressee) = when (other) {
        is RecipientType -> this is RecipientType && other.value == this.value
        is BeneficiaryType -> this is BeneficiaryType && other.payee.id == this.payee.id
    }

    val isTemplate get() = this is BeneficiaryType && this.payee is PayeeTemplate

    /**
     * Prefers the payee's non-empty bankSwift, then its bankAddress. Recipients, templates and
     * payee accounts give null.
     */
    fun createSwiftPrefill(): SwiftPrefill? = when (this) {
        is BeneficiaryType -> when (payee) {
            is Payee ->
                payee.bankSwift.takeIf { it.isNotNullOrEmpty() }?.let { SwiftPrefill.Simple(it) }
                    ?: payee.bankAddress?.let { SwiftPrefill.BankAddressBenef(it) }
            is PayeeTemplate -> null
            is PayeeAccount -> null
            else -> null
        }
        is RecipientType -> null
    }

}
