package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** The login's card reader check, opened as the entrance opens it for an EmvChallenge login action. */
@RunWith(RobolectricTestRunner::class)
class LoginChallengeActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** A wrong response to the challenge is refused and shown; the right one hands the login back to the entrance. */
    @Test
    fun onlyTheRightResponseGoesOn() {
        TatraApp.singletons.pairOn(bank)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginChallengeActivity::class.java)
        LoginChallengeActivity.createIntent("40721")(intent, intent)
        val screen = Robolectric.buildActivity(LoginChallengeActivity::class.java, intent).setup().get()
        val views = screen.window.decorView.all()
        val answer = views.filterIsInstance<EditText>().single()

        answer.setText("11111111")
        views.filterIsInstance<Button>().single().performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertFalse(screen.isFinishing)
        answer.setText("83365291")
        views.filterIsInstance<Button>().single().performClick()
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
