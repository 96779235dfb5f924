package sk.tb.ib.tatraandroid.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing, so that a subclass overrides only the callbacks it needs.
 */
open class DummyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {}
}
