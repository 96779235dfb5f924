/*
 * Holds the state of a payment form as one parcelable object with one input wrapper per field.
 * Free-text fields are StringInput instances built with a maxLength limit and an allowed-character
 * rule, except amount, which uses money(). Selections such as addressee, swift, currency, date,
 * country and charges are ParcelableInput wrappers around a value. reset and clearErrors change
 * these wrappers in place rather than building a new model, so a copy() made earlier shares them
 * and sees the same changes.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.maxLength
import sk.tb.ib.tatraandroid.tbds.common.money
import sk.tb.mobapp.payment.types.PaymentSource
import strings.E

@Parcelize
data class PaymentUiModel (
    val payer: ParcelableInput<PayerBaseV2?> = ParcelableInput(null),
    val addressee: ParcelableInput<Addressee?> = ParcelableInput(null),
    val accountNumber: StringInput = StringInput(arrayOf(Validate.maxLength(34), Validate.allowedChars(E.a(41684)))),
    val beneficiaryName: StringInput = StringInput(arrayOf(Validate.maxLength(70), Validate.allowedChars(E.a(41685)))),
    val swift: ParcelableInput<SwiftInput> = ParcelableInput(SwiftInput.Keyboard(E.a(41686), E.a(41687))),
    val amount: StringInput = StringInput(arrayOf(Validate.money())),
    val currency: ParcelableInput<CurrencyWrapper> = ParcelableInput(defaultCurrency),
    val date: ParcelableInput<DateWrapper?> = ParcelableInput(null),
    val description: StringInput = StringInput(arrayOf(Validate.maxLength(140), Validate.allowedChars(E.a(41688)))),
    val symbols: SymbolsUiModel = SymbolsUiModel(),
    val street: StringInput = StringInput(arrayOf(Validate.maxLength(70), Validate.allowedChars(E.a(42956)))),
    val streetNumber: StringInput = StringInput(arrayOf(Validate.maxLength(16), Validate.allowedChars(E.a(42956)))),
    val city: StringInput = StringInput(arrayOf(Validate.maxLength(35), Validate.allowedChars(E.a(42956)))),
    val zip: StringInput = StringInput(arrayOf(Validate.maxLength(16), Validate.allowedChars(E.a(42956)))),
    val country: ParcelableInput<CountryWrapper?> = ParcelableInput(null),
    val charges: ParcelableInput<ForpChargesWrapper?> = ParcelableInput(null),
    var paymentSource: PaymentSource = PaymentSource.SEPA_PAYMENT_FORM,
    var externalId: String? = null
) : Parcelable {

    // Clears the form in place, so anyone holding this instance sees the change. Currency goes
    // back to defaultCurrency instead of null. paymentSource returns to the constructor
    // default. The nested symbols fields are cleared as well. The payer is left unchanged.
    fun reset() {
        addressee.parcelable = null
        // Text fields are emptied through setText on the existing StringInput, so the validator
        // arrays given in the constructor remain attached after a reset.
        accountNumber.setText(E.a(41689))
        beneficiaryName.setText(E.a(41689))
        // swift is typed non-null, so it gets a fresh Keyboard value rather than null, unlike the
        // other selections.
        swift.parcelable = SwiftInput.Keyboard(E.a(41690), E.a(41691))
        amount.setText(E.a(41689))
        currency.parcelable = defaultCurrency
        date.parcelable = null
        description.setText(E.a(41689))
        symbols.clearAll()
        street.setText(E.a(41689))
        streetNumber.setText(E.a(41689))
        city.setText(E.a(41689))
        zip.setText(E.a(41689))
        country.parcelable = null
        charges.parcelable = null
        paymentSource = PaymentSource.SEPA_PAYMENT_FORM
    }

    // Text fields drop their error through setErrorText(null). Parcelable fields get null through
    // setTextValue instead. The payer is not included.
    fun clearErrors() {
        addressee.setTextValue(null)
        accountNumber.setErrorText(null)
        beneficiaryName.setErrorText(null)
        swift.setTextValue(null)
        amount.setErrorText(null)
        currency.setTextValue(null)
        date.setTextValue(null)
        description.setErrorText(null)
        // Each symbols field is cleared by name here, unlike reset, which calls clearAll, so a
        // field added to SymbolsUiModel keeps its error unless it is added here too.
        symbols.variableSymbol.setErrorText(null)
        symbols.constantSymbol.setErrorText(null)
        symbols.specificSymbol.setErrorText(null)
        symbols.reference.setErrorText(null)
        street.setErrorText(null)
        streetNumber.setErrorText(null)
        city.setErrorText(null)
        zip.setErrorText(null)
        country.setTextValue(null)
        charges.setTextValue(null)
    }
}
