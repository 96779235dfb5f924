package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.view.iface.IErrorable

/**
 * A button that can carry a form error, e.g. a terms button that must be confirmed; in the error
 * state it is drawn as errored.
 */
class ErrorableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), IErrorable {

    private var hasError = false

    override fun setError(error: Boolean) {
        hasError = error
        refreshDrawableState()
        setTextColor(ContextCompat.getColor(context, if (error) R.color.formRed else R.color.colorRegisterButtonEnabledText))
    }

    override fun hasErrorState() = hasError

    /**
     * Sets HTML text and marks each "*" (a required mark) in the error colour.
     */
    fun setFormattedTextAndApplyStarModifier(text: String?) {
        val formatted = SpannableStringBuilder(HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
        val starColor = ContextCompat.getColor(context, R.color.formRed)
        formatted.forEachIndexed { index, c ->
            if (c == '*') {
                formatted.setSpan(ForegroundColorSpan(starColor), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        setText(formatted)
    }
}
