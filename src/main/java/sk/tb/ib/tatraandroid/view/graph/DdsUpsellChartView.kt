package sk.tb.ib.tatraandroid.view.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.types.forms.controls.DdsUpsellChart

/**
 * The form's chart of a supplementary pension saving's present and new setting: two bars side by
 * side, each as high as its value against the larger of the two.
 */
class DdsUpsellChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var presentValue = 0.0
    private var newValue = 0.0
    private val presentPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.tbBackgroundSecondary) }
    private val newPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.tb_blue_dark) }

    fun setData(chart: DdsUpsellChart, presentValue: BigDecimal?, newValue: BigDecimal?) {
        contentDescription = listOfNotNull(chart.presentSettingLabel, chart.newSettingLabel).joinToString()
        updateValues(presentValue?.toDouble() ?: 0.0, newValue?.toDouble() ?: 0.0)
    }

    fun updateValues(presentValue: Double, newValue: Double) {
        this.presentValue = presentValue
        this.newValue = newValue
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) * 3
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val max = maxOf(presentValue, newValue)
        if (max <= 0.0) return
        val barWidth = width / 5f
        drawBar(canvas, barWidth, barWidth, presentValue / max, presentPaint)
        drawBar(canvas, barWidth * 3, barWidth, newValue / max, newPaint)
    }

    private fun drawBar(canvas: Canvas, left: Float, width: Float, share: Double, paint: Paint) {
        canvas.drawRect(left, (height * (1 - share)).toFloat(), left + width, height.toFloat(), paint)
    }
}
