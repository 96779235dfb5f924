/*
 * Binds a TextField form definition to a LabelEditText, choosing one of four layouts and setting
 * it up for either amount or plain text input. The shown text is seeded from stored state or from
 * the definition. After that, every text change is mirrored into editableControl and saved through
 * storeControl. Only changes typed by the user reach valueLiveData, which feeds a debounced
 * onChange action. SMS-filled codes and other programmatic updates go through setValue, which
 * marks the next text change as not typed by the user. SMS listening follows the fragment's start
 * and stop.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.viamo.SmsReceiver
import sk.tb.ib.tatraandroid.common.stripHtmlTags
import sk.tb.ib.tatraandroid.livedata.debounce
import sk.tb.ib.tatraandroid.livedata.observeWithLifecycle
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.view.edit.requiredLabel
import sk.tb.ib.tatraandroid.view.label_edit.AmountLabelEditTextContent
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.controls.AmountFormat
import sk.tb.mobapp.types.forms.controls.TextField

import strings.E

class TextFieldControl(
    fragment: Fragment?,
    textField: TextField,
    container: ViewGroup?,
) : BaseControl<TextField, LabelEditText>(fragment, textField, container),
    ErrorableInterface, AnalyticsFieldControl {
    /**
     * Set to false just before text is changed from code, so the watcher leaves valueLiveData
     * alone for that one change; the watcher then sets it back to true.
     */
    private var userEditEnabled: Boolean = true
    /**
     * Receives only text the user typed and is the source for the debounced onChange action.
     */
    private val valueLiveData = MutableLiveData<String>()

    init {
        view?.apply {
            configureInput(this, textField)
            textField.label?.let { labelText = it }

            // When state is managed, the stored editable state wins over the definition's own
            // value.
            val value =
                if (isStateManaged()) {
                    editableControl?.value
                } else {
                    control?.value
                }

            if (value != null) {
                userEditEnabled = false
                setDisplayText(value)
                userEditEnabled = true
            }

            setFieldRequired(textField.isRequiredField)

            // The watcher is attached only after the initial text is set, so seeding the field
            // does not write back to state or fire onChange.
            addTextWatcher()

            setupSmsReceiver(textField)

            textField.onChange?.let { setupOnChange(it) }
        }
    }

    override fun setError(error: String) {
        // Text errors are not shown for this control.
    }

    override fun setError(error: Boolean) {
        view?.setError(error)
    }

    private fun addTextWatcher() {
        view?.addTextWatcher(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val value = s.toString()

                    // A false flag means this change came from setValue; restoring the flag here
                    // lets the next keystroke count as user input.
                    if (userEditEnabled) {
                        valueLiveData.value = value
                    } else {
                        userEditEnabled = true
                    }
                    // Runs for user and programmatic changes alike, so the stored state always
                    // follows the displayed text.
                    editableControl.value = value
                    storeControl(editableControl)
                }
            },
        )
    }

    private fun getScreenWidthDp(): Float {
        val displayMetrics = context.resources.displayMetrics
        // For example, 1080 px at density 2.75 gives about 392.7 dp.
        return displayMetrics.widthPixels / displayMetrics.density
    }

    private fun configureInput(
        labelEditText: LabelEditText,
        textField: TextField,
    ) {
        // The cast relies on inflateView having picked an amount layout, which it does for
        // AmountFormat.
        if (textField.inputFormat is AmountFormat) {
            (labelEditText.content as AmountLabelEditTextContent).amountEditText().apply {
                setTextAppearance(R.style.TextAppearance_Tatra_Heading)
                setZeroOnEmpty(false)
                // Amount input allows three characters fewer than maxLength; for example, a
                // maxLength of 12 becomes 9.
                setMaxLength(textField.maxLength - 3)
                setDisplayText(textField.value ?: E.a(52188))
            }
        } else {
            labelEditText.apply {
                setMaxLength(textField.maxLength)
                inputType =
                    GenericUtils.toInputType(
                        control?.inputType,
                        control?.capitalizationMode,
                        false,
                    )
            }
        }
    }

    private fun setDisplayText(value: String?) {
        // Amount values go through a character replacement before display, and null falls back to
        // a default string; other formats set inputText directly.
        if (control?.inputFormat is AmountFormat) {
            ((view as LabelEditText).content as AmountLabelEditTextContent)
                .amountEditText()
                .setText(value?.replace(E.a(52191), E.a(52192)) ?: E.a(52193))
        } else {
            view?.inputText = value
        }
    }

    private fun setupSmsReceiver(textField: TextField) {
        if (!textField.isFillFromSms) {
            return
        }

        // Received codes go through setValue, so they are cut to maxLength and do not fire the
        // onChange action.
        val smsReceiver = SmsReceiver()
        smsReceiver.code.observe(
            fragment,
            object : SimpleObserver<String>() {
                override fun onValueChanged(value: String?) {
                    value?.let { setValue(it) }
                }
            }::onChanged,
        )

        // Registers the receiver on each ON_START and unregisters it on ON_STOP, so it listens
        // only while the fragment is started.
        fragment.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    smsReceiver.startListening(fragment.requireActivity())
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    smsReceiver.stopListening(fragment.requireActivity())
                }
            },
        )
    }

    private fun setupOnChange(action: Action) {
        // Drops observers this fragment already has on valueLiveData before the debounced observer
        // is attached.
        valueLiveData.removeObservers(fragment)

        val debounceLiveData = valueLiveData.debounce(2000L)
        debounceLiveData.observeWithLifecycle(fragment) {
            // Null values are ignored, and the action is performed only when a listener is
            // attached.
            it?.let {
                if (hasListener()) {
                    listener.performAction(action)
                }
            }
        }
    }

    private fun isLongLabel(): Boolean {
        // Measures the label in a throwaway normal layout, with the required marker added when the
        // field is required, so the width matches what would be shown.
        val inflater = LayoutInflater.from(context)
        val labelEditText =
            inflater.inflate(R.layout.label_edit_normal, getContainer(), false) as LabelEditText
        labelEditText.labelText =
            if ((control as TextField).isRequiredField) {
                context.requiredLabel(
                    control?.label ?: E.a(52196),
                )
            } else {
                control?.label ?: E.a(52196)
            }
        val labelWidth = labelEditText.measureLabelWidth()
        // For a 392.7 dp screen the limit is (392.7 - 32) * 0.4 ≈ 144.3; a label 130 wide plus 22
        // gives 152, so the label counts as long.
        val buttonWidth = 11 * 2
        return (labelWidth + buttonWidth) > (getScreenWidthDp() - 32) * 0.4
    }

    /**
     * Only value and the required flag are copied into the editable state.
     */
    override fun createControl(): TextField =
        TextField().apply {
            value = control.value
            isRequiredField = control.isRequiredField
        }

    override fun inflateView(container: ViewGroup): LabelEditText {
        val isLargeLabel = isLongLabel()
        // A long label or isLongField selects a large layout, and AmountFormat selects the amount
        // variant of either size.
        val largeField = isLargeLabel || control.isLongField
        val isAmount = control.inputFormat is AmountFormat

        val layout =
            when {
                largeField && isAmount -> R.layout.label_edit_large_amount
                largeField -> R.layout.label_edit_large
                isAmount -> R.layout.label_edit_amount
                else -> R.layout.label_edit_normal
            }

        return LayoutInflater
            .from(context)
            .inflate(layout, container, false) as LabelEditText
    }

    override fun getAnalyticsEntry(): AnalyticsEntry? =
            if (control.isInAnalytics) {
                // The cast holds because getValue returns a String on every path.
                AnalyticsEntry(control.id, getValue() as String)
            } else {
                null
            }

    override fun getValue(): Any {
        var result =
            if (isStateManaged()) {
                editableControl.value
            } else {
                control.value
            }
        // Amount values have HTML tags stripped and a character replaced; a null result becomes a
        // fallback string.
        if (control?.inputFormat is AmountFormat) {
            result = result?.stripHtmlTags()?.replace(E.a(52201), E.a(52202))
        }
        return result ?: E.a(52203)
    }

    override fun setValue(value: Any) {
        // Marks the coming text change as programmatic so it does not trigger the debounced
        // onChange action.
        userEditEnabled = false
        @Suppress("UNCHECKED_CAST")
        val str = value as String
        editableControl.apply {
            // Longer input is cut to maxLength; for example, with maxLength 6, "12345678" is
            // stored as "123456".
            if (str.length > control.maxLength) {
                this.value = str.substring(0, control.maxLength)
            } else {
                this.value = str
            }
            storeControl(this)
        }

        // Read back through getValue so that amount normalization applies before display.
        val newValue = getValue() as String

        view?.apply {
            setDisplayText(newValue)
            // This calls the String overload, which does nothing in this control.
            setError(E.a(52208))
            setFieldRequired(editableControl.isRequiredField)
        }
    }

    companion object
}
