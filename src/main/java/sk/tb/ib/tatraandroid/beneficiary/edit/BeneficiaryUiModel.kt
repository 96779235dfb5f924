/*
 * Holds the editable state of a beneficiary form as one input object per field, each with its own
 * length and character validators. The state turns into a Payee for sending, with bank details
 * taken from how the bank was entered and the address left out when it is empty. Rules on the
 * account number text decide whether the beneficiary name and a SWIFT code are required.
 * trimInputs, clear and the required checks all read or change the same shared input objects.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.payment.payment_form.CountryWrapper
import sk.tb.ib.tatraandroid.payment.payment_form.isDomesticAccount
import sk.tb.ib.tatraandroid.payment.payment_form.isForeignAccountNumber
import sk.tb.ib.tatraandroid.payment.payment_form.isIban
import sk.tb.ib.tatraandroid.payment.payment_form.matchesIbanFormat
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.maxLength
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payee.type.BankAddress
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.Country
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeId

import strings.E

/**
 * Each default creates fresh inputs, so copies made by the data class share input objects only
 * when they are passed in explicitly; bankInput starts as the Keyboard variant and country starts
 * with no selection.
 */
data class BeneficiaryUiModel(
    val nickname: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(32),
            Validate.allowedChars(E.a(42955)),
        ),
    ),
    val accountNumber: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(34),
            Validate.allowedChars(E.a(42956)),
        ),
    ),
    val beneficiaryName: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(70),
            Validate.allowedChars(E.a(42957)),
        ),
    ),
    val bankInput: ParcelableInput<SwiftBenefInput> =
        ParcelableInput<SwiftBenefInput>(
            initialParcelable =
            SwiftBenefInput.Keyboard(
                E.a(42958),
            ),
        ),
    val street: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(70),
            Validate.allowedChars(E.a(42956)),
        ),
    ),
    val streetNo: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(16),
            Validate.allowedChars(E.a(42956)),
        ),
    ),
    val city: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(35),
            Validate.allowedChars(E.a(42956)),
        ),
    ),
    val zip: StringInput = StringInput(
        validators =
        arrayOf(
            Validate.maxLength(16),
            Validate.allowedChars(E.a(42956)),
        ),
    ),
    val country: ParcelableInput<CountryWrapper?> =
        ParcelableInput<CountryWrapper?>(
            initialParcelable = null,
        ),
) {
    // Resets error text on every StringInput, but on the two parcelable inputs it sets their text
    // value to null instead.
    fun clear() {
        nickname.setErrorText(null)
        accountNumber.setErrorText(null)
        beneficiaryName.setErrorText(null)
        bankInput.setTextValue(null)
        street.setErrorText(null)
        streetNo.setErrorText(null)
        city.setErrorText(null)
        zip.setErrorText(null)
        country.setTextValue(null)
    }

    // Builds a new Payee on each call; id is passed through as given and may be null.
    fun toPayee(id: PayeeId?): Payee {
        val payee = Payee()
        payee.id = id
        payee.payeeNickname = nickname.text
        payee.payeeAccount = accountNumber.text
        val bank = bankInput.parcelable
        // A manually picked bank fills bankAddress and leaves bankSwift unset; a missing picked
        // country gives a null code and name.
        if (bank is SwiftBenefInput.PickedManually) {
            val swiftAddress = BankAddress()
            swiftAddress.bankName = bank.address.name
            swiftAddress.bankStreet = bank.address.street
            swiftAddress.bankCity = bank.address.city
            val bankCountry = Country()
            bankCountry.code = bank.address.country?.countryCode
            bankCountry.name = bank.address.country?.countryName
            swiftAddress.bankCountry = bankCountry
            payee.bankAddress = swiftAddress
        } else {
            // Any other variant sends its iban text uppercased as the SWIFT value, for example
            // "abcdefgh" becomes "ABCDEFGH".
            payee.bankSwift = bank.iban.uppercase()
        }
        payee.beneficiaryName = beneficiaryName.text
        // Filled every time, but attached to the payee only by the check below; with no country
        // picked its code and name stay null.
        val beneficiaryAddress = BeneficiaryAddress()
        val beneficiaryCountry = Country()
        beneficiaryCountry.code = country.parcelable?.country?.countryCode
        beneficiaryCountry.name = country.parcelable?.country?.countryName
        beneficiaryAddress.beneficiaryCountry = beneficiaryCountry
        beneficiaryAddress.beneficiaryCity = city.text
        beneficiaryAddress.beneficiaryZip = zip.text
        beneficiaryAddress.beneficiaryStreet = street.text
        beneficiaryAddress.beneficiaryStreetNo = streetNo.text
        // the address is only sent when at least one of its parts is filled in
        payee.beneficiaryAddress =
            if (country.parcelable == null &&
                city.text.isNotNullOrEmpty().not() &&
                zip.text.isNotNullOrEmpty().not() &&
                street.text.isNotNullOrEmpty().not() &&
                streetNo.text.isNotNullOrEmpty().not()
            ) {
                null
            } else {
                // If just one part is filled in, such as zip "12345", the whole address is sent
                // with the other parts as typed.
                beneficiaryAddress
            }
        return payee
    }

    // Only an account number that matches the IBAN format and also contains the fixed substring
    // makes the name optional, unless data maps to true; null data counts as false.
    fun isNameMandatory(data: NetworkData<Boolean>?): Boolean {
        return (
            accountNumber.text.matchesIbanFormat() &&
                accountNumber.text.contains(E.a(42960))
            ).not()
                || data?.mapValue { it } == true
    }

    // True only for text that fails the IBAN format check yet passes the domestic account check.
    val isAccountNumberFormatted: Boolean
        get() {
            return !accountNumber.text.matchesIbanFormat() && accountNumber.text.isDomesticAccount()
        }

    // A foreign account number, or an IBAN outside SEPA, is paid through its bank's SWIFT code.
    fun isSwiftRequired(): Boolean = accountNumber.text.let {
        // isSepa is reached only for text that is not a foreign number and passes isIban.
        it.isForeignAccountNumber() || (it.isIban() && !IbanUtils.isSepa(it))
    }

    // Only nickname and beneficiary name are trimmed; toPayee sees the trimmed values only if this
    // runs first.
    fun trimInputs() {
        nickname.setText(nickname.text.trim())
        beneficiaryName.setText(beneficiaryName.text.trim())
    }

    // Replaces the generated data class text and joins fixed labels with each input's own
    // toString.
    override fun toString(): String {
        return E.a(42961) + nickname + E.a(42962) + accountNumber + E.a(42963) + beneficiaryName +
            E.a(42964) + bankInput + E.a(42965) + street + E.a(42966) + streetNo + E.a(42967) + city +
            E.a(42968) + zip + E.a(42969) + country + E.a(42970)
    }
}
