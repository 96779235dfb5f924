package sk.tb.ib.tatraandroid.saving_system.create_saving_system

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
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class CreateSavingSystemActivityTest {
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

    /** A form's CreateSaving for an account opens the setup on that account, as the bank's balances name it. */
    @Test
    fun theSetupOpensOnTheGivenAccount() {
        TatraApp.singletons.pairOn(bank)
        val form = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        CreateSavingSystemActivity.start(form, TBAccountId("ACC-1"))

        val setup = Robolectric.buildActivity(CreateSavingSystemActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val rows = setup.findViewById<LinearLayout>(R.id.content_layout)
        idleUntil { rows.childCount > 0 }

        assertEquals(setup.getString(R.string.saving_system), setup.supportActionBar?.title)
        assertEquals(listOf("Current account"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() })
    }
}
