/*
 * Extension properties read the same details from the three payee kinds, Payee, PayeeAccount and
 * PayeeTemplate, so lists and search can treat them alike. Each one branches on the subtype, with
 * a fallback for any other PayeeBase. matchesSearch normalizes the query once and checks the name,
 * nickname and account number. It then checks fields found only on Payee (bank SWIFT and
 * addresses) or only on PayeeTemplate (payment description).
 */
package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

import sk.tb.ib.tatraandroid.common.containsNormalized
import sk.tb.ib.tatraandroid.payment.payment_form.isValidIban
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeAccount
import sk.tb.mobapp.payee.type.PayeeBase
import sk.tb.mobapp.payee.type.PayeeTemplate
import sk.tb.mobapp.types.common.movements.Iban

import strings.NativeReporter

/**
 * PayeeAccount and unknown types give null, and matchesSearch still passes that value to
 * containsNormalized.
 */
val PayeeBase.beneficiaryName: String?
    get() = when (this) {
        is Payee -> beneficiaryName
        is PayeeAccount -> null
        is PayeeTemplate -> beneficiaryName
        else -> null
    }

val PayeeBase.displayNickname
    get() = when (this) {
        is Payee -> payeeNickname
        is PayeeAccount -> nickname
        is PayeeTemplate -> nickname
        else -> NativeReporter.get(38189)
    }

/**
 * Never null: a missing account on a Payee or template, or an unknown type, falls back to the same
 * constant text.
 */
val PayeeBase.accountNumber: String
    get() = when (this) {
        is Payee -> payeeAccount ?: NativeReporter.get(38182)
        is PayeeAccount -> id.id.asIban().value
        is PayeeTemplate -> account ?: NativeReporter.get(38182)
        else -> NativeReporter.get(38182)
    }
/**
 * Free-text account fields are parsed only after isValidIban accepts them, so a non-IBAN account
 * yields null instead of reaching parseIban. PayeeAccount ids convert directly.
 */
val PayeeBase.iban: Iban?
    get() = when (this) {
        is Payee -> {
            if (payeeAccount.isValidIban()) {
                IbanUtils.parseIban(payeeAccount)
            } else {
                null
            }
        }
        is PayeeAccount -> {
            id.id.asIban()
        }
        is PayeeTemplate -> {
            if (account.isValidIban()) {
                IbanUtils.parseIban(account)
            } else {
                null
            }
        }
        else -> null
    }
val PayeeBase.ibanString
    get() = iban?.value
        ?: NativeReporter.get(38185)

/**
 * Declared on the nullable receiver, so a null payee counts as having no IBAN.
 */
val PayeeBase?.hasIban
    get() = this?.iban != null
/**
 * Unknown payee types are treated as allowing standing orders.
 */
val PayeeBase.standingOrderAllowed: Boolean
    get() = when (this) {
        is Payee -> standingOrderAllowed
        is PayeeAccount -> this.isStandingOrderAllowed
        is PayeeTemplate -> this.standingOrderAllowed
        else -> true
    }

fun PayeeBase.matchesSearch(
    search: String
): Boolean {
    // When normalize returns null for the query, every payee matches, so the search filter keeps
    // the whole list.
    val normalizedSearch = FormattingUtils.normalize(search)
        ?: return true

    return beneficiaryName.containsNormalized(normalizedSearch)
            || displayNickname.containsNormalized(normalizedSearch)
            || accountNumber.containsNormalized(normalizedSearch)
            || when (this) {
        is Payee -> {
            // A missing beneficiary or bank address counts as no match for that group through the
            // elvis fallback. The remaining checks still run.
            bankSwift.containsNormalized(normalizedSearch)
                    || beneficiaryAddress?.let { address ->
                address.beneficiaryCity.containsNormalized(normalizedSearch)
                        || address.beneficiaryStreet.containsNormalized(normalizedSearch)
                        || address.beneficiaryStreetNo.containsNormalized(normalizedSearch)
                        || address.beneficiaryCountry.name.containsNormalized(normalizedSearch)
                        || address.beneficiaryCountry.code.containsNormalized(normalizedSearch)
                        || address.beneficiaryZip.containsNormalized(normalizedSearch)
            } ?: false
                    || bankAddress?.let { address ->
                address.bankCity.containsNormalized(normalizedSearch)
                        || address.bankStreet.containsNormalized(normalizedSearch)
                        || address.bankCountry.name.containsNormalized(normalizedSearch)
                        || address.bankCountry.code.containsNormalized(normalizedSearch)
            } ?: false
        }

        is PayeeTemplate -> {
            // Templates also match on their payment description, while PayeeAccount and other
            // types have no extra fields to check.
            paymentDescription.containsNormalized(normalizedSearch)
        }

        else -> false
    }
}
