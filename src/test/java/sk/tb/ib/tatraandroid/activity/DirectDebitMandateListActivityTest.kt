package sk.tb.ib.tatraandroid.activity

import android.view.View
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
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DirectDebitMandateListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Opened for an account (as a form's ShowDirectDebit action opens it), the list shows its mandates, the amount only on the positive one. */
    @Test
    fun theListShowsTheAccountsMandates() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        DirectDebitMandateListActivity.start(caller, TBAccountId("ACC-1"))
        val screen = Robolectric.buildActivity(DirectDebitMandateListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = screen.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerListViewVB }
        idleUntil { list.childCount == 2 }

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Electricity", "Blocked: Lottery club"), rows.map { it.findViewById<TextView>(R.id.title_text_28).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.amount_text_6).visibility })
    }
}
