package sk.tb.ib.tatraandroid.genericforms.controls

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.math.BigDecimal

import sk.tb.ib.tatraandroid.activity.GraphLegend
import sk.tb.ib.tatraandroid.activity.LineGraphDataWrapper
import sk.tb.ib.tatraandroid.common.add
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView.LineGraphData
import sk.tb.mobapp.types.forms.controls.LineChart
import sk.tb.mobapp.types.forms.controls.RegularContiniousChartSeries
import sk.tb.mobapp.types.forms.controls.RegularDateChartRange
import sk.tb.mobapp.types.forms.controls.RegularSeriesChartData
import sk.tb.mobapp.types.forms.controls.SeriesChartData

import strings.E

/**
 * Picks a pattern by span: newest date more than 365 days after oldest gives the first one. An
 * empty list falls back to now for both ends, so it gets the second.
 */
private fun chooseDateFormat(list: List<LineGraphData>): SimpleDateFormat {
    val sorted = list.sortedByDescending {
        it.date
    }

    val lastDate = sorted.lastOrNull()?.date ?: Calendar.getInstance().time
    val firstDate = sorted.firstOrNull()?.date ?: Calendar.getInstance().time
    val yearsDifferent = ((firstDate.time - TimeUnit.DAYS.toMillis(365)) > lastDate.time)

    val formatString = if (yearsDifferent) {
        E.a(10968)
    } else {
        E.a(10969)
    }

    return SimpleDateFormat(formatString, Locale.getDefault())
}

private fun defaultDateFormat() = SimpleDateFormat(E.a(10970), Locale.getDefault())

/**
 * Non-regular chart data yields a chart with no legend, no points and the default format.
 */
internal fun buildLineGraphData(chartData: SeriesChartData, chart: LineChart): LineGraphDataWrapper {
    return when (chartData) {
        is RegularSeriesChartData -> {
            val startDate = chartData.range.let { range ->
                if (range is RegularDateChartRange) range.startDate else Calendar.getInstance().time
            }
            val setGraphEntries = chartData.series.mapIndexedNotNull { index, chartSeries ->
                when (chartSeries) {
                    is RegularContiniousChartSeries -> {
                        val offset = chartSeries.offset
                        val values = chartSeries.values
                        // Leading null entries shift a series by offset days. Entry i is dated
                        // startDate + i days, so equal indices share a date across series.
                        // Example: offset 2 with 3 values gives nulls at days 0 and 1 and values
                        // at days 2, 3 and 4.
                        val padding = (0 until offset).map {
                            ChartEntryWrapper(null, startDate!!.add(Calendar.DATE, it))
                        }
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

            // Needs at least one continuous series, since maxOf throws on an empty list.
            val maxLength = setGraphEntries.maxOf { it.values.size }
            val graphData = (0 until maxLength).map {
                // Every series dates index i the same way, so the first non-null date is that day.
                // The longest series always has one.
                val date = setGraphEntries.map { setEntry ->
                    setEntry.values.getOrNull(it)?.date
                }.firstNotNullOf { date -> date }

                val data = setGraphEntries.map { setEntry ->
                    setEntry.values.getOrNull(it)?.value
                }

                // each value is stacked on top of the values of the preceding series
                val enriched = data.mapIndexed { idx, number ->
                    if (number != null) {
                        // Running total of this and earlier series, with earlier nulls counted as
                        // zero. Example: [2, null, 3] becomes [2, null, 5].
                        data.take(idx + 1).fold(BigDecimal.ZERO) { sum, item -> sum.add(item ?: BigDecimal.ZERO) }
                    } else {
                        null
                    }
                }
                LineGraphData(date, *enriched.toTypedArray())
            }

            val title = chart.title
            val detailLabel = chart.detailInfoText
            val dataValueLabel = chart.rangeValueLabel
            val summaryLabel = chart.summaryValueLabel
            val dateFormat = chooseDateFormat(graphData)
            val legend = setGraphEntries.map { GraphLegend(ColorUtils.toColorInt(it.legendEntry.color), it.legendEntry.name) }
            // Points are passed newest first.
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
