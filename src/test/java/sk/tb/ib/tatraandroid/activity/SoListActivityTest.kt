package sk.tb.ib.tatraandroid.activity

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
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SoListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Opened for an account (as a form's EditStandingOrder action opens it), the list shows that account's standing orders. */
    @Test
    fun theListShowsTheAccountsStandingOrders() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        SoListActivity.start(caller, TBAccountId("ACC-1"))
        val screen = Robolectric.buildActivity(SoListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = screen.findViewById<LinearLayout>(R.id.listLayout)
        idleUntil { list.childCount > 0 }

        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.first_text_4).text.toString() }
        assertEquals(listOf("Rent", "Pension saving"), names)
    }
}
