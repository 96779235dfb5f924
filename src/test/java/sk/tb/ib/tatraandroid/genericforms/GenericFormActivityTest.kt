package sk.tb.ib.tatraandroid.genericforms

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.types.forms.controls.Text
import sk.tb.mobapp.types.forms.screens.Form
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = TatraApp::class)
class GenericFormActivityTest {

    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A form screen that a signed-in screen opens shows its controls.
     */
    @Test
    fun aFormScreenShowsItsControls() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val singletons = TatraApp.singletons()
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())

        val secured = SecureComponent.putSecureExtra(
            android.content.Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java), true
        )
        val caller = Robolectric.buildActivity(WebActivity::class.java, secured).setup().get()
        val form = Form("welcome").apply {
            controls = listOf(Text("intro").apply { value = FormattedText("Your new savings account is ready") })
        }
        GenericFormActivity.startWithScreen(caller, form)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(GenericFormActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(GenericFormActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, "Your new savings account is ready" in texts(screen.window.decorView))
    }
}
