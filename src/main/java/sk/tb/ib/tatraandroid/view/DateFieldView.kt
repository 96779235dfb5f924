package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import sk.tb.mobapp.types.forms.controls.DateField

/**
 * The date field of a generic form: a TatraDateView labelled by its form field, with a mark when
 * the field is required.
 */
class DateFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TatraDateView(context, attrs, defStyleAttr) {

    private var fieldLabel: String? = null
    private var required = false

    fun setSource(field: DateField) {
        fieldLabel = field.label
        showLabel()
    }

    fun setFieldRequired(required: Boolean) {
        this.required = required
        showLabel()
    }

    private fun showLabel() {
        label = if (required && fieldLabel != null) "$fieldLabel *" else fieldLabel
    }
}
