package sk.tb.ib.tatraandroid.view.label_edit

import android.text.Editable
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.view.DummyTextWatcher

/**
 * Calls f with the field's text after each change.
 */
fun LabelEditText.onTextChanged(f: (String) -> Unit) {
    addTextWatcher(object : DummyTextWatcher() {
        override fun afterTextChanged(editable: Editable) = f(editable.toString())
    })
}

fun LabelEditText.setOnTextChanged(f: (String) -> Unit) = onTextChanged(f)

fun LabelEditText.addTextListener(f: (String) -> Unit) = onTextChanged(f)

fun LabelEditText.setOnInputChangedListener(f: (String) -> Unit) = onTextChanged(f)

fun LabelEditText.doAfterInputChanged(f: (String) -> Unit) = onTextChanged(f)

fun LabelEditText.doOnInputChanged(f: (String) -> Unit) = onTextChanged(f)

/**
 * Shows text, then reports each change that differs from it.
 */
fun LabelEditText.observeInputText(text: String, f: (String) -> Unit) {
    if (inputTextValue != text) inputText = text
    onTextChanged(f)
}

fun LabelEditText.bindInput(text: String, f: (String) -> Unit) = observeInputText(text, f)

/**
 * The amount typed, read with a decimal comma or point and with group spaces; 0 when there is
 * none.
 */
fun LabelEditText.inputAmount(): BigDecimal =
    inputTextValue.replace(" ", "").replace("\u00a0", "").replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO

fun LabelEditText.getValue(): BigDecimal = inputAmount()

/**
 * Calls f with each tab that becomes selected.
 */
infix fun TabLayout.onTabSelected(f: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = f(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

fun TabLayout.setOnTabSelected(f: (TabLayout.Tab) -> Unit) = onTabSelected(f)

fun TabLayout.setTabSelectedListener(f: (TabLayout.Tab) -> Unit) = onTabSelected(f)
