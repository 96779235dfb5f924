package sk.tb.ib.tatraandroid.view.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R

/**
 * A horizontal progress bar: progress is a ratio, 0 empty and 1 (or more) full.
 */
class TatraProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.divider)
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.tp_primary)
    }
    private val rect = RectF()

    var progress: Float = 0f
        @JvmName("assignProgress")
        set(value) {
            field = value
            invalidate()
        }

    /** The form that the screens call. */
    fun setProgress(value: Float) {
        progress = value
    }

    fun setProgressBarColor(@ColorRes color: Int) {
        barPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.right = width * progress.coerceIn(0f, 1f)
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}
