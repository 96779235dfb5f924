package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.view.iface.IErrorable

/**
 * A form row that shows a label and the value chosen for it; a click opens the choice, which the
 * caller handles.
 */
class ValueSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IErrorable {

    private val labelView = TextView(context)
    private val valueView = TextView(context)
    private val labelColors = labelView.textColors
    private var label: String? = null
    private var required = false
    private var hasError = false

    init {
        orientation = VERTICAL
        isClickable = true
        addView(labelView)
        addView(valueView)
    }

    fun setLabelText(label: String?) {
        this.label = label
        showLabel()
    }

    fun setValueText(value: String?) {
        valueView.text = value
    }

    /**
     * A required field's label ends with "*".
     */
    fun setRequired(required: Boolean) {
        this.required = required
        showLabel()
    }

    override fun setError(error: Boolean) {
        hasError = error
        if (error) labelView.setTextColor(ContextCompat.getColor(context, R.color.formRed))
        else labelView.setTextColor(labelColors)
    }

    override fun hasErrorState() = hasError

    /**
     * The row's end drawable (a calendar icon for a date-like picker); 0 removes it.
     */
    fun setDrawable(@DrawableRes res: Int) {
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
    }

    fun setBackground(@DrawableRes res: Int) {
        setBackgroundResource(res)
    }

    private fun showLabel() {
        labelView.text = if (required && label != null) "$label *" else label
    }
}
