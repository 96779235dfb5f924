/*
 * Draws a five-bar audio level meter that is fed by a Float observable. Each emitted level is
 * smoothed into a moving average and mapped onto a 0 to 1 log scale, which sets the bar heights.
 * The view redraws only when that scaled value changes. The subscription made by
 * setAudioLevelSource is returned to the caller, who must dispose of it.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import strings.E
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class AudioLevelIndicatorWidget : View {

    private val LOG_TAG: String = AudioLevelIndicatorWidget::class.java.simpleName

    /**
     * Colour for bar strokes; it is read on each draw, so a change shows from the next invalidate
     * onward.
     */
    private var audioBarColor = 0
    /**
     * Smoothed level on a log scale, clamped to 0..1; onDraw reads it to size the bars.
     */
    private var logLevel = 0.0
    /**
     * Rises at once to a higher input but decays toward lower inputs by 30 percent per update, so
     * the bars drop more slowly than they rise.
     */
    private var movingAverage = 0.0
    private var audioLevel = 0f

    private var spacingBetweenBars = 3.5f

    /**
     * Keeps the draw pass enabled so that onDraw runs for this custom view.
     */
    init {
        setWillNotDraw(false)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Errors from the source are only logged, and the subscription then ends, so no further levels
     * arrive.
     */
    private fun getDisposable(audioLevel: Observable<Float>): Disposable {
        return audioLevel.subscribe({ value -> setAudioLevel(value) }) { error ->
            Logger.e(
                LOG_TAG,
                E.a(31575) + error.message
            )
        }
    }

    private fun setAudioLevel(newAudioLevel: Float) {
        val value = audioLevel.toDouble()
        movingAverage = if (movingAverage <= value) {
            value
        } else {
            movingAverage * 0.7 + value * 0.3
        }

        // Base-10 log of the average; an average of 0 gives negative infinity, which the clamp
        // below turns into 0.
        val logLev = ln(movingAverage) / ln(10.0)
        // Maps log10 range -1.5..0 onto 0..1, for example an average of 0.1 gives 1 - 1/1.5 ≈
        // 0.33, and 1.0 or more gives 1.
        setLogLevel(min(max(1 + logLev / 1.5, 0.0), 1.0))

        audioLevel = newAudioLevel
    }

    /**
     * Skips invalidate when the value is unchanged, which avoids redundant redraws for steady
     * input.
     */
    private fun setLogLevel(newLogLevel: Double) {
        if (newLogLevel == logLevel) {
            return
        }
        logLevel = newLogLevel
        invalidate()
    }

    /**
     * Converts dp to whole pixels and rounds up, for example 3.5 dp at density 2.625 gives 9.1875,
     * then 10.
     */
    fun dp(value: Float): Int {
        if (value == 0f) return 0
        val resources = context.resources
        val metrics = resources.displayMetrics
        return ceil((value * metrics.density).toDouble()).toInt()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barPaint = Paint().apply {
            color = audioBarColor
            style = Paint.Style.STROKE
            strokeWidth = 6f
            strokeCap = Paint.Cap.ROUND
        }
        //set minimum bar height
        val minimumBarHeight = 4f
        // Five bars share the width with four gaps, for example width 100 gives (100 - 14) / 5 =
        // 17.2 per bar.
        val barWidth = (width - spacingBetweenBars * 4) / 5

        // Outer bars are 0.3 and 0.6 of the height shorter than the centre bar, and none goes
        // below 4 px.
        val centerBarHeight = max(minimumBarHeight, height * logLevel.toFloat())
        val sideBarHeight = max(minimumBarHeight, height * (logLevel - 0.3).toFloat())
        val edgeBarHeight = max(minimumBarHeight, height * (logLevel - 0.6).toFloat())

        // Bar centres start half a step in and advance by one step, for example 10.35, 31.05 and
        // so on up to 93.15 for width 100.
        var left = (spacingBetweenBars + barWidth) / 2f
        for (a in 0..4) {
            val height: Float
            when (a) {
                0 -> {
                    height = edgeBarHeight
                }
                1 -> {
                    height = sideBarHeight
                }
                2 -> {
                    height = centerBarHeight
                }
                3 -> {
                    height = sideBarHeight
                }
                4 -> {
                    height = edgeBarHeight
                }
                else -> return
            }

            val y = (getHeight() - height) / 2f
            // When even the centre bar is at the minimum, each bar is drawn as a small dot of
            // radius 0.5 instead of a line.
            if (centerBarHeight > minimumBarHeight) {
                canvas.drawLine(left, y, left, y + height, barPaint)
            } else {
                canvas.drawCircle(left, y, minimumBarHeight / 8, barPaint)
            }

            left += spacingBetweenBars + barWidth
        }
    }

    fun setAudioBarColor(audioBarColor: Int) {
        this.audioBarColor = audioBarColor
    }

    fun setAudioLevelSource(audioLevel: Observable<Float>) =
        getDisposable(audioLevel)
}
