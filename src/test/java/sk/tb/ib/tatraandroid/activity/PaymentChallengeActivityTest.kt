package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.fragment.PaymentChallengeFragment
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.OperationId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class PaymentChallengeActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * Opened as the payment's confirmation opens it for a challenge, the code typed from the card
     * reader returns as RESULT_OK under the key that PaymentConfirmActivity reads it by (62308).
     */
    @Test
    fun theReadersCodeReturnsToTheConfirmation() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        PaymentChallengeActivity.startForResult(caller, 1002, "12345678", OperationId("OP-1"))
        val screen = Robolectric.buildActivity(PaymentChallengeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val challenge = screen.supportFragmentManager.fragments.filterIsInstance<PaymentChallengeFragment>().single()

        challenge.binding.labelEdit.inputText = "40731955"
        challenge.binding.actionButton.performClick()
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("40731955", shadowOf(screen).resultIntent.getStringExtra(strings.E.a(62308)))
    }
}
