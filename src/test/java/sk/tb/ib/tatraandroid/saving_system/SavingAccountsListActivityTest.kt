package sk.tb.ib.tatraandroid.saving_system

import android.widget.LinearLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SavingAccountsListActivityTest {
    private lateinit var bank: BankServer

    @Before
    fun startBank() {
        bank = BankServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, bank.url())
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The menu's saving accounts open under the menu's title and list the bank's saving account, not the current one. */
    @Test
    fun theMenuOpensTheSavingAccountsOfTheBank() {
        TatraApp.singletons.pairOn(bank)
        val menu = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        MenuMoreItem.SAVING_SYSTEMS.launch(menu)

        val list = Robolectric.buildActivity(SavingAccountsListActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val rows = list.findViewById<LinearLayout>(R.id.content_layout)
        idleUntil { rows.childCount > 0 }

        assertEquals(list.getString(R.string.tab_my_saving_accounts), list.supportActionBar?.title)
        assertEquals(listOf("Savings"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() })
    }
}
