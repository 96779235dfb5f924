@file:JvmName("PaymentFormExtrasV2Kt")

package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.checkedValue
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.payment.types.BarcodePaymentRequest
import sk.tb.mobapp.payment.types.PaymentSource
import sk.tb.mobapp.payment.types.PrefilledPayment
import strings.E

/**
 * Converts a [PrefilledPayment] into the form's [PaymentData].
 *
 *  - [PrefilledPayment.sourceAccount] becomes a full payer prefill when [store] knows
 *    the account's balance, otherwise it is kept as an id only.
 *  - [PrefilledPayment.accountNumber] is resolved to an [Addressee] through [store].
 *  - A missing payment source defaults to [PaymentSource.SEPA_PAYMENT_FORM].
 */
fun prefilledPaymentToData(
    payment: PrefilledPayment,
    store: AppDataStore
): PaymentData {
    // Null when no source account is given. An account the store has no balance for still keeps
    // its id.
    val sourcePrefill: PayerPrefill? = payment.sourceAccount?.let { src ->
        store.findAccountBalance(src)?.let { PayerPrefill.Full(PayerBaseV2.Account(it)) }
            ?: PayerPrefill.Id(src)
    }
    // Null when there is no account number. The recipient name goes into the lookup along with the
    // number.
    val destinationPrefill = payment.accountNumber?.let { store.findAddressee(it.value, payment.recipientAccountName) }
    val currentDate = payment.postingDate
    // The currency is wrapped only when both the amount-with-currency and its currency are
    // present. The same value fills both wrapper slots.
    val amountCurrency = payment.amountWithCurrency?.let { c -> c.currency?.let { CurrencyWrapper(it, it) } }
    // The amount can be set even when no currency could be built above.
    val amount = payment.amountWithCurrency?.value
    val remittance = payment.description
    val symbols = payment.paymentSymbols
    // Only a non-empty swift code is prefilled.
    val swiftPrefill = payment.swift.takeIf { it.isNotNullOrEmpty() }?.let { SwiftPrefill.Simple(it) }
    return checkedValue(
        PaymentData(
            payerPrefill = sourcePrefill,
            addressee = destinationPrefill,
            swiftPrefill = swiftPrefill,
            amount = amount,
            currency = amountCurrency,
            note = remittance,
            symbols = symbols,
            date = currentDate,
            source = payment.paymentSource ?: PaymentSource.SEPA_PAYMENT_FORM
        ),
        E.a(33639)
    )!!
}

/**
 * The payment that a scanned code describes, as the server decoded it: the IBAN's saved payee (else
 * the IBAN as a recipient named as the code names it), amount and currency, message, symbols and
 * due date. Null when the code carries no IBAN.
 */
fun barcodeToPaymentData(request: BarcodePaymentRequest, store: AppDataStore): PaymentData? {
    val iban = request.iban ?: return null
    return PaymentData(
        addressee = store.findAddressee(iban.value, request.beneficiaryName),
        amount = request.amount?.value,
        currency = request.amount?.currency?.let { CurrencyWrapper(it, it) },
        note = request.message,
        symbols = request.paymentSymbols,
        date = request.dueDate,
    )
}
