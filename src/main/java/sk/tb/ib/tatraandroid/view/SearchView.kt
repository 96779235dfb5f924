package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A search field: every change of its text goes to the listener as the new query.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val input = EditText(context).apply {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setHint(android.R.string.search_go)
    }
    private var listener: ((String) -> Unit)? = null

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                listener?.invoke(s?.toString() ?: "")
            }
        })
    }

    val text: String
        get() = input.text.toString()

    fun setText(text: String) {
        input.setText(text)
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Puts the cursor into the field and opens the keyboard.
     */
    fun focus() {
        input.requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Fades the field in or out; faded out it takes no room.
     */
    fun animateVisibility(visible: Boolean) {
        animate().cancel()
        if (visible) {
            visibility = VISIBLE
            animate().alpha(1f)
        } else {
            animate().alpha(0f).withEndAction { visibility = GONE }
        }
    }

    /**
     * After delayMillis, gives the field its natural height (shown) or none (hidden).
     */
    fun postResizeHeight(shown: Boolean, delayMillis: Long) {
        postDelayed({
            layoutParams = layoutParams?.apply { height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }
        }, delayMillis)
    }
}
