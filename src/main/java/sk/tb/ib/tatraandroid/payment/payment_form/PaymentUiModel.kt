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

/**
 * Every field is a mutable input object that reset() and clearErrors() change in place. copy() is
 * shallow, so a copy shares these inputs with the original, and changing one changes both.
 */
@Parcelize
data class PaymentUiModel (
    val accountInput: ParcelableInput<Parcelable?> = ParcelableInput(null),
    val ibanInput: StringInput = StringInput(arrayOf(Validate.maxLength(34), Validate.allowedChars(E.a(41684)))),
    val nameInput: StringInput = StringInput(arrayOf(Validate.maxLength(70), Validate.allowedChars(E.a(41685)))),
    val swiftInput: ParcelableInput<SwiftInput> = ParcelableInput(SwiftInput.Keyboard(E.a(41686), E.a(41687))),
    val addressInput: StringInput = StringInput(arrayOf(Validate.money())),
    val currencyInput: ParcelableInput<CurrencyWrapper> = ParcelableInput(defaultCurrency),
    val amountInput: ParcelableInput<Parcelable?> = ParcelableInput(null),
    val dateInput: ParcelableInput<Parcelable?> = ParcelableInput(null),
    val messageInput: StringInput = StringInput(arrayOf(Validate.maxLength(140), Validate.allowedChars(E.a(41688)))),
    val symbols: SymbolsUiModel = SymbolsUiModel(),
    val referenceInput: StringInput = StringInput(arrayOf(Validate.maxLength(70), Validate.allowedChars(E.a(41684)))),
    val variableSymbolInput: StringInput = StringInput(arrayOf(Validate.maxLength(16), Validate.allowedChars(E.a(41684)))),
    val specificSymbolInput: StringInput = StringInput(arrayOf(Validate.maxLength(35), Validate.allowedChars(E.a(41684)))),
    val constantSymbolInput: StringInput = StringInput(arrayOf(Validate.maxLength(16), Validate.allowedChars(E.a(41684)))),
    val dueDateInput: ParcelableInput<Parcelable?> = ParcelableInput(null),
    val notificationInput: ParcelableInput<Parcelable?> = ParcelableInput(null),
    var paymentSource: PaymentSource = PaymentSource.SEPA_PAYMENT_FORM
) : Parcelable {

    // Clears the form in place, so anyone holding this instance sees the change. Currency goes
    // back to defaultCurrency instead of null. paymentSource returns to the constructor
    // default. The nested symbols fields are cleared as well. accountInput is left unchanged.
    fun reset() {
        dateInput.parcelable = null
        ibanInput.setText(E.a(41689))
        nameInput.setText(E.a(41689))
        swiftInput.parcelable = SwiftInput.Keyboard(E.a(41690), E.a(41691))
        addressInput.setText(E.a(41689))
        currencyInput.parcelable = defaultCurrency
        amountInput.parcelable = null
        dateInput.parcelable = null
        messageInput.setText(E.a(41689))
        symbols.variableSymbol.setText(E.a(41689))
        symbols.constantSymbol.setText(E.a(41689))
        symbols.specificSymbol.setText(E.a(41689))
        symbols.paymentNote.setText(E.a(41689))
        referenceInput.setText(E.a(41689))
        variableSymbolInput.setText(E.a(41689))
        specificSymbolInput.setText(E.a(41689))
        constantSymbolInput.setText(E.a(41689))
        dueDateInput.parcelable = null
        notificationInput.parcelable = null
        paymentSource = PaymentSource.SEPA_PAYMENT_FORM
    }

    // Text fields drop their error through setErrorText(null). Parcelable fields get null through
    // setTextValue instead. accountInput is not included.
    fun clearErrors() {
        ibanInput.setErrorText(null)
        nameInput.setErrorText(null)
        swiftInput.setTextValue(null)
        addressInput.setErrorText(null)
        currencyInput.setTextValue(null)
        amountInput.setTextValue(null)
        dateInput.setTextValue(null)
        messageInput.setErrorText(null)
        symbols.variableSymbol.setErrorText(null)
        symbols.constantSymbol.setErrorText(null)
        symbols.specificSymbol.setErrorText(null)
        symbols.paymentNote.setErrorText(null)
        referenceInput.setErrorText(null)
        variableSymbolInput.setErrorText(null)
        specificSymbolInput.setErrorText(null)
        constantSymbolInput.setErrorText(null)
        dueDateInput.setTextValue(null)
        notificationInput.setTextValue(null)
    }
}
