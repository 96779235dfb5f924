/*
 * Holds the payment-form inputs for the variable, constant and specific symbols and a free
 * reference, each a StringInput with its own validators, and can be passed through a Parcel. The
 * symbols can be cleared together, have their errors reset, or be joined into a summary string.
 * The reference is compared with that summary to tell a typed reference from a generated one.
 * Equality and hashing are defined over the four inputs.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.constantSymbol
import sk.tb.ib.tatraandroid.tbds.common.emojiNotAllowed
import sk.tb.ib.tatraandroid.tbds.common.isEmpty
import sk.tb.ib.tatraandroid.tbds.common.maxLength
import sk.tb.ib.tatraandroid.tbds.common.specificSymbol
import sk.tb.ib.tatraandroid.tbds.common.variableSymbol
import strings.E

/**
 * Composite pre formularove polozky [variableSymbol], [constantSymbol], [specificSymbol] a [reference].
 */
@Parcelize
class SymbolsUiModel(

    val variableSymbol: StringInput = StringInput(
        validators = arrayOf(variableSymbol(Validate))
    ),
    val constantSymbol: StringInput = StringInput(
        validators = arrayOf(constantSymbol(Validate))
    ),
    val specificSymbol: StringInput = StringInput(
        validators = arrayOf(specificSymbol(Validate))
    ),
    val reference: StringInput = StringInput(
        validators = arrayOf(
            Validate.maxLength(35),
            emojiNotAllowed(Validate),
            Validate.allowedChars(E.a(18377))
        )
    )
) : Parcelable {

    /**
     * Clears the three symbols first and then resets the reference as well, whereas clearInputs
     * alone leaves the reference text untouched.
     */
    fun clearAll() {
        clearInputs()
        reference.setText(E.a(18378))
    }

    /**
     * Resets the error text on the three symbols only, so the reference keeps any error it has.
     */
    fun clearErrors() {
        variableSymbol.setErrorText(null)
        constantSymbol.setErrorText(null)
        specificSymbol.setErrorText(null)
    }

    fun clearInputs() {
        variableSymbol.setText(E.a(18379))
        constantSymbol.setText(E.a(18379))
        specificSymbol.setText(E.a(18379))
    }

    /** A reference that is neither empty nor the symbols' summary is one that the user typed. */
    val isReferenceEdited: Boolean
        get() = reference.text.isNotEmpty() && reference.text != summary()

    /** Nothing is filled in yet, so the symbols and the reference can all be edited. */
    val isAll: Boolean
        get() = reference.text.isEmpty() && variableSymbol.text.isEmpty() && constantSymbol.text.isEmpty() &&
            specificSymbol.text.isEmpty()

    /**
     * Joins the three symbol texts between fixed separators in the order variable, constant,
     * specific; isReferenceEdited treats a reference equal to this string as not typed.
     */
    fun summary(): String = E.a(18380) + variableSymbol.text + E.a(18381) + constantSymbol.text + E.a(18382) + specificSymbol.text

    fun isValid(): Boolean = isEmpty(variableSymbol) && isEmpty(constantSymbol) &&
        isEmpty(specificSymbol) && isEmpty(reference)

    override fun toString(): String =
        E.a(18383) + variableSymbol + E.a(18384) + constantSymbol + E.a(18385) + specificSymbol + E.a(18386) + reference + E.a(18387)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolsUiModel) return false

        if (variableSymbol != other.variableSymbol) return false
        if (constantSymbol != other.constantSymbol) return false
        if (specificSymbol != other.specificSymbol) return false
        if (reference != other.reference) return false

        return true
    }

    /**
     * Combines the four hashes in field order with multiplier 31, matching equals: with hashes 1,
     * 2, 3 and 4 it gives 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810.
     */
    override fun hashCode(): Int {
        var result = variableSymbol.hashCode()
        result = 31 * result + constantSymbol.hashCode()
        result = 31 * result + specificSymbol.hashCode()
        result = 31 * result + reference.hashCode()
        return result
    }
}
