package sk.tb.ib.tatraandroid.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.SoDetailActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.docbox.list.InboxDocboxListActivity
import sk.tb.ib.tatraandroid.home.navigation.NavigationFragment
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/**
 * The way in by touch on a phone of 360 by 740 dp, drawn with native graphics. The launcher, the
 * sign-in screens and home's activity stop on hidden strings here (README), so the walk starts in a
 * paired session at home's menu tab, held by a screen of the session, and at the lists that its
 * entries open, each started as its entry starts it. On each screen every text and control that
 * shows has a size and lies on the screen or in a view that scrolls, and a touch at a row's centre
 * reaches the row and opens the next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /** Home's activity, as far as its menu tab needs it. */
    class Home : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, NavigationFragment()).commitNow()
        }
        override fun afterResume() {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    init {
        TatraApp.singletons.pairOn(bank)
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    @Test
    fun eachWayInOpensByTouchWithItsControlsOnTheScreen() {
        val home = show(Robolectric.buildActivity(Home::class.java).setup().visible().get())

        SoListActivity.start(home)
        val orders = next(SoListActivity::class.java)
        val orderRows = orders.findViewById<ViewGroup>(R.id.listLayout)!!
        idleUntil { orderRows.childCount > 0 }
        touch(show(orders), orderRows.getChildAt(0))
        show(next(SoDetailActivity::class.java))

        InboxDocboxListActivity.start(home, null)
        val inbox = next(InboxDocboxListActivity::class.java)
        val messages = inbox.findViewById<ViewGroup>(android.R.id.list)!!
        idleUntil { messages.childCount > 0 }
        touch(show(inbox), messages.getChildAt(0))
        show(next(DocboxDetailActivity::class.java))
    }

    private fun next(screen: Class<out Activity>): Activity {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().visible().get()
    }

    /** Checks that each text and control that the screen shows has a size and lies on the screen. */
    private fun show(screen: Activity): Activity {
        val root = screen.window.decorView
        shown(root).filter { it.isControlOrText() }.forEach {
            val at = IntArray(2).also { a -> it.getLocationOnScreen(a) }
            val name = "${screen.javaClass.simpleName}: ${it.javaClass.simpleName} ${idName(it)} \"${(it as? TextView)?.text ?: ""}\""
            assertTrue("$name is 0 px", it.width > 0 && it.height > 0)
            assertTrue("$name is off the screen", it.scrolls() ||
                at[0] >= 0 && at[1] >= 0 && at[0] + it.width <= root.width && at[1] + it.height <= root.height)
        }
        return screen
    }

    /** A finger's touch at the view's centre, given to the window as the screen would give it. */
    private fun touch(screen: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = screen.window.decorView
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
        MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
        // A list confirms a tap only once its pressed state's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun shown(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun View.isControlOrText() = (this is TextView && text.isNotEmpty()) || (this is ImageView && drawable != null) || hasOnClickListeners()

    private fun View.scrolls(): Boolean =
        generateSequence(parent) { it.parent }.any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is AbsListView }

    private fun idName(v: View) = if (v.id == View.NO_ID) "" else app.resources.getResourceEntryName(v.id)
}
