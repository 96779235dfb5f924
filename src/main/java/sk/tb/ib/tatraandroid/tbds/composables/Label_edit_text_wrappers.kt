/*
 * Embeds two view-based input widgets in Compose through AndroidView, inflating a binding in the
 * factory and returning its root. InputDatePicker shows the selected calendar item's name and, on
 * click, opens a payment date dialog. The dialog's result becomes a new PaymentCalendarItem that
 * is passed to onSelected and shown in the field. InputIban keeps a LabelEditText in step with a
 * shared StringInput in both directions: the factory and each update copy input.text into the
 * field, and typed text is written back into input and reported through onValueChanged. Text is
 * always compared with HTML tags stripped.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.view.Gravity
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.common.childAt
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.common.stripHtmlTags
import sk.tb.ib.tatraandroid.databinding.ComposeLetIbanBinding
import sk.tb.ib.tatraandroid.databinding.ComposePaymentDateBinding
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.fragment.dialog.PaymentDateDialogFragment
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.ib.tatraandroid.view.label_edit.observeInputText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payment.types.PaymentCalendarItem
import strings.E

@Composable
fun InputDatePicker(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .primaryBackground()
        .padding(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
    title: String,
    items: List<PaymentCalendarItem>,
    selectedItem: PaymentCalendarItem,
    activity: BaseActivity,
    onSelected: (PaymentCalendarItem) -> Unit,
) {
    AndroidView(factory = { context ->
        val inf = LayoutInflater.from(context)
        val binding = ComposePaymentDateBinding.inflate(inf, null, false)
        val listener =
            IPaymentDateDialogListener { dialog, which, whichButton ->
                onDateSelected(
                    onSelected,
                    binding,
                    dialog,
                    which,
                    whichButton
                )
            }
        with(binding) {
            dateText.inputText = selectedItem.name
            dateText.setClickAction {
                // The dialog gets two parallel arrays in the order of items: the names as labels,
                // and each value formatted with FormattingUtils.formatDate.
                PaymentDateDialogFragment.show(activity, listener, title, items.map { it.name }.toTypedArray(), items.map { FormattingUtils.formatDate(it.value) }.toTypedArray())
            }
            root
        }
    }, modifier = modifier)
}

/**
 * The dialog argument carries the chosen date as text, which is parsed back to a date here, and
 * which carries the name; whichButton is not read.
 */
private fun onDateSelected(onSelected: (PaymentCalendarItem) -> Unit, binding: ComposePaymentDateBinding, dialog: String?, which: String?, whichButton: Int) {
    val calendar = PaymentCalendarItem(which, FormattingUtils.parseDate(dialog))
    onSelected(calendar)
    // The field is set from the new item because the view is only written in the factory and here,
    // not on recomposition.
    binding.dateText.inputText = calendar.name
}

@Composable
fun InputIban(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .primaryBackground()
        .padding(all = 16.dp),
    input: StringInput,
    enabled: Boolean = true,
    appDataStore: AppDataStore,
    onValueChanged: (String) -> Unit,
) {
    AndroidView(factory = { context ->
        val inf = LayoutInflater.from(context)
        val binding = ComposeLetIbanBinding.inflate(inf, null, false)
        with (binding) {
            with (ibanText) {
                labelText = string(2131955104)
                setInputGravity(Gravity.RIGHT or Gravity.END)
                setEnabled(enabled)
                if (input.text.stripHtmlTags() != inputTextValue.stripHtmlTags()) {
                    logDebug(input.text, E.a(52797))
                    inputText = input.text
                }
            }
            root
        }
    }, update = {
        val container = it.childAt(0) as LabelEditText
        with (container) {
            setEnabled(enabled)
            // Comparing without tags means that text differing only in markup never rewrites the
            // field.
            if (input.text.stripHtmlTags() != inputTextValue.stripHtmlTags()){
                logDebug(input.text, E.a(52803))
                inputText = input.text
            }
            observeInputText(input.text) { text ->
                logDebug(text, E.a(27203))
                // Empty text is forwarded too, so clearing the field clears input.
                // Text equal to input is ignored, so echoing it back does not loop.
                if (input.text.stripHtmlTags() != text.stripHtmlTags()) {
                    logDebug(text, E.a(27204))
                    // input is updated before the field, so the next callback for the same text
                    // sees the two as equal and stops.
                    input.setText(text)
                    inputText = text
                    onValueChanged(text)
                    // Moves the cursor to the end of the text that was just reassigned.
                    setSelection(text.length)
                }
            }
        }
    }, modifier = modifier)
}
