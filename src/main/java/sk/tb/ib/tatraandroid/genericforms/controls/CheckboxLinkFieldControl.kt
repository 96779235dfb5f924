/*
 * Wraps a CheckLinkField in a CheckLinkFieldWrapper and drives a CheckboxLinkFieldView inflated
 * from a layout. The constructor pushes the label, checked value, enabled state, visited flag and
 * required marker to the view, and attaches a click listener only when the field has an action. A
 * click marks the view visited, copies the view's checked value into editableControl, sets its
 * flag, stores it and forwards the action to the listener.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.CheckboxLinkFieldView
import sk.tb.mobapp.types.forms.controls.CheckLinkField

class CheckboxLinkFieldControl(f: Fragment, control: CheckLinkField, base: ViewGroup)
    : BaseControl<CheckLinkFieldWrapper, CheckboxLinkFieldView>(f, CheckLinkFieldWrapper(control), base),
        ErrorableInterface, AnalyticsFieldControl {

    init {
        if (control.label != null)
            view.setLabelText(control.label)
        view.setChecked(value2 as Boolean)
        // A field without an action is disabled and gets no click listener.
        view.setEnabled(control.action != null)
        // The wrapper's flag records whether the link was opened, and here it restores the visited
        // look.
        view.setVisited(editableControl.flag)
        view.setFieldRequired(this.control.isRequiredField)
        if (control.action != null) {
            view.setOnClickListener { performCheckAction() }
        }
    }

    override fun createControl(): CheckLinkFieldWrapper {
        // Rebuilds the wrapper from the same underlying CheckLinkField and copies only the checked
        // and required flags.
        val result = CheckLinkFieldWrapper(control.original)
        result.isChecked = control.isChecked
        result.isRequiredField = control.isRequiredField
        return result
    }

    override fun inflateView(base: ViewGroup): CheckboxLinkFieldView {
        return LayoutInflater.from(context).inflate(2131558854, base, false) as CheckboxLinkFieldView
    }

    override fun setError(message: String) {
        // TODO: Error handling
    }

    override fun setError(state: Boolean) {
        view.setError(state)
    }

    private fun performCheckAction() {
        setError(false)
        view.setVisited(true)
        // The new value is read back from the view instead of being negated here.
        val new = view.getChecked()
        editableControl.isChecked = new
        editableControl.flag = true
        storeControl(editableControl)
        if (control.action != null) {
            if (hasListener()) listener.performAction(control.action)
        }
    }

    override fun getAnalyticsEntry(): AnalyticsEntry? {
        return if (getControl().isInAnalytics) AnalyticsEntry(getControl().id!!, (value2 as Boolean).toString()) else null
    }

    override fun getValue2(): Any {
        return if (isStateManaged) editableControl.isChecked else control.isChecked
    }

    /**
     * Updates the stored value and the view's checked and required display, but leaves the visited
     * flag and the action untouched.
     */
    override fun setValue2(value: Any) {
        if (value is Boolean) {
            editableControl.isChecked = value
            storeControl(editableControl)
            view.setChecked(value)
            view.setFieldRequired(editableControl.isRequiredField)
        }
    }
}
