package sk.tb.ib.tatraandroid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.Date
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
import sk.tb.ib.tatraandroid.clientprofile.idupdate.IdFormActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.BioLoginEnrollmentActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.LoginMessageActivity
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2
import sk.tb.mobapp.idcard.types.IdCardParams
import sk.tb.mobapp.info.types.LoginMessage
import sk.tb.mobapp.login.types.BioLoginEnrollment
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse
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

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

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

    /** The data read from a scanned ID card open on the ID form, as the scan hands them over. */
    @Test
    fun idForm() {
        val scanned = ProfileProcessRawIdDataResponse().apply {
            idCardParams = IdCardParams().apply {
                firstName = "Jana"
                lastName = "Novakova"
                documentNumber = "EA123456"
                dateOfExpiry = Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)
            }
        }
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        IdFormActivity.start(caller, scanned, DotDocumentConfiguration2())
        val screen = Robolectric.buildActivity(IdFormActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val shown = screen.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Jana", "Novakova", "EA123456")))
    }
}
