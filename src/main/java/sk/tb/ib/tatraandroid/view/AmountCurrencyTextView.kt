package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.Amount

/**
 * A text view that shows an amount in the app's number format with its currency code after it.
 */
class AmountCurrencyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Whether a positive amount is shown with a minus, as a debit (applyAmountStyle). */
    internal var minusShown = false

    /** The text colours from the layout, which resetAmountFormat brings back. */
    internal val defaultColors = textColors

    fun setAmountCurrency(amount: BigDecimal?, currency: String?) {
        text = FormattingUtils.formatAmount(if (minusShown && amount != null && amount.signum() > 0) amount.negate() else amount, currency)
    }

    fun setAmountCurrency(amount: String?, currency: String?) {
        setAmountCurrency(amount?.toBigDecimalOrNull(), currency)
    }

    fun setAmount(amount: Amount?) {
        setAmountCurrency(amount?.value, amount?.currency)
    }

    /** The amount in the given colour (a colour int, not a resource). */
    fun setAmountCurrencyColored(amount: BigDecimal?, currency: String?, @ColorInt color: Int) {
        setTextColor(color)
        setAmountCurrency(amount, currency)
    }

    /** An amount in euro. */
    fun setAmountEUR(amount: BigDecimal?) {
        setAmountCurrency(amount, EUR)
    }

    private companion object {
        const val EUR = "EUR"
    }
}
