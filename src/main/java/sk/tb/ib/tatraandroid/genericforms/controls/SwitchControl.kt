/*
 * Shows a CheckboxField as a Material switch and keeps an editable copy of the field in step with
 * the user's taps. The init block fills the view from getValue, so the edited copy wins over the
 * original field once state is managed. Each click clears the error colour, writes the new checked
 * state back through storeControl and then fires the field's onChange action if a listener is
 * attached. setValue takes the same path for programmatic changes, and errors are shown only by
 * switching the label colour.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.edit.setRequired
import sk.tb.mobapp.types.forms.controls.CheckboxField

class SwitchControl(fragment: Fragment, field: CheckboxField, group: ViewGroup) :
    BaseControl<CheckboxField, SwitchCompat>(fragment, field, group),
    ErrorableInterface, AnalyticsFieldControl {

    private var hasError: Boolean = false
    private var required: Boolean = false

    /**
     * The entry pairs the control id with the checked state as text ("true"/"false"), and is
     * dropped as null when the field is not marked for analytics.
     */
    override fun getAnalyticsEntry(): AnalyticsEntry? {
        val entry = AnalyticsEntry(control.id, getValue().toString())
        return if(control.isInAnalytics) entry else null
    }

    // Reads the edited state once it exists, otherwise the original field
    override fun getValue(): Boolean = (if (isStateManaged()) editableControl else control).isChecked

    /**
     * The editable copy starts with only the checked and required flags taken from the original
     * field.
     */
    override fun createControl(): CheckboxField = CheckboxField().apply {
        isChecked = control.isChecked
        isRequiredField = control.isRequiredField
    }

    override fun inflateView(group: ViewGroup) =
        LayoutInflater.from(context).inflate(R.layout.checkbox, group, false) as SwitchCompat

    /**
     * The view's initial checked state comes from getValue, so a previously stored edit is
     * restored instead of the field default.
     */
    init {
        if(field.label != null) view.text = field.label
        view.isChecked = getValue()
        required = control.isRequiredField

        applyRequiredState()

        // The error is cleared before the new state is stored, and onChange runs only when the
        // field defines an action and a listener is attached.
        view.setOnClickListener {
            setError(false)
            val state = editableControl
            state.run { isChecked = view.isChecked }
            storeControl(state)
            if(control.onChange != null && hasListener()){
                listener.performAction(control.onChange!!)
            }
        }
    }

    /**
     * Does nothing unless the field is required.
     */
    private fun applyRequiredState() {
        if (!required) return
        view.setRequired(false)
    }

    /**
     * Non-Boolean values are ignored; a Boolean updates the stored copy and the view together.
     */
    override fun setValue(value: Any) {
        if (value is Boolean) {
            val state = editableControl
            state.isChecked = value
            storeControl(state)
            view.isChecked = value
            required = state.isRequiredField
            applyRequiredState()
        }
    }

    /**
     * String errors are ignored, so only the Boolean overload affects this control.
     */
    override fun setError(error: String) {
        // Error text is not shown for a switch.
    }

    /**
     * Red label text marks an error; black restores the normal look.
     */
    override fun setError(error: Boolean) {
        hasError = error
        val colorId = if (error) R.color.red_default else R.color.black_default
        view.setTextColor(view.context.getColor(colorId))
    }
}
