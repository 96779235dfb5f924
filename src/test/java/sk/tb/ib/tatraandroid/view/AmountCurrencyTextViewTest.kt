package sk.tb.ib.tatraandroid.view

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountCurrencyTextViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun amountIsShownWithItsCurrency() {
        val view = AmountCurrencyTextView(context)

        view.setAmountCurrency(BigDecimal("-1234.5"), "EUR")
        assertEquals("-1 234,50 EUR", view.text.toString())

        // the generic form controls pass the value as text
        view.setAmountCurrency("12", null)
        assertEquals("12,00", view.text.toString())
    }

    @Test
    fun aDebitStyleShowsAMinusUntilTheFormatIsReset() {
        val view = AmountCurrencyTextView(context)
        val layoutColor = view.currentTextColor

        view.applyAmountStyle(isDebet = true, applyMinus = true)
        view.setAmountCurrency(BigDecimal("12.5"), "EUR")
        assertEquals("-12,50 EUR", view.text.toString())

        view.applyCreditStyle(true)
        view.setAmountCurrency(BigDecimal("12.5"), "EUR")
        assertEquals("12,50 EUR", view.text.toString())

        view.resetAmountFormat()
        assertEquals(layoutColor, view.currentTextColor)
    }
}
