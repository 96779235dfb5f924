/*
 * Shows a dashboard widget with a spending summary: a header with the debit and credit sums and
 * the signed difference between them, plus a pie chart and a short category list. setData fills
 * the header and sets which layouts are visible. When there are categories, it builds chart items
 * in the hosting activity's lifecycleScope, converts each one concurrently with async, and fills
 * the list and chart only on success. The overridden setStateAndShowContent keeps widgetAction in
 * step with the view state, offering the detail action only in DATA. The code casts context to
 * BaseActivity, so the view must be hosted by one.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.loadData
import sk.tb.ib.tatraandroid.databinding.ItemDashboardSpendingreport2Binding
import sk.tb.ib.tatraandroid.databinding.ItemDashboardSpendingreportCategoryBinding
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChartViewData
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.buildChartItems
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.scaleAlpha
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.setChangeIndicator
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.toBackgroundTint
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.toChartViewData
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.view.dashboard.AbstractDashboardView
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingDashboardResult
import strings.E

class DashboardSpendingReport2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractDashboardView<SpendingDashboardResult>(context, attrs, defStyleAttr) {

    override val titleStringRes: Int = R.string.dashboard_spending_report_1_title

    /**
     * Starts as none and is replaced on every state change by the setStateAndShowContent override.
     */
    override val widgetAction = ObservableField<WidgetAction>(WidgetAction.none())
    override val emptyTextResource: Int = 0
    override val emptyImageResource: Int = 0

    /**
     * Property initializers run before the init block, so the binding exists by the time init
     * calls setupChart.
     */
    private val binding = run {
        val root = inflateContent(R.layout.item_dashboard_spendingreport2)
        ItemDashboardSpendingreport2Binding.bind(root)
    }

    /**
     * The cast fails at click time if the context is not a BaseActivity.
     */
    private val detailAction = WidgetAction(R.string.dashboard_spending_report_detail) {
        // open the spending report
        MenuMoreItem.SPENDING_REPORT.launch(context as BaseActivity)
    }

    /**
     * Because of the override, entering LOADING here also sets widgetAction to none.
     */
    init {
        setStateAndShowContent(DashboardViewState.LOADING)
        setupChart()
    }

    /**
     * The order matters: setting DATA would install detailAction, so it is cleared again
     * afterwards.
     */
    fun showEmptyState() {
        binding.noDataText.visible()
        binding.contentLayout.gone()
        setStateAndShowContent(DashboardViewState.DATA)
        widgetAction.set(WidgetAction.none())
    }

    override fun setData(data: SpendingDashboardResult) {
        setupHeader(data)
        binding.noDataText.gone()
        binding.contentLayout.visible()
        binding.pieChart.visibleIf(data.categories.isNotEmpty())
        binding.categoriesLayout.visibleIf(data.categories.isNotEmpty())
        binding.noCategoriesLayout.visibleIf(data.categories.isEmpty())

        // With categories, the state stays unchanged until onSuccess switches it to DATA, so a
        // failed load never shows the chart. Without categories, DATA is set at once.
        if (data.categories.isNotEmpty()) {
            (context as BaseActivity).lifecycleScope.loadData(
                dataGetter = {
                    data.categories.buildChartItems(
                        aggregatedColor = data.othersColor.toLong(),
                        aggregatedIconPath = data.othersIcon,
                    ).map { item ->
                        async { item.toChartViewData(context) }
                    }.awaitAll()
                },
                onSuccess = { result ->
                    setupCategories(result)
                    setupChartData(result)
                    setStateAndShowContent(DashboardViewState.DATA)
                },
            )
        } else {
            setStateAndShowContent(DashboardViewState.DATA)
        }
    }

    /**
     * Each category becomes one PieEntry, in the same order as the colors list. Because setupChart
     * turns on percent values, the formatter receives percentages and not raw amounts.
     */
    private fun setupChartData(categories: List<SpendingReportChartViewData>) {
        val entries = categories.map { PieEntry(it.value.toFloat()) }
        val dataSet = PieDataSet(entries, E.a(2670)).apply {
            setValueTextSize(10f)
            valueFormatter = DashboardSpendingPercentFormatter(binding.pieChart)

            setValueTextColor(context.color(R.color.white))
            valueTypeface = TypefaceUtils.load(context.assets, E.a(2673))

            setColors(categories.map { it.color })
            // Applied after the single white text color, so these per-slice colors are the ones
            // drawn.
            setValueTextColors(categories.map { contrastTextColor(it.color) })
        }

        binding.pieChart.data = PieData(dataSet)
        binding.pieChart.invalidate()
    }

    // White text on dark backgrounds, dimmed black text on light ones
    private fun contrastTextColor(backgroundColor: Int): Int {
        // Weighted luminance from 0 to 1. Pure red gives 0.2126, which is below 0.5, so the text
        // is white. Pure green gives 0.7152, so the text is black run through scaleAlpha.
        val luminance = Color.red(backgroundColor) / 255f * 0.2126f + Color.green(backgroundColor) / 255f * 0.7152f + Color.blue(backgroundColor) / 255f * 0.0722f
        return if (luminance < 0.5f) 0xFFFFFFFF.toInt() else Color.BLACK.scaleAlpha()
    }

    /**
     * The old rows are removed first so repeated setData calls don't pile up rows. Only the first
     * four items are listed, although the chart has a slice for every item.
     */
    private fun setupCategories(categories: List<SpendingReportChartViewData>) {
        binding.categoriesLayout.removeAllViews()
        categories.take(4).forEach { item ->
            ItemDashboardSpendingreportCategoryBinding.inflate(
                LayoutInflater.from(context),
                binding.categoriesLayout,
                true
            ).apply {
                categoryName.text = item.title
                categoryIcon.backgroundTintList = ColorStateList.valueOf(item.color.toBackgroundTint())
                categoryIcon.setImageDrawable(item.icon)
            }
        }
    }

    /**
     * The total is credits minus debits. For example, credits 100 and debits 150 give -50: the
     * indicator gets the signed -50 and the amount shows 50.
     */
    private fun setupHeader(item: SpendingDashboardResult) {
        binding.debetsAmount.setAmountEUR(item.debetsSum)
        binding.creditsAmount.setAmountEUR(item.creditsSum)
        val total = item.creditsSum.subtract(item.debetsSum)
        binding.balanceIndicator.setChangeIndicator(total)
        binding.balanceAmount.setAmountEUR(total.abs())
    }

    /**
     * Touch, highlight and rotation are all off, so the chart is display-only. The transparent
     * ring ends at 48 + 7 = 55.
     */
    private fun setupChart() {
        binding.pieChart.apply {
            setTouchEnabled(false)
            setUsePercentValues(true)
            description.isEnabled = false
            legend.isEnabled = false
            setHighlightPerTapEnabled(false)
            isRotationEnabled = false
            holeRadius = 48f
            transparentCircleRadius = holeRadius + 7f
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleColor(Color.TRANSPARENT)
            setDrawCenterText(false)
            setTransparentCircleAlpha(0x32)
        }
    }

    /**
     * Every state change goes through here, so the action is detailAction only in DATA and none
     * otherwise.
     */
    override fun setStateAndShowContent(state: DashboardViewState) {
        super.setStateAndShowContent(state)
        widgetAction.set(
            if (state == DashboardViewState.DATA) detailAction else WidgetAction.none()
        )
    }

    companion object

    /**
     * Rounds the percentage to an int. Results of 5 or more are shown with a suffix; smaller ones
     * get one fixed string instead of a number. For example, 4.6 rounds to 5 and is shown, while
     * 4.4 rounds to 4 and is replaced.
     */
    class DashboardSpendingPercentFormatter(pieChart: PieChart) : PercentFormatter(pieChart) {
        override fun getFormattedValue(value: Float): String {
            val intValue = value.roundToInt()
            return if (intValue >= 5) {
                intValue.toString() + E.a(21285)
            } else {
                E.a(21286)
            }
        }
    }
}
