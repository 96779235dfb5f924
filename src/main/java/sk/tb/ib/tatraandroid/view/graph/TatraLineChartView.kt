/*
 * Line chart of daily balances that styles itself, loads entries, and colours the line and its
 * fill by the sign of the values: green, red, or split at zero. The init block installs the custom
 * touch listener and a centred dot marker, and fixes offsets and zoom behaviour. setData reuses or
 * builds the single data set. It then schedules the gradient for the next layout pass and rebuilds
 * the limit lines: one per Monday entry on the x axis and one at zero on the y axis. Every entry
 * must carry a DailyAccountBalance as its data, since the Monday lines and their labels are read
 * from its date.
 */
package sk.tb.ib.tatraandroid.view.graph

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.mobapp.account.types.DailyAccountBalance
import sk.tb.ib.tatraandroid.view.charts.DotMarkerView
import sk.tb.ib.tatraandroid.view.charts.TatraLineChartTouchListener
import sk.tb.mobapp.common.extensions.color
import strings.E

class TatraLineChartView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LineChart(context, attrs) {

        /**
         * One point of a line graph: its date and the value of each series at that date (null where
         * a series has none).
         */
        data class LineGraphData(val values: List<BigDecimal?>, val date: Date) : Serializable {
            /**
             * Takes the date first and the series values as varargs, kept in the same order in the
             * list.
             */
            constructor(date: Date, vararg values: BigDecimal?) : this(values.toList(), date)
        }


        /**
         * Colours are parsed once from strings returned by E.a; Color.parseColor throws if one is
         * not a valid colour, which fails construction.
         */
        private val backgroundColor = Color.parseColor(E.a(56649))
        private val positiveColor = Color.parseColor(E.a(56650))
        private val negativeColor = Color.parseColor(E.a(56651))
        private val neutralColor = Color.parseColor(E.a(56652))
        private val axisColor = Color.parseColor(E.a(56653))
        /**
         * Keeps the currently registered layout listener so the next setData can remove it before
         * adding its own.
         */
        private var gradientLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        init {
            super.init()
            val matrix = mViewPortHandler.matrixTouch
            // Replaces the default listener so taps only report the gesture and long presses
            // highlight; 3.0f is the scale-and-drag threshold handed to the base listener.
            val gestureDetector = TatraLineChartTouchListener(this, matrix, 3.0f)
            setOnTouchListener(gestureDetector)

            setBackgroundColor(backgroundColor)
            description.setEnabled(false)
            // Touch handling as a whole follows SAFE_CHART_MODE, and setData ties highlighting to
            // the same toggle.
            setTouchEnabled(FeatureToggles.SAFE_CHART_MODE.isEnabled())

            val dotMarker = DotMarkerView(context)
            dotMarker.setChartView(this) // Set chart reference
            setMarker(dotMarker)

            setAutoScaleMinMaxEnabled(true)
            // Zero offsets make the plot fill the whole view, so the gradients' y positions from
            // view height to 0 span the plot area.
            setViewPortOffsets(0f, 0f, 0f, 0f)
            animateX(500)
            setPinchZoom(false)
            setScaleEnabled(false)
            setDragEnabled(true)

        }

