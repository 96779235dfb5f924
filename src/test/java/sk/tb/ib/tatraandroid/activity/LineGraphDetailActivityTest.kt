package sk.tb.ib.tatraandroid.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView.LineGraphData

@RunWith(RobolectricTestRunner::class)
class LineGraphDetailActivityTest {

    /** A screen of the session that shows a form's line chart. */
    class FormScreen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * A form's line chart opens on its detail screen, which shows the chart's title and, until a
     * point is picked, its message.
     */
    @Test
    fun aChartOpensOnItsDetailWithItsTitleAndMessage() {
        tokens.store("access")
        val chart = LineGraphDataWrapper(
            "Balance", "Tap the chart for a day's values", null, null, SimpleDateFormat("d.M."),
            listOf(GraphLegend(0xFF2E7D32.toInt(), "Savings"), GraphLegend(0xFF1565C0.toInt(), "Investments")),
            listOf(LineGraphData(listOf(BigDecimal("100"), BigDecimal("150")), Date(0)), LineGraphData(listOf(BigDecimal("120"), BigDecimal("200")), Date(86_400_000))),
        )
        val form = Robolectric.buildActivity(FormScreen::class.java).setup().get()
        LineGraphDetailActivity.start(form, chart)

        val detail = Robolectric.buildActivity(LineGraphDetailActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val shown = detail.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Balance", "Tap the chart for a day's values")))
    }

    /**
     * The header's amounts come back out of the stacked series, a series without a value giving
     * none, and the total is the topmost value.
     */
    @Test
    fun aPointsAmountsAreUnstackedAndItsTotalIsTheTopValue() {
        val point = LineGraphData(listOf(BigDecimal("100"), null, BigDecimal("180")), Date(0))

        assertEquals(listOf(BigDecimal("100"), null, BigDecimal("80")), amountsOf(point))
        assertEquals(BigDecimal("180"), totalOf(point))
        assertEquals(BigDecimal.ZERO, totalOf(LineGraphData(listOf(null, null), Date(0))))
    }
}
