package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.testing.idleUntil
import stub.bankserver.BankServer

/** The device paired after the PID login, on the wizard that the entrance opens with the login's PID. */
@RunWith(RobolectricTestRunner::class)
class PidWizardActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The wizard asks the bank for the SMS code; the code typed in pairs the device and the wizard answers OK. */
    @Test
    fun theSmsCodeTypedInPairsTheDevice() {
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        assertFalse(singletons.sessionManager.isPaired())
        val intent = Intent(RuntimeEnvironment.getApplication(), PidWizardActivity::class.java).also { PidWizardActivity.withPid(pid)(it, it) }
        val screen = Robolectric.buildActivity(PidWizardActivity::class.java, intent).setup().get()
        idleUntil { bank.sentSms().isNotEmpty() }

        val views = screen.window.decorView.all()
        views.filterIsInstance<EditText>().single().setText(bank.sentSms().last())
        views.filterIsInstance<Button>().single().performClick()
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(singletons.sessionManager.isPaired())
    }
}
