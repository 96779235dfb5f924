package sk.tb.ib.tatraandroid.atm.withdrawal

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class AtmWithdrawalCreateActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * Opened from the menu (no account, not direct), the withdrawal shows under its titled toolbar.
     */
    @Test
    fun theMenusWithdrawalOpensUnderItsToolbar() {
        TatraApp.singletons.pairOn(bank)
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AtmWithdrawalCreateActivity.start(host, null, false)
        val screen = Robolectric.buildActivity(AtmWithdrawalCreateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(app.getString(R.string.title_withdraw_money_atm), screen.supportActionBar!!.title)
        val pane = screen.supportFragmentManager.findFragmentById(R.id.content_container) as AtmWithdrawalCreateFragment
        assertFalse(pane.isDirect)
        assertEquals(null, pane.accountId)
    }
}
