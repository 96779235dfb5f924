package sk.tb.ib.tatraandroid.prelogin.onboarding

import android.app.Activity
import android.content.Intent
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
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.ib.tatraandroid.hello.HelloScreenViewModel
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.login.types.ClidInitResponse
import stub.bankserver.BankServer

/** The onboarding before login, started from a welcome screen's process as HelloScreenActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPreloginActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The started process is shown by its title and description; continuing hands its start back to the caller. */
    @Test
    fun aStartedProcessIsShownAndContinued() {
        val hello = HelloScreenViewModel(TatraApp.singletons.api.getLoginService(), TatraApp.singletons.api.getInfoService())
        hello.loadClidProcess("ACCOUNT_OPENING")
        idleUntil { hello.clidLiveData.value is NetworkData.Value }
        val started = (hello.clidLiveData.value as NetworkData.Value).value as HelloClidResponse.Initiated
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingPreloginActivity::class.java)
        OnboardingPreloginActivity.putClidInitExtras(intent, started.initResponse, started.processInfo)

        val screen = Robolectric.buildActivity(OnboardingPreloginActivity::class.java, intent).setup().get()
        val views = screen.window.decorView.all()
        val shown = views.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Open an account", "An account in a few minutes, with your ID card")))
        views.filterIsInstance<Button>().single().performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val handedBack = shadowOf(screen).resultIntent.getSerializableExtra("clidInitResponse") as ClidInitResponse
        assertEquals(started.initResponse.operationId, handedBack.operationId)
    }
}
