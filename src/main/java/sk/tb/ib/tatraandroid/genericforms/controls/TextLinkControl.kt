/*
 * Renders a TextLink definition's FormattedText into a TextView with FormattedTextParser. The text
 * comes from stored state when state is managed, otherwise from the definition. A click listener
 * is attached only when the definition has an action. A click tints the text purple, clears focus
 * and the keyboard, and asks the listener to perform the action. setError(Boolean) switches
 * between error and link colors, and setFormattedText stores new text and renders it again.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.utils.FormattedTextParser
import sk.tb.ib.tatraandroid.view.edit.setLinkEnabled
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.types.forms.controls.TextLink

class TextLinkControl(
    fragment: Fragment,
    linkButton: TextLink,
    container: ViewGroup,
) : BaseControl<TextLink, TextView>(fragment, linkButton, container),
    ErrorableInterface {
    init {
        applyFormattedText()

        // Required links start with link styling turned off through setLinkEnabled(false).
        if (linkButton.isRequiredField) {
            view.setLinkEnabled(false)
        }

        setupClickListener()
    }

    override fun setError(error: String) {
        // Text errors are not shown for this control.
    }

    override fun setError(error: Boolean) {
        if (error) {
            view.setTextColor(view.getResources().getColor(R.color.t_error, context.theme))
        } else {
            view.setTextColor(view.getResources().getColor(R.color.t_link_text, context.theme))
        }
    }

    private fun TextLinkControl.performLinkClick(v: View) {
        // The text turns purple on every click, even when no listener is attached and nothing is
        // dispatched.
        view.setTextColor(view.resources.getColor(R.color.t_purple_text, context.theme))
        if (control.action != null && hasListener()) {
            (this@performLinkClick.context as BaseActivity).clearFocusAndKeyboard()

            listener.performAction(control.action)
        }
    }

    private fun handleLinkClick(v: View) {
        performLinkClick(v)
    }

    private fun applyFormattedText() {
        val formattedText = getFormattedText()
        formattedText?.value?.let { text ->
            FormattedTextParser(context, text).applyTo(view)
        }
    }

    private fun setupClickListener() {
        // Without an action the view gets no click listener, so it never reaches performLinkClick.
        if (control.action == null) return
        view.setOnClickListener { v -> handleLinkClick(v) }
    }

    override fun createControl(): TextLink =
        TextLink().apply {
            value = control.value // FormattedText type
        }

    override fun inflateView(container: ViewGroup): TextView =
        LayoutInflater
            .from(context)
            .inflate(R.layout.text_link, container, false) as TextView

    fun setFormattedText(text: FormattedText?) {
        // The new text goes to editableControl; getFormattedText reads it back only when state is
        // managed.
        val state = editableControl
        state.value = text
        storeControl(state)
        // Re-apply the formatted text to the view
        applyFormattedText()
    }

    fun getFormattedText(): FormattedText? =
        if (isStateManaged()) {
            editableControl.value
        } else {
            control.value
        }
}
