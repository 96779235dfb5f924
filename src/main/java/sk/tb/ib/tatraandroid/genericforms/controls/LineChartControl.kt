/*
 * Renders a server-driven line chart form control as a Compose view and turns chart series data
 * into a LineGraphDataWrapper for drawing. The control keeps a NetworkData state in networkData:
 * loadLineChartData posts Loading, Value or Failure into it, and the composable content shows a
 * loading indicator, the chart or a retry panel depending on that state. Constant sources are
 * converted at once, while server sources are fetched on the IO dispatcher through
 * LineChartService. buildLineGraphData aligns every continuous series on a shared day axis, stacks
 * their values cumulatively, and picks a date format from the span of the data.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.GraphLegend
import sk.tb.ib.tatraandroid.activity.LineGraph
import sk.tb.ib.tatraandroid.activity.LineGraphDataWrapper
import sk.tb.ib.tatraandroid.activity.LineGraphDetailActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.tbds.common.LoadingIndicator
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.types.forms.controls.ConstantSeriesChartSource
import sk.tb.mobapp.types.forms.controls.LineChart
import sk.tb.mobapp.types.forms.controls.ServerSeriesChartSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.add
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView.LineGraphData
import sk.tb.mobapp.types.forms.controls.RegularContiniousChartSeries
import sk.tb.mobapp.types.forms.controls.RegularDateChartRange
import sk.tb.mobapp.types.forms.controls.RegularSeriesChartData
import sk.tb.mobapp.types.forms.controls.SeriesChartData
import strings.E

class LineChartControl(
    fragment: Fragment,
    chart: LineChart,
    viewContainer: ViewGroup,
) : BaseControl<LineChart, ComposeView>(fragment, chart, viewContainer) {
    /**
     * Shared state between the loader and the composable: loadLineChartData writes into it from
     * any thread, and inflateView reads it to choose what to draw.
     */
    private val networkData = MutableLiveData<NetworkData<*>>()

    /**
     * Builds a fresh LineChart that carries over only the source and seriesStyle of the configured
     * control.
     */
    override fun createControl(): LineChart {
        return LineChart().apply {
            this.source = control.source
            this.seriesStyle = control.seriesStyle
        }
    }

    override fun inflateView(viewContainer: ViewGroup): ComposeView {
        return ComposeView(context).apply {
            setContent {
                TatraTheme {
                    // The when below switches on this latest value; it is null before the first
                    // load posts anything.
                    val data = networkData.observeAsValue()
                    val loadData = {
                        loadLineChartData(
                            baseActivity,
                            baseActivity.lifecycleScope,
                            control,
                        ) {
                            // postValue is used because server results arrive on an IO thread, and
                            // LiveData only allows setValue on the main thread.
                            networkData.postValue(it)
                        }
                    }
                    // Start loading only when no data has been loaded yet
                    LaunchedEffect(Unit) {
                        if (data == null || data.isNull()) {
                            loadData.invoke()
                        }
                    }

                    when (data) {
                        is NetworkData.Failure -> {
                            // Retry reuses the same loader, so a server source first posts Loading
                            // again and the indicator replaces the error panel.
                            ErrorContent(loadData = loadData)
                        }

                        is NetworkData.Value<*> -> {
                            // The cast holds because the loader only ever wraps the output of
                            // buildLineGraphData in a Value.
                            LineChartContent(
                                activity = baseActivity,
                                dataWrapper = data.value as LineGraphDataWrapper,
                            )
                        }

                        else -> {
                            // Covers Loading and the not-yet-loaded state; the 115.dp height
                            // matches the chart and the error panel, so the layout does not jump
                            // between states.
                            LoadingIndicator(modifier = Modifier.fillMaxWidth().height(115.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers results only through onResult, so the caller decides where the state goes. Constant
     * data is converted synchronously on the calling thread without a Loading step. Server data is
     * fetched in lifecycleScope and is cancelled with the activity's lifecycle.
     */
    private fun loadLineChartData(
        activity: BaseActivity,
        lifecycleScope: CoroutineScope,
        lineChart: LineChart,
        onResult: (NetworkData<*>) -> Unit,
    ) {
        val source = lineChart.source
        when (source) {
            is ConstantSeriesChartSource -> {
                onResult.invoke(NetworkData.Value(buildLineGraphData(source.data, lineChart)))
            }

            is ServerSeriesChartSource -> {
                val restApiWrapper = activity.singletons.api.apiWrapper
                val lineChartService = LineChartService(restApiWrapper, source.service)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // Posted before the request, so a retry after a Failure shows the
                        // indicator rather than the old error.
                        onResult.invoke(NetworkData.Loading)
                        val response = lineChartService.fetchSourceResponse()
                        val dataWrapper = buildLineGraphData(response.data, lineChart)
                        onResult.invoke(NetworkData.Value(dataWrapper))
                    } catch (e: Throwable) {
                        // Any Throwable ends up here, including one thrown while building the
                        // graph data, so it becomes a Failure rather than a crash.
                        onResult.invoke(NetworkData.Failure<LineGraphDataWrapper>(e))
                    }
                }
            }
        }
    }

    @Composable
    private fun LegendList(legends: List<GraphLegend>) {
        // Legends are laid out two per row
        legends.chunked(2).forEach { legendsRow ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When there is an odd number of legends, the last row holds a single legend,
                // centered.
                legendsRow.forEach { legend ->
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier.size(12.dp).background(
                                color = Color(legend.color),
                                RoundedCornerShape(2.dp),
                            ),
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = legend.label,
                            style = bodyMediumMuted,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun LineChartContent(activity: BaseActivity, dataWrapper: LineGraphDataWrapper) {
        val dataMap = dataWrapper.data
        // Colors follow the legend order, which buildLineGraphData builds in the same series order
        // as the stacked values in each LineGraphData.
        val colors = dataWrapper.legends.map { it.color }
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable {
                    // Tapping anywhere on the chart or legend opens the detail screen with the
                    // same wrapper.
                    LineGraphDetailActivity.start(activity, dataWrapper)
                },
        ) {
            LineGraph(
                data = dataMap,
                colors = colors,
                modifier = Modifier.fillMaxWidth().height(115.dp).padding(vertical = 10.dp),
                labelsStrokeWidth = 1,
                extendedBounds = dataWrapper.extendedBounds,
                visibleLabelsCount = 2,
            )
            Divider(color = colorResource(R.color.gray_3))
            LegendList(dataWrapper.legends)
        }
    }

    @Composable
    private fun ErrorContent(loadData: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().height(115.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.fragment_dft_toy_histogram_retry_to_load_data),
                style = TatraTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            Button(onClick = loadData) {}
        }
    }
}

/**
 * The list order does not matter. After a descending sort, the first element is the newest date
 * and the last is the oldest. An empty list falls back to the current time for both dates, so the
 * shorter-span format is chosen.
 */
private fun chooseDateFormat(list: List<LineGraphData>): SimpleDateFormat {
    val sorted = list.sortedByDescending {
        it.date
    }

    val lastDate = sorted.lastOrNull()?.date ?: Calendar.getInstance().time
    val firstDate = sorted.firstOrNull()?.date ?: Calendar.getInstance().time
    // True only when the data spans more than 365 days. For example, an oldest date of 1 Jan and a
    // newest date of 10 Jan the next year gives 374 days, which is true; 1 Jan to 31 Dec of the
    // same year gives 364 days, which is false.
    val yearsDifferent = ((firstDate.time - TimeUnit.DAYS.toMillis(365)) > lastDate.time)

    val formatString = if (yearsDifferent) {
        E.a(10968)
    } else {
        E.a(10969)
    }

    return SimpleDateFormat(formatString, Locale.getDefault())
}

/**
 * Used only for chart data that is not RegularSeriesChartData, where there are no dates to measure
 * a span from.
 */
private fun defaultDateFormat() = SimpleDateFormat(E.a(10970), Locale.getDefault())

internal fun buildLineGraphData(chartData: SeriesChartData, chart: LineChart): LineGraphDataWrapper {
    return when (chartData) {
        is RegularSeriesChartData -> {
            // A range that is not a RegularDateChartRange anchors the series on today's date.
            val startDate = chartData.range.let { range ->
                if (range is RegularDateChartRange) range.startDate else Calendar.getInstance().time
            }
            // Only continuous series are kept; every other series type is dropped, so it gets
            // neither a line nor a legend.
            val setGraphEntries = chartData.series.mapIndexedNotNull { index, chartSeries ->
                when (chartSeries) {
                    is RegularContiniousChartSeries -> {
                        val offset = chartSeries.offset
                        val values = chartSeries.values
                        // Leading null-valued entries fill the days before the series starts. For
                        // example, offset 2, values [a, b] and startDate D give (null, D), (null,
                        // D+1), (a, D+2), (b, D+3).
                        val padding = (0 until offset).map {
                            ChartEntryWrapper(null, startDate!!.add(Calendar.DATE, it))
                        }
                        // A null value still gets its date, so the gap stays on the axis rather
                        // than shifting later points.
                        val valSet = values!!.mapIndexed { valIdx, value ->
                            ChartEntryWrapper(value?.value, startDate!!.add(Calendar.DATE, valIdx + offset))
                        }

                        LineChartValueSet(
                            offset = offset,
                            legendEntry = chartSeries.legendEntry,
                            values = padding + valSet
                        )
                    }

                    else -> null
                }
            }

            // Series can differ in length, so rows run to the longest one. maxOf requires at least
            // one kept series, and throws when there are none.
            val maxLength = setGraphEntries.maxOf { it.values.size }
            val graphData = (0 until maxLength).map {
                // Takes the date from the first series that reaches this index. One always exists,
                // because the longest series covers every index below maxLength.
                val date = setGraphEntries.map { setEntry ->
                    setEntry.values.getOrNull(it)?.date
                }.firstNotNullOf { date -> date }

                val data = setGraphEntries.map { setEntry ->
                    setEntry.values.getOrNull(it)?.value
                }

                // each value is stacked on top of the values of the preceding series
                val enriched = data.mapIndexed { idx, number ->
                    if (number != null) {
                        // Nulls inside the prefix count as zero, but a null point stays null. For
                        // example, data [2, null, 3] becomes [2, null, 5].
                        data.take(idx + 1).fold(BigDecimal.ZERO) { sum, item -> sum.add(item ?: BigDecimal.ZERO) }
                    } else {
                        null
                    }
                }
                // Each row holds the date followed by one stacked value per kept series, in series
                // order.
                LineGraphData(date, *enriched.toTypedArray())
            }

            val title = chart.title
            val detailLabel = chart.detailInfoText
            val dataValueLabel = chart.rangeValueLabel
            val summaryLabel = chart.summaryValueLabel
            // The format is chosen from the row dates before sorting; chooseDateFormat sorts its
            // own copy.
            val dateFormat = chooseDateFormat(graphData)
            val legend = setGraphEntries.map { GraphLegend(ColorUtils.toColorInt(it.legendEntry.color), it.legendEntry.name) }
            // Rows are handed over newest first.
            val data = graphData.sortedByDescending { it.date }

            LineGraphDataWrapper(
                title,
                detailLabel,
                dataValueLabel,
                summaryLabel,
                dateFormat,
                legend,
                data
            )
        }

        else -> {
            // Non-regular data yields an empty graph without legends that still carries the
            // chart's title and labels.
            val title = chart.title
            val detailLabel = chart.detailInfoText
            val dataValueLabel = chart.rangeValueLabel
            val summaryLabel = chart.summaryValueLabel
            val dateFormat = defaultDateFormat()
            val legend = emptyList<GraphLegend>()
            val data = emptyList<LineGraphData>()

            LineGraphDataWrapper(
                title,
                detailLabel,
                dataValueLabel,
                summaryLabel,
                dateFormat,
                legend,
                data
            )
        }
    }
}
