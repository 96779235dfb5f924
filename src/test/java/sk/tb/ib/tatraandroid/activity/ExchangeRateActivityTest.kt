package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.formatRate
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class ExchangeRateActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Before login (the entrance's button), the rates list shows each currency with the bank's buy, sell and mid rates. */
    @Test
    fun beforeLoginTheListShowsTheBanksRates() {
        val entrance = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExchangeRateActivity.start(entrance)
        val screen = Robolectric.buildActivity(ExchangeRateActivity::class.java, shadowOf(entrance).nextStartedActivity).setup().get()
        val list = screen.findViewById<ListView>(android.R.id.list)
        idleUntil { list.adapter != null }

        val row = list.adapter.getView(0, null, list)
        val texts = listOf(R.id.first_text, R.id.third_text, R.id.rate_second_text, R.id.rate_third_text, R.id.fourth_text)
            .map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("USD", "US", formatRate(BigDecimal("1.0687")), formatRate(BigDecimal("1.1013")), formatRate(BigDecimal("1.0850"))), texts)
        assertEquals(3, list.adapter.count)
    }

    /** From the menu, the calculator takes the first currency that the bank lists and converts an amount at its mid rate. */
    @Test
    fun theCalculatorConvertsAtTheMidRate() {
        TatraApp.singletons.pairOn(bank)
        val menu = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ExchangeCalculatorRateActivity.start(menu, null)
        val screen = Robolectric.buildActivity(ExchangeCalculatorRateActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val to = screen.findViewById<TextView>(R.id.to_currency_text)
        idleUntil { to.text.isNotEmpty() }

        screen.findViewById<LabelEditText>(R.id.from_amount_input).inputText = "100"

        assertEquals("USD", to.text.toString())
        assertEquals(FormattingUtils.formatAmount(BigDecimal("108.5000")), screen.findViewById<LabelEditText>(R.id.to_amount_input).inputTextValue)
    }
}
