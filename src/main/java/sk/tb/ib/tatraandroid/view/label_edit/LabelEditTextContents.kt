package sk.tb.ib.tatraandroid.view.label_edit

import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import kotlin.reflect.KClass

/**
 * The kinds of input that LabelEditText's type attribute picks (see LabelEditText.createContent).
 */
class NoneLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent)

/** Plain text that wraps onto more lines. */
open class NoneWrappedLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.setSingleLine(false)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }
}

class NumberLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
}

/** Whole numbers; signed ones when asked. */
class NumberNoDecimalLabelEditTextContent(parent: LabelEditText, signed: Boolean = false) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or (if (signed) InputType.TYPE_NUMBER_FLAG_SIGNED else 0)
    }
}

class ReferenceLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent)

/** Not typed into: the field shows a choice that a click on the LabelEditText makes. */
class SelectLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.keyListener = null
        editText.isFocusable = false
        editText.isClickable = false
    }

    override fun accessibilityClass(): KClass<*> = TextView::class
}

class EmailLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}

class PhoneLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_PHONE
    }
}

/** Hidden input, digits only when numeric. */
open class PasswordLabelEditTextContent(parent: LabelEditText, numeric: Boolean) : LabelEditTextContent(parent) {
    init {
        editText.inputType = if (numeric) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                             else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
    }
}

class PasswordLabelEditTextVerticalContent(parent: LabelEditText, numeric: Boolean) : PasswordLabelEditTextContent(parent, numeric)

/** Letters (accented ones too) and spaces only. */
class LetterAccentedLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.filters = editText.filters + InputFilter { source, start, end, _, _, _ ->
            if ((start until end).all { Character.isLetter(source[it]) || Character.isSpaceChar(source[it]) }) null
            else source.subSequence(start, end).filter { Character.isLetter(it) || Character.isSpaceChar(it) }
        }
    }
}

class RecipientLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }
}

class CardNumberLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}

/** An IBAN: capital letters and digits. */
open class IbanLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        editText.filters = editText.filters + InputFilter.AllCaps()
    }
}

class IbanWrappedLabelEditTextContent(parent: LabelEditText) : IbanLabelEditTextContent(parent) {
    init {
        editText.setSingleLine(false)
    }
}

class IbanWithLabelLabelEditTextContent(parent: LabelEditText) : IbanLabelEditTextContent(parent)

class BeneficiaryLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent)

class TextAreaLabelEditTextContent(parent: LabelEditText) : NoneWrappedLabelEditTextContent(parent) {
    init {
        editText.minLines = 3
    }
}

class SmsCodeLabelEditTextContent(parent: LabelEditText) : LabelEditTextContent(parent) {
    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}

/**
 * An amount with its currency code after it; the hint attribute is the input's hint. With
 * zeroOnEmpty, an input left empty shows 0.
 */
class AmountLabelEditTextContent(parent: LabelEditText, hint: String, zeroOnEmpty: Boolean = true) : LabelEditTextContent(parent) {
    private val currencyView = TextView(context)

    init {
        row.addView(currencyView, 1)
        setHint(hint)
        amountEditText().setZeroOnEmpty(zeroOnEmpty)
    }

    override fun createInput(): EditText = AmountEditText(context)

    fun amountEditText(): AmountEditText = editText as AmountEditText

    fun setAmount(value: String) {
        amountEditText().setDisplayText(value)
    }

    fun setCurrency(currency: String?) {
        currencyView.text = currency
    }
}