        /**
         * Builds the fill for data that crosses zero, a vertical gradient from the negative colour
         * at the bottom through neutral at fraction b to positive at the top. For example, with b
         * 0.25 the neutral stop sits a quarter of the way up. The shader is rebuilt on every
         * resize and always spans the chart view's full height.
         */
        private fun createGradientDrawable(b: Float): Drawable {
            val drawable = PaintDrawable()
            drawable.setShape(RectShape())
            drawable.setShaderFactory(object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    val shader = LinearGradient(
                        0f, this@TatraLineChartView.height.toFloat(), 0f, 0f,
                        intArrayOf(negativeColor, neutralColor, positiveColor),
                        floatArrayOf(0f, b, 1f), // b is proportion of negative
                        Shader.TileMode.CLAMP
                    )
                    // Alpha 100 of 255 keeps the fill translucent over the background.
                    drawable.setAlpha(100)
                    return shader
                }
            })
            return drawable
        }
        /**
         * Dashed line, 10 units on and 10 off, in the axis colour, with its label at the bottom
         * right.
         */
        private fun createLimitLine(value: Float, label: String): LimitLine {
            return LimitLine(value, label).apply {
                enableDashedLine(10f, 10f, 0f)
                setLineColor(axisColor)
                setTextColor(axisColor)
                setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
            }
        }

        /**
         * Works on any axis; setupAxes uses it for both the Monday lines and the zero line.
         */
        fun addLimitLine(base: AxisBase, value: Float, label: String) {
            base.addLimitLine(createLimitLine(value, label))
        }

        /**
         * The gradient needs the view's height, so it is applied from a global layout listener
         * rather than at once. Empty entries return early because min and max would be null.
         * Example: y values -50, 20, 150 give min -50 and max 150.
         */
        private fun scheduleGradientUpdate(set: LineDataSet, entries: List<Entry>) {
            if (entries.isEmpty()) {
                return
            }
            val values = entries.map { it.y }
            val minValue = values.minOrNull()
            val maxValue = values.maxOrNull()
            // Removing the old listener first means only the latest entries' range drives the
            // repaint.
            gradientLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // The listener stays registered after it runs, so every later layout pass reapplies
            // the gradient with this captured range until the next setData replaces it.
            gradientLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                applyGradient(this, minValue, maxValue, set)
            }.also { viewTreeObserver.addOnGlobalLayoutListener(it) }
        }

        /**
         * Limit lines are cleared before being re-added, so repeated setData calls do not stack
         * copies.
         */
        private fun setupAxes(entries: List<Entry>) {
            val xAxis = xAxis
            xAxis.removeAllLimitLines()
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE)
            xAxis.setTextColor(axisColor)
            xAxis.enableGridDashedLine(0f, 10f, 0f)
            xAxis.setDrawGridLines(false)

            val yAxis = axisLeft
            yAxis.removeAllLimitLines()
            yAxis.setEnabled(true)
            yAxis.setAxisLineColor(backgroundColor)
            yAxis.enableGridDashedLine(0f, 10f, 0f)
            yAxis.setDrawGridLines(false)
            // Leaves 18 percent of the axis range empty above the highest value.
            yAxis.setSpaceTop(18f)

            axisRight.setEnabled(false)

            // One dashed vertical line per Monday, labelled with its day of month; an entry dated
            // Monday the 7th gets label 7 at its x.
            filterMondayEntries(entries).forEach { entry ->
                addLimitLine(xAxis, entry.x, formatDayOfMonth(entry))
            }

            // Horizontal line at zero, separating positive from negative balances, with its label
            // taken from E.a.
            addLimitLine(axisLeft, 0f, E.a(56662))
        }

        /**
         * Weekday is read with the default Calendar, so the device time zone decides which dates
         * count as Monday. An entry whose data is not a DailyAccountBalance makes the cast throw.
         */
        private fun filterMondayEntries(entries: List<Entry>): List<Entry> {
            val mondayEntries = mutableListOf<Entry>()
            for (entry in entries) {
                val calendar = Calendar.getInstance().apply {
                    time = (entry.data as DailyAccountBalance).date
                }
                val isMonday = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
                if (isMonday) {
                    mondayEntries.add(entry)
                }
            }
            return mondayEntries
        }

        /**
         * Returns the day of month unpadded, e.g. "7", not "07", also in the default time zone.
         */
        fun formatDayOfMonth(entry: Entry): String {
            val calendar = Calendar.getInstance().apply {
                time = (entry.data as DailyAccountBalance).date
            }
            return calendar.get(Calendar.DAY_OF_MONTH).toString()
        }

        /**
         * Clears the highlight first so no marker refers to a removed entry, then removes the
         * data's sets, so the next setData builds a new data set.
         */
        fun clearChart() {
            highlightValues(null)
            mData.clearValues()
        }

        /**
         * With an existing set, its styling is kept and only entries are swapped. Notifications go
         * set, then data, then chart, so each level recomputes from the one below. Otherwise a new
         * set is styled and wrapped in new LineData.
         */
        fun setData(entries: List<Entry>) {
            val set: LineDataSet = if (data != null && data.dataSetCount > 0) {
                (data.getDataSetByIndex(0) as LineDataSet).apply {
                    setEntries(entries)
                    notifyDataSetChanged()
                    this@TatraLineChartView.data.notifyDataChanged()
                    this@TatraLineChartView.notifyDataSetChanged()
                }
            } else {
                LineDataSet(entries, E.a(56669)).apply {
                    setDrawValues(false)
                    setDrawIcons(false)
                    setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
                    // Highlighting follows the same toggle as touch handling.
                    setHighlightEnabled(FeatureToggles.SAFE_CHART_MODE.isEnabled())
                    setHighLightColor(Color.parseColor(E.a(56670)))
                    disableDashedHighlightLine()
                    setDrawHorizontalHighlightIndicator(false)
                    setColor(Color.BLACK)
                    setCircleColor(Color.BLACK)
                    setLineWidth(2f)
                    setDrawCircles(false)
                    setDrawCircleHole(false)
                    setValueTextSize(9f)
                    // Filling must be on for the drawable set in applyGradient to be drawn.
                    setDrawFilled(true)
                    // This later call decides the highlight colour, replacing the one set above.
                    setHighLightColor(context.color(R.color.primary_dark))
                }.also { s ->
                    this@TatraLineChartView.data = LineData(s)
                }
            }

            scheduleGradientUpdate(set, entries)
            setupAxes(entries)
            legend.setEnabled(false)
        }

        companion object {
            /**
             * Picks colours by the sign of the range. Min at or above 0 gives the green drawable
             * and a solid positive line; max below 0 gives the red drawable and a solid negative
             * line; otherwise both are split at zero. The shader on the renderer's paint colours
             * the line itself, overriding the set's black colour.
             */
            private fun applyGradient(
                view: TatraLineChartView,
                minValue: Float?,
                maxValue: Float?,
                set: LineDataSet
            ) {
                val paint: Paint = view.renderer.paintRender
                val gradient: LinearGradient
                val drawable: Drawable?
                if (minValue!! >= 0f) {
                    drawable = ContextCompat.getDrawable(view.context, R.drawable.fill_green)
                    gradient = LinearGradient(
                        0f,
                        view.height.toFloat(),
                        0f,
                        0f,
                        view.positiveColor,
                        view.positiveColor,
                        Shader.TileMode.CLAMP
                    )
                } else if (maxValue!! < 0f) {
                    drawable = ContextCompat.getDrawable(view.context, R.drawable.fill_red)
                    gradient = LinearGradient(
                        0f,
                        view.height.toFloat(),
                        0f,
                        0f,
                        view.negativeColor,
                        view.negativeColor,
                        Shader.TileMode.CLAMP
                    )

                } else {
                    // b is the share of the range below zero: min -50 and max 150 give 50 / 200 =
                    // 0.25. It reaches 1 only when max is exactly 0.
                    val b = kotlin.math.abs(minValue) / (kotlin.math.abs(maxValue) + kotlin.math.abs(minValue))
                    // The line gradient starts 10 dp above the bottom; at height 600 px and
                    // density 3 that is y 570, so b is measured from there.
                    val zeroPosition = view.height - 10.dpToPx(view.context)
                    // Colours change over a band of ±offset around b: with b 0.25 the line is in
                    // the negative colour up to 0.20 and in the positive colour from 0.30.
                    val offset = if (b == 1f) 0.30f else 0.05f
                    drawable = view.createGradientDrawable(b)

                    gradient = LinearGradient(
                        0f,
                        zeroPosition.toFloat(),
                        0f,
                        0f,
                        intArrayOf(
                            view.negativeColor,
                            view.negativeColor,
                            view.positiveColor,
                            view.positiveColor
                        ),
                        floatArrayOf(
                            0f,
                            b - offset,  // negative below zero
                            b + offset,  // positive above zero
                            1f
                        ),
                        Shader.TileMode.CLAMP
                    )
                }
                // The shader colours the line and the drawable fills below it; invalidate redraws
                // with both.
                paint.setShader(gradient)
                set.setFillDrawable(drawable)
                view.invalidate()
            }
        }
}
