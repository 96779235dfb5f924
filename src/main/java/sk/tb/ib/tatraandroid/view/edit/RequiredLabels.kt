package sk.tb.ib.tatraandroid.view.edit

import android.content.Context
import android.widget.TextView
import sk.tb.ib.tatraandroid.R

/**
 * A required field's label carries the mark " *", as the label views of view/ show it
 * (LabelEditTextContent, DateFieldView, CheckboxLinkFieldView). An error state changes only the
 * colours the caller gives the label, not its text.
 */
@Suppress("UNUSED_PARAMETER")
fun String?.withRequiredMark(context: Context, hasError: Boolean): String? = this?.let { "$it *" }

fun Context.requiredLabel(label: String): String = "$label *"

fun formatRequiredLabel(label: String?, context: Context, showError: Boolean): String =
    label.withRequiredMark(context, showError).orEmpty()

/**
 * Marks the view's own label (its text) as required, as formatRequiredLabel writes it.
 */
fun TextView.setRequired(showError: Boolean) {
    text = formatRequiredLabel(text?.toString(), context, showError)
}

/**
 * A link that is not enabled yet (a required link before its condition is met) takes no taps.
 */
fun TextView.setLinkEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Marks the view's label as optional (its text followed by the optional mark) or takes the mark
 * off again.
 */
fun TextView.makeOptional(optional: Boolean) {
    val mark = " " + context.getString(R.string.label_optional)
    val plain = text?.toString().orEmpty().removeSuffix(mark)
    text = if (optional) plain + mark else plain
}
