/*
 * Binds a PasswordField form model to a LabelEditText and keeps the two in step in both
 * directions. The starting text comes from the editable copy when state is managed and from the
 * original control otherwise, with a fallback string when the value is null. A
 * PasswordFieldWatcher copies each typed change into the editable copy and stores it. setValue
 * goes the other way: it trims the new value, stores it, and then refreshes the field from
 * getValue.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.databinding.GenericControlPasswordFieldBinding
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.mobapp.types.forms.controls.PasswordField
import strings.E

class PasswordFieldControl(fragment: Fragment, control: PasswordField, viewGroup: ViewGroup) :
    BaseControl<PasswordField, LabelEditText>(fragment, control, viewGroup), ErrorableInterface, AnalyticsFieldControl {

    private val binding: GenericControlPasswordFieldBinding = GenericControlPasswordFieldBinding.bind(this.view)

    init {
        binding.editText.setMaxLength(control.maxLength)
        if (control.label != null) {
            binding.editText.labelText = control.label
        }
        binding.editText.inputType = GenericUtils.resolveInputType(control.inputType, null, false)

        // This uses the same managed-or-not choice as getValue, so the field shows the value that
        // getValue will later report.
        if (isStateManaged()) {
            binding.editText.inputText = editableControl.value ?: E.a(56185)
        } else {
            binding.editText.inputText = this.control.value ?: E.a(56185)
        }
        // The watcher is attached only after the initial text is set, so that assignment is not
        // written back through the watcher.
        binding.editText.addTextWatcher(PasswordFieldWatcher(this))
        binding.editText.setFieldRequired(this.control!!.isRequiredField)
    }

    override fun inflateView(viewGroup: ViewGroup): LabelEditText {
        // Layout resource of the password field
        return LayoutInflater.from(context).inflate(2131558862, viewGroup, false) as LabelEditText
    }

    /**
     * The message is not displayed, so every call only flags the field through the Boolean
     * overload.
     */
    override fun setError(m: String) {
        setError(true)
    }

    override fun setError(error: Boolean) {
        binding.editText.setError(error)
    }

    override fun getValue(): Any? {
        return if (isStateManaged()) {
            (editableControl!!.value ?: E.a(56188))
        } else {
            (control!!.value ?: E.a(56188))
        }
    }

    override fun setValue(o: Any) {
        // The cast throws ClassCastException for any non-String argument.
        val value = o as String
        val passwordField = editableControl
        // Trim the value to the maximum length allowed by the control
        passwordField!!.value = if (value.length > control!!.maxLength) {
            value.substring(0, control!!.maxLength)
        } else {
            value
        }
        storeControl(passwordField)
        // The text is read back through getValue after the store, so the field shows the trimmed
        // value.
        binding.editText.inputText = getValue() as String
        binding.editText.setError(E.a(56193))
        binding.editText.setFieldRequired(passwordField.isRequiredField)
    }

    /**
     * This returns null when the control is not in analytics. Otherwise it pairs the control id
     * with the current value, which the cast requires to be a String.
     */
    override fun getAnalyticsEntry(): AnalyticsEntry? {
        return if (getControl().isInAnalytics) {
            AnalyticsEntry(getControl().id, getValue() as String)
        } else {
            null
        }
    }

    override fun createControl(): PasswordField {
        val passwordField = PasswordField()
        passwordField.value = control!!.value
        return passwordField
    }

    /**
     * Only onTextChanged acts. On each change it replaces the editable copy's value with the whole
     * current text and stores it, so the stored value always matches the field.
     */
    class PasswordFieldWatcher(private val control: PasswordFieldControl) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val passwordField = control.editableControl
            passwordField!!.value = charSequence.toString()
            control.storeControl(passwordField)
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
