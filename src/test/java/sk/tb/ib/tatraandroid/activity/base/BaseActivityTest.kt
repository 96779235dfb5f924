package sk.tb.ib.tatraandroid.activity.base

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.landing.EntranceActivity

/**
 * The base of the app's screens: a secure screen gets the secure window flag and, with
 * a session, its hooks in order; without one it ends and opens the entrance screen.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class SecureScreen : BaseActivity() {
        val calls = mutableListOf<String>()
        val pane = Fragment()
        override val isSecure: Boolean get() = true
        override fun onCreatePane(): Fragment = pane.also { calls.add("onCreatePane") }
        override fun afterCreate(savedInstanceState: Bundle?) { calls.add("afterCreate") }
        override fun afterResume() { calls.add("afterResume") }
    }

    class PlainScreen : BaseActivity()

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    @Test
    fun aSecureScreenIsFlaggedAndRunsItsHooksInOrder() {
        tokens.store("access")
        val screen = Robolectric.buildActivity(SecureScreen::class.java).setup().get()

        assertEquals(listOf("onCreatePane", "afterCreate", "afterResume"), screen.calls)
        assertSame(screen.pane, screen.supportFragmentManager.findFragmentById(android.R.id.content))
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        val plain = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        assertEquals(0, plain.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun aSecureScreenWithoutASessionEndsAtTheEntrance() {
        val screen = Robolectric.buildActivity(SecureScreen::class.java).setup().get()

        assertTrue(screen.calls.isEmpty())
        assertTrue(screen.isFinishing)
        assertEquals(EntranceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
