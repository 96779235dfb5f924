/*
 * Draws a shadow behind a RelativeLayout and clips its children to a rounded rectangle or circle.
 * The shadow is a bitmap background rebuilt whenever the size changes, and on the next layout if a
 * rebuild is forced. Each size change also recomputes the clip path, and dispatchDraw applies it
 * before the children draw. The radius, offsets and circle flag are shared by the padding, the
 * shadow bitmap and the clip path, so changing one changes all three.
 */
package com.ralderel.sdk.core.internal.ui.minimizable

import android.content.Context
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toPx
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.widget.RelativeLayout
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal open class ShadowLayout(
    context: Context,
    private val shadowColor: Int,
    private val shadowSize: Int,
) : RelativeLayout(context) {

    /**
     * Corner radius in pixels; it also sets the shadow blur, the padding and the clip inset.
     */
    private var radius = 20.0f
    /**
     * Shadow offsets, used for padding and clip inset; initView sets both back to zero.
     */
    private var dX = 0.0f
    private var dY = 0.0f
    /**
     * Requests a one-time background rebuild; whichever of onLayout or onSizeChanged uses it
     * clears it.
     */
    private var forceInvalidateShadow = false

    /**
     * Chooses a circle instead of a rounded rectangle for both the shadow and the clip.
     */
    private var isCircle = false

    /**
     * When true, every size change with positive dimensions rebuilds the background, even if one
     * exists.
     */
    @Suppress("SameParameterValue")
    private var invalidateShadowOnSizeChanged = true

    /**
     * Built in onSizeChanged and used in dispatchDraw.
     */
    private val roundedRectPath = Path()

    init {
        // With radius 20 and zero offsets, this gives 20 px padding on each side, keeping children
        // inside the shadow area.
        val xP = (radius + abs(dX)).toInt()
        val yP = (radius + abs(dY)).toInt()
        setPadding(xP, yP, xP, yP)

        initView()
    }

    /**
     * Draws the filled shape with a shadow layer into a new ARGB_8888 bitmap, inset by
     * shadowRadius so the blur fits inside the bitmap.
     */
    private fun createShadowBitmap(
        shadowWidth: Int,
        shadowHeight: Int,
        cornerRadius: Float,
        shadowRadius: Float,
        offsetX: Float,
        offsetY: Float,
        shadowColor: Int,
        fillColor: Int,
    ): Bitmap {
        val output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = fillColor
        shadowPaint.style = Paint.Style.FILL
        if (!isInEditMode) {
            shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)
        }

        if (isCircle) {
            val cx = shadowWidth / 2.0f
            val cy = shadowHeight / 2.0f

            canvas.drawCircle(cx, cy, min(cx, cy) - shadowRadius, shadowPaint)
        } else {
            // For a 100x60 bitmap with shadowRadius 20, the rectangle spans 20,20 to 80,40.
            val rectF = RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius)

            // Any nonzero offset narrows both sides by its absolute value, so offsetY 5 moves top
            // and bottom from 20 and 40 to 25 and 35.
            if (offsetY > 0) {
                rectF.top += offsetY
                rectF.bottom -= offsetY
            } else if (offsetY < 0) {
                rectF.top += abs(offsetY)
                rectF.bottom -= abs(offsetY)
            }

            if (offsetX > 0) {
                rectF.left += offsetX
                rectF.right -= offsetX
            } else if (offsetX < 0) {
                rectF.left += abs(offsetX)
                rectF.right -= abs(offsetX)
            }

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint)
        }
        return output
    }

    /**
     * Scales the alpha byte to 0..1, so 0x80 gives about 0.502.
     */
    private fun extractAlpha(color: Int) = (color ushr 24 and 0xFF) / 255.0f

    private fun initView() {
        dX = 0f
        dY = 0f
    }

    private fun setBackgroundCompat(w: Int, h: Int) {
        val bitmap = if (isCircle) {
            // The circle uses a fixed radius of 80, and the shadow is shifted left and down by
            // shadowSize passed through toPx.
            createShadowBitmap(w, h, 80f, 80f, -shadowSize.toPx(context).toFloat(), shadowSize.toPx(context).toFloat(), withAlpha(shadowColor, 1f), extractAlpha(shadowColor).toInt())
        } else {
            // The rectangle bitmap is narrower than the view by 8 passed through toPx, and its
            // offsets use shadowSize unconverted.
            createShadowBitmap(w - 8.toPx(context), h, radius, radius, shadowSize.toFloat(), shadowSize.toFloat(), withAlpha(shadowColor, 1f), extractAlpha(shadowColor).toInt())
        }
        background = BitmapDrawable(resources, bitmap)
    }

    /**
     * Keeps the RGB bits and replaces the alpha byte, so alpha 1f gives 0xFF.
     */
    private fun withAlpha(color: Int, alpha: Float): Int {
        val baseColor = color and 0x00FFFFFF
        val a: Int = (alpha * 255).toInt() and 0xFF
        return a shl 24 or baseColor
    }

    override fun dispatchDraw(canvas: Canvas) {
        // save and restore limit the clip to the children drawn inside.
        canvas.save()
        canvas.clipPath(roundedRectPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (forceInvalidateShadow) {
            forceInvalidateShadow = false
            setBackgroundCompat(r - l, b - t)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Zero sizes are skipped because the bitmap needs positive width and height.
        if (w > 0 && h > 0 && (background == null || invalidateShadowOnSizeChanged || forceInvalidateShadow)) {
            forceInvalidateShadow = false

            setBackgroundCompat(w, h)
        }

        if (isCircle) {
            val cx = w / 2.0f
            val cy = h / 2.0f

            roundedRectPath.addCircle(cx, cy, min(cx, cy) - radius, Path.Direction.CW)
        } else {
            // Inset is radius plus the larger offset, so a 200x100 view with radius 20 clips to
            // 20,20 to 180,80.
            val inset = radius + max(abs(dX), abs(dY))
            roundedRectPath.reset()
            roundedRectPath.addRoundRect(inset, inset, w - inset, h - inset, radius, radius, Path.Direction.CW)
        }
    }
}
