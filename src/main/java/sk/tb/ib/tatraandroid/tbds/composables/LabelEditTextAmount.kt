/*
 * Embeds an inflated XML amount field in Compose. The factory builds the view once with the
 * initial value, label, icon and text listener. The update block then keeps the shown amount and
 * the focus in step with later parameters.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.databinding.ComposeLabelAmountTextBinding
import sk.tb.ib.tatraandroid.view.label_edit.AmountLabelEditTextContent
import sk.tb.mobapp.common.extensions.onTextChanged

@Composable
fun LabelEditTextAmount(
    modifier: Modifier = defaultModifier().fillMaxWidth(),
    value: String,
    label: String,
    icon: Int,
    hasFocus: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // get access to the xml view
    AndroidView(
        factory = { context ->
            val v = ComposeLabelAmountTextBinding.inflate(LayoutInflater.from(context),null,false)
            v.root.also {
                it.inputText = value
                it.labelText = label

                it.setIcon(icon)
                // Each edit in the inner text field is forwarded to onValueChange as the new text.
                // This listener is attached only once, when the view is created.
                it.content.editText().onTextChanged {newText ->
                    onValueChange(newText)
                }
            }
        },
        // pass Compose modifier
        modifier = modifier
    ) { view ->
        // when the data of this composable changes,
        // update LabelEditTextAmount properties
        if (view.inputTextValue != value){
            (view.content as AmountLabelEditTextContent).setAmount(value)
            // Runs only when the field differs from value, so echoing the user's own edit back
            // leaves the text alone. The cursor then goes to value.length; for example, "12.5"
            // puts it at 4.
            view.setSelection(value.length)
        }
        // Applied on every update pass, whether or not hasFocus changed.
        view.hasFocus = hasFocus
    }
}
