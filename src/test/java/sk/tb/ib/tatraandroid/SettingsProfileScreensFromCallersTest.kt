package sk.tb.ib.tatraandroid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.prelogin.loginflow.BioLoginEnrollmentActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginMessageActivity
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.info.types.LoginMessage
import sk.tb.mobapp.login.types.BioLoginEnrollment
import sk.tb.mobapp.types.forms.FormattedText
import stub.bankserver.BankServer

/** The settings, profile and login screens that need their caller's extras, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class SettingsProfileScreensFromCallersTest {

    /** A screen of the session that opens another. */
    class Caller : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    init {
        TatraApp.singletons.pairOn(bank)
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The intent that the entrance's ActivityResultStarter launches, filled by the screen's createIntent. */
    private fun launched(screen: Class<out Activity>, fill: Intent.(Intent) -> Unit) =
        Intent(RuntimeEnvironment.getApplication(), screen).also { it.fill(it) }

    /** The login's offer of biometric login shows the bank's reason; accepted, it answers OK. */
    @Test
    fun bioLoginEnrollment() {
        val offer = BioLoginEnrollment().apply { reasonMessage = "Log in with your fingerprint next time" }
        val screen = Robolectric.buildActivity(BioLoginEnrollmentActivity::class.java,
            launched(BioLoginEnrollmentActivity::class.java, BioLoginEnrollmentActivity.createIntent(offer))).setup().get()
        val views = screen.window.decorView.all()
        assertTrue(views.any { it is TextView && it.text.toString() == offer.reasonMessage })

        views.filterIsInstance<Button>().single().performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A message of the login shows its title and text. */
    @Test
    fun loginMessage() {
        val message = LoginMessage().apply {
            title = "New terms"
            text = FormattedText("The terms change from January.")
        }
        val screen = Robolectric.buildActivity(LoginMessageActivity::class.java,
            launched(LoginMessageActivity::class.java, LoginMessageActivity.createIntent(message))).setup().get()

        val shown = screen.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("New terms", "The terms change from January.")))
    }
}
