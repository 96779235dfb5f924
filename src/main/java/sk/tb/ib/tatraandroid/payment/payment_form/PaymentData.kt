/*
 * Holds the values of a payment form as an immutable, serializable data class, with Copy as a
 * mutable builder for changing a few of them. toCopy snapshots most fields into a Copy. Its with*
 * methods change a field and return the same Copy for chaining, while its buildWith* methods
 * change one field and build at once. Every build creates a new PaymentData, so its timestamp is
 * the time of that build.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import sk.tb.mobapp.payment.types.PaymentSource
import sk.tb.mobapp.payment.types.SepaPaymentSymbols
import sk.tb.mobapp.payment2.types.Payment2BeneficiaryAddressPrefill
import sk.tb.mobapp.payment2.types.Payment2Charge

data class PaymentData(
    val payerPrefill: PayerPrefill? = null,
    val prefillEnabled: Boolean = true,
    val addressee: Addressee? = null,
    val urgent: Boolean = true,
    val beneficiaryAddressPrefill: Payment2BeneficiaryAddressPrefill? = null,
    val swiftPrefill: SwiftPrefill? = null,
    val amount: BigDecimal? = null,
    val currency: CurrencyWrapper? = null,
    val note: String? = null,
    val symbols: SepaPaymentSymbols? = null,
    val date: Date? = null,
    val charge: Payment2Charge? = null,
    val source: PaymentSource = PaymentSource.SEPA_PAYMENT_FORM,
    val timestamp: Long = System.currentTimeMillis(),
    val externalId: String? = null,
) : Serializable {
    fun toCopy() = Copy(this)

    /**
     * Reachable only through the public PaymentData constructor below; it carries no
     * beneficiaryAddressPrefill, charge or timestamp.
     */
    class Copy private constructor(
        private var payerPrefill: PayerPrefill?,
        private var prefillEnabled: Boolean,
        private var addressee: Addressee?,
        private var urgent: Boolean,
        private var amount: BigDecimal?,
        private var currency: CurrencyWrapper?,
        private var swiftPrefill: SwiftPrefill?,
        private var note: String?,
        private var symbols: SepaPaymentSymbols?,
        private var date: Date?,
        private var source: PaymentSource,
    ) {
        private var externalId: String? = null

        constructor(data: PaymentData) : this(
            data.payerPrefill,
            data.prefillEnabled,
            data.addressee,
            data.urgent,
            data.amount,
            data.currency,
            data.swiftPrefill,
            data.note,
            data.symbols,
            data.date,
            data.source,
        ) {
            externalId = data.externalId
        }

        // Fields that Copy does not hold fall back to the PaymentData defaults:
        // beneficiaryAddressPrefill and charge become null, and timestamp is the current time.
        fun build() = PaymentData(
            payerPrefill, prefillEnabled, addressee, urgent,
            amount = amount,
            currency = currency,
            note = note,
            symbols = symbols,
            date = date,
            source = source,
            swiftPrefill = swiftPrefill,
            externalId = externalId,
        )

        // Each buildWith* leaves the new value stored in this Copy, so a later build on the same
        // Copy keeps it.
        fun buildWithSymbols(s: SepaPaymentSymbols?): PaymentData {
            symbols = s
            return build()
        }

        fun buildWithNote(s: String?): PaymentData {
            note = s
            return build()
        }

        fun buildWithAmount(v: BigDecimal?): PaymentData {
            amount = v
            return build()
        }

        fun withAmountSet(v: BigDecimal?): Copy {
            amount = v
            return this
        }

        fun withSymbolsSet(v: SepaPaymentSymbols?): Copy {
            symbols = v
            return this
        }

        fun withAddressee(v: Addressee?): Copy {
            addressee = v
            return this
        }

        // Wraps a given payer as PayerPrefill.Full; passing null clears the payer prefill.
        fun withPayer(v: PayerBaseV2?): Copy {
            payerPrefill = v?.let { PayerPrefill.Full(it) }
            return this
        }
    }
}
