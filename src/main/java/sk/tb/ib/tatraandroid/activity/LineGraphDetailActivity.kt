package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.theme.bodySmall
import sk.tb.ib.tatraandroid.tbds.theme.labelLarge
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView

class LineGraphDetailActivity : BaseActivity() {
    override val isSecure: Boolean get() {
        return true
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The data is handed over through the shared store by start(), not through Intent extras.
        // If the store holds nothing, the method returns before showContent, so this screen sets
        // no content.
        val data = store.getLineGraphData() ?: return
        showContent {
            Column {
                AppBar(title = data.title.orEmpty(), onBackClick = {
                    finish()
                })

                // This stays null until the chart reports a selected point. Until then, the header
                // shows the message or the tooltip hint instead of values.
                val (graphData, setGraphData) = remember { mutableStateOf<TatraLineChartView.LineGraphData?>(null) }

                Box(modifier = Modifier.fillMaxWidth().height(70.dp), contentAlignment = Alignment.Center) {
                    val readGraphData = graphData
                    if (readGraphData != null) {
                        renderHeader(data, readGraphData)
                    } else {
                        Text(
                            text = data.message ?: stringResource(R.string.graph_tooltip),
                            style = labelLarge
                        )
                    }
                }

                // Colours follow the order of data.legends, which is the same order the header
                // uses to label each series.
                LineGraphChart(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                    data = data.data.map {
                        TatraLineChartView.LineGraphData(it.values, it.date)
                    },
                    legendsColors = data.legends.map { it.color },
                    dateFormat = data.dateFormat) {
                    // Storing the selected point recomposes the header box with that point's
                    // values.
                    setGraphData(it)
                }
            }
        }
    }

    override fun afterResume() {
    }

    @Composable
    private fun renderHeader(data: LineGraphDataWrapper, graphData: TatraLineChartView.LineGraphData) {
        Row(modifier = Modifier.fillMaxWidth().height(70.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.padding(horizontal = 8.dp).weight(1f), horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = data.headerLabel ?: stringResource(R.string.value_tooltip_detail_intro),
                        style = bodySmall
                    )

                    Text(
                        text = FormattingUtils.formatAmount(amountsOf(graphData).firstOrNull()),
                        modifier = Modifier.padding(start = 12.dp),
                        style = labelLarge
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = data.headerValue ?: stringResource(R.string.total_label),
                        style = bodySmall
                    )
                    // this is total
                    AmountRow(
                        modifier = Modifier.padding(start = 12.dp),
                        value = totalOf(graphData),
                        showSign = false,
                        bold = false
                    )
                }
            }
            Row(modifier = Modifier.weight(1f)) {
                // Amounts are paired with legends by position before the filter runs, so a legend
                // stays with its own series even when other amounts are dropped. data.legends
                // needs at least as many entries as amountsOf returns, or the index lookup fails.
                val dataLegend = amountsOf(graphData).mapIndexed { index, i ->
                    i to data.legends[index]
                }.filter {
                    // Only series that have an amount at the selected point get a legend row.
                    it.first != null
                }

                // legend entries in columns of three
                dataLegend.chunked(3).forEach {
                    // For example, seven entries give columns of 3, 3 and 1.
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        it.forEach { valueToLegend ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .background(
                                            color = androidx.compose.ui.graphics.Color(valueToLegend.second.color),
                                            shape = RoundedCornerShape(2.dp)
                                        ) // Apply the background color
                                )

                                Text(
                                    text = valueToLegend.second.label,
                                    modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 3.dp, bottom = 3.dp),
                                    style = bodySmall
                                )

                                AmountRow(modifier = Modifier.padding(start = 10.dp), value = valueToLegend.first, showSign = false, bold = false)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun start(activity: BaseActivity, data: LineGraphDataWrapper) {
            val animation = defaultAnimation()
            // The data must be in the store before the activity starts, because afterCreate reads
            // it from there.
            activity.store.setLineGraphData(data)
            val intent = Intent(activity, LineGraphDetailActivity::class.java)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }
}
