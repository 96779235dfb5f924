package sk.tb.ib.tatraandroid.activity.assetsandliabilities

import android.widget.LinearLayout
import android.widget.TextView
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
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class AssetBalanceSheetActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The menu's balance sheet shows the client's assets (its own accounts, savings and
     * investments, each with its share) and their sum; the liabilities side shows its loans.
     */
    @Test
    fun theMenuOpensTheAssetsAndTheLiabilities() {
        TatraApp.singletons.pairOn(bank)
        val menu = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        MenuMoreItem.ASSET_BALANCE.launch(menu)

        val screen = Robolectric.buildActivity(AssetBalanceSheetActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.content_layout)
        val shown = {
            (0 until rows.childCount).map { i ->
                listOf(android.R.id.text1, android.R.id.text2).joinToString(" ") { rows.getChildAt(i).findViewById<TextView>(it).text }
            }
        }
        val balance = { screen.findViewById<TextView>(R.id.balance).text.toString() }
        idleUntil { rows.childCount > 0 }
        val assets = shown() to balance()
        screen.findViewById<android.view.View>(R.id.liabilities_button).performClick()
        idleUntil { shown() != assets.first }

        val amount = { value: String -> FormattingUtils.formatAmount(java.math.BigDecimal(value)) }
        assertEquals(listOf("Current accounts ${amount("1520.40")} (15.8 %)", "Savings ${amount("5000.00")} (51.9 %)",
            "Investments ${amount("3120.40")} (32.4 %)"), assets.first)
        assertEquals(amount("9640.80"), assets.second)
        assertEquals(listOf("Loans ${amount("-84250.00")} (100.0 %)"), shown())
    }
}
