package sk.tb.ib.tatraandroid.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.standingorder.types.StandingOrder

@RunWith(RobolectricTestRunner::class)
class SoDetailActivityTest {

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * A standing order opened from a screen of the session shows its name, recipient's IBAN,
     * amount and day of payment, and reports no change back unless one is made.
     */
    @Test
    fun aStandingOrderOpensOnItsDetail() {
        tokens.store("access")
        val order = StandingOrder().apply {
            name = "Rent"
            recipientIban = "SK6702000000001234567890"
            amount = BigDecimal("450.00")
            dayOfPayment = 5
        }
        val list = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pane = Fragment().also { list.supportFragmentManager.beginTransaction().add(it, "list").commitNow() }
        SoDetailActivity.start(pane, 7, order)
        val opened = shadowOf(list).nextStartedActivity

        val detail = Robolectric.buildActivity(SoDetailActivity::class.java, opened).setup().get()

        val shown = detail.findViewById<View>(android.R.id.content).texts()
        assertEquals(listOf("Rent", "SK6702000000001234567890", FormattingUtils.formatAmount(BigDecimal("450.00")), "5"), shown.takeLast(4))
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(detail).resultCode)
    }
}
