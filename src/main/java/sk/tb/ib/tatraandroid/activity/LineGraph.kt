package sk.tb.ib.tatraandroid.activity

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView.LineGraphData

/**
 * One series of a line graph: its colour and its name.
 */
data class GraphLegend(val color: Int, val label: String)

/**
 * A line graph with its texts, as the chart control builds it and the detail screen shows it.
 * Each point holds the values of all series at one date, each stacked on the ones before it.
 */
data class LineGraphDataWrapper(
    val title: String?,
    val message: String?,
    val headerLabel: String?,
    val headerValue: String?,
    val dateFormat: SimpleDateFormat,
    val legends: List<GraphLegend>,
    val data: List<LineGraphData>,
    val extendedBounds: Boolean = false,
)

/**
 * The amount of each series at the point, taken back out of the stacked values; a series without
 * a value there gives null.
 */
fun amountsOf(point: LineGraphData): List<BigDecimal?> {
    var below = BigDecimal.ZERO
    return point.values.map { stacked ->
        stacked?.subtract(below)?.also { below = stacked }
    }
}

/**
 * The sum of all series at the point, which is the topmost stacked value.
 */
fun totalOf(point: LineGraphData): BigDecimal = point.values.lastOrNull { it != null } ?: BigDecimal.ZERO

/**
 * The small graph of the chart control: one line per series, oldest point on the left.
 */
@Composable
fun LineGraph(
    data: List<LineGraphData>,
    colors: List<Int>,
    modifier: Modifier = Modifier,
    labelsStrokeWidth: Int = 1,
    extendedBounds: Boolean = false,
    visibleLabelsCount: Int = 2,
) {
    val points = data.sortedBy { it.date }
    Canvas(modifier = modifier) {
        drawGuides(visibleLabelsCount, labelsStrokeWidth)
        drawSeries(points, colors, extendedBounds)
    }
}

/**
 * The graph of the detail screen; a tap selects the point nearest to it.
 */
@Composable
fun LineGraphChart(
    modifier: Modifier = Modifier,
    data: List<LineGraphData>,
    legendsColors: List<Int>,
    dateFormat: SimpleDateFormat,
    onSelected: (LineGraphData) -> Unit,
) {
    val points = data.sortedBy { it.date }
    Canvas(
        modifier = modifier.fillMaxWidth().height(240.dp).pointerInput(points) {
            detectTapGestures { offset ->
                if (points.isNotEmpty()) {
                    val step = if (points.size > 1) size.width.toFloat() / (points.size - 1) else 0f
                    val index = if (step == 0f) 0 else (offset.x / step).roundToInt().coerceIn(0, points.lastIndex)
                    onSelected(points[index])
                }
            }
        }
    ) {
        drawGuides(2, 1)
        drawSeries(points, legendsColors, true)
    }
}

private fun DrawScope.drawGuides(count: Int, strokeWidth: Int) {
    for (line in 0 until count) {
        val y = if (count > 1) size.height * line / (count - 1) else size.height
        drawLine(Color.LightGray, Offset(0f, y), Offset(size.width, y), strokeWidth.toFloat())
    }
}

private fun DrawScope.drawSeries(points: List<LineGraphData>, colors: List<Int>, extendedBounds: Boolean) {
    val all = points.flatMap { it.values.filterNotNull() }.map { it.toFloat() }
    if (all.isEmpty()) return
    // With extended bounds the scale reaches zero, so the height of the lines shows the amounts.
    val min = if (extendedBounds) minOf(0f, all.min()) else all.min()
    val max = if (extendedBounds) maxOf(0f, all.max()) else all.max()
    val range = (max - min).takeIf { it > 0f } ?: 1f
    val step = if (points.size > 1) size.width / (points.size - 1) else 0f
    colors.forEachIndexed { series, color ->
        val path = Path()
        var started = false
        points.forEachIndexed { index, point ->
            val value = point.values.getOrNull(series) ?: return@forEachIndexed
            val x = index * step
            val y = size.height - (value.toFloat() - min) / range * size.height
            if (started) path.lineTo(x, y) else path.moveTo(x, y).also { started = true }
        }
        drawPath(path, Color(color), style = Stroke(width = 2.dp.toPx()))
    }
}
