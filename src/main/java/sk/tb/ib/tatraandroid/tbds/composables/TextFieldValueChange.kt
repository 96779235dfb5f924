/*
 * Filters text field edits: input longer than the limit is ignored, accepted input is optionally
 * formatted and written to state, and changed text made only of allowed characters is reported.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import strings.E

private class TextFieldValueChange(
    private val maxLength: Int?,
    private val format: Boolean,
    private val state: MutableState<TextFieldValue>,
    private val previous: TextFieldValue,
    private val callback: (String) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        var tf = value
        val max = maxLength ?: Int.MAX_VALUE
        if (tf.text.length <= max) {
            if (format) tf = tf.copy(FormattingUtils.formatText(tf.text))
            // If formatting pushes the text past max, say 4 characters becoming 5 with max 4, the
            // previous selection is kept and the callback later receives only the first 4
            // characters.
            state.value = if (tf.text.length > max) tf.copy(selection = state.value.selection) else tf
            if (tf.text != previous.text) {
                // Only report text consisting entirely of allowed characters
                if (!tf.text.all { it in E.a(7141) }) return
                callback(tf.text.take(max))
            }
        }
    }
}
