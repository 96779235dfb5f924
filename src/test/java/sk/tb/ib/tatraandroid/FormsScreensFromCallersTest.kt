package sk.tb.ib.tatraandroid

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.activity.PhoneVerificationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** The forms and identity screens that need their caller's extras, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class FormsScreensFromCallersTest {

    /** A screen of the session that opens another. */
    class Caller : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * The phone verification shows the SIM's number; a new code asked for comes by SMS, and typed
     * back it verifies the client's phone and closes the screen.
     */
    @Test
    fun phoneVerification() {
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        PhoneVerificationActivity.start(caller, "+421 900 123 456", null, null)
        val screen = Robolectric.buildActivity(PhoneVerificationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val views = screen.window.decorView.all()
        assertTrue(views.any { it is TextView && it.text.toString() == "+421 900 123 456" })

        val sent = bank.sentSms().size
        views.filterIsInstance<Button>().first { it.text == screen.getString(R.string.off_app_verification_request_new_code) }.performClick()
        idleUntil { bank.sentSms().size > sent }
        views.filterIsInstance<EditText>().single().setText(bank.sentSms().last())
        views.filterIsInstance<Button>().first { it.text == screen.getString(R.string.action_verify) }.performClick()
        idleUntil { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertTrue(singletons.api.getProfileService().profileData.mainPhone.isVerified)
    }
}
