package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.Country
import sk.tb.mobapp.payment.types.PaymentCalendarType
import sk.tb.mobapp.payment2.types.Payment2BeneficiaryAddressPrefill
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse
import sk.tb.mobapp.payment2.types.Payment2SepaCountry
import strings.NativeReporter

val defaultCurrency = CurrencyWrapper(NativeReporter.get(58353), NativeReporter.get(58354))

/**
 * Gives false when mapValue returns null, and true only when a country with exactly this code has
 * charges hidden.
 */
private fun NetworkData<List<Payment2SepaCountry>>.shouldHideCharges(countryCode: String) = mapValue { countries ->
    countries.any { it.countryCode == countryCode && it.isChargesHidden }
} ?: false

/**
 * A null prefill gives a null address. The country name falls back to its code when the name is
 * missing.
 */
private fun Payment2BeneficiaryAddressPrefill?.toBeneficiaryAddress() = this?.run {
    BeneficiaryAddress().also {
        it.beneficiaryStreet = street
        it.beneficiaryStreetNo = streetNumber
        it.beneficiaryCity = city
        it.beneficiaryZip = postCode
        it.beneficiaryCountry = country?.run {
            Country().also { country ->
                country.name = countryName ?: countryCode
                country.code = countryCode
            }
        }
    }
}

fun List<Payment2SepaCountry>.createPaymentForm(bic: Payment2GetBicByIbanResponse, preferInstant: Boolean): PaymentForm {
    // Instant only when the bank supports it and the caller prefers it; otherwise FOREIGN, even
    // for a SEPA form.
    val calendarType = if (bic.isInstant && preferInstant) PaymentCalendarType.INSTANT else PaymentCalendarType.FOREIGN

    // A matching country outside both the EU and the EEA gets the non-EEA SEPA form.
    return if (any { it.countryCode == bic.countryCode && !it.isEuMember && !it.isEeaMember }) PaymentForm.NOEHPSEPA(calendarType)
    else PaymentForm.SEPA(calendarType)
}

/**
 * Only the receiver is lowercased, so a key holding uppercase letters never matches.
 */
fun String.matchesLowercaseKey() = lowercase() == NativeReporter.get(58359)

fun CurrencyWrapper.isDefaultCurrency() = currencyCode.matchesLowercaseKey()
