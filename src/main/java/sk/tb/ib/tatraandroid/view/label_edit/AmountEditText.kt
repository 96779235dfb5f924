package sk.tb.ib.tatraandroid.view.label_edit

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The input of an amount: digits with a decimal comma or point. With zeroOnEmpty, a field left
 * empty shows 0 once it loses focus.
 */
class AmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var zeroOnEmpty = true

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        setOnFocusChangeListener { _, focus -> if (!focus && zeroOnEmpty && text.isNullOrEmpty()) setText("0") }
    }

    fun setZeroOnEmpty(zeroOnEmpty: Boolean) {
        this.zeroOnEmpty = zeroOnEmpty
    }

    fun setMaxLength(maxLength: Int) {
        val others = filters.filter { it !is InputFilter.LengthFilter }
        filters = (if (maxLength > 0) others + InputFilter.LengthFilter(maxLength) else others).toTypedArray()
    }

    fun setDisplayText(value: String) {
        if (text.toString() != value) setText(value)
    }
}
