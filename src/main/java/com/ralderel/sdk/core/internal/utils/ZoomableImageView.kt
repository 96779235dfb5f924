/*
 * An image view that zooms by pinch and pans by drag: two gesture detectors update a shared scale
 * factor and offset, and each touch event rebuilds the image matrix from those values.
 */
package com.ralderel.sdk.core.internal.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ZoomableImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val mMatrix = Matrix()
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    /**
     * Accumulated zoom, which onScale keeps between 0.5 and 5.
     */
    private var scaleFactor = 1f
    private var posX = 0f
    private var posY = 0f

    init {
        // Matrix scale type so that the image matrix controls zoom and pan
        scaleType = ImageView.ScaleType.MATRIX

        scaleDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    scaleFactor *= detector.scaleFactor
                    // Example: a factor of 2 times a pinch step of 3 gives 6, which is clamped to
                    // 5.
                    scaleFactor = scaleFactor.coerceIn(0.5f, 5f) // Limit zoom from 50% to 500%
                    invalidate()
                    return true
                }
            })

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Instead of just setting the translation, we modify the current position by the distance scrolled
                posX -= distanceX
                // Scroll distances are the previous position minus the current one, so subtracting
                // them moves the image with the finger.
                posY -= distanceY

                invalidate()
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        // Scale is applied before translation, so the offset is in view pixels and is not
        // multiplied by the zoom.
        mMatrix.reset() // always start with default matrix
        mMatrix.postScale(scaleFactor, scaleFactor)
        mMatrix.postTranslate(posX, posY)

        imageMatrix = mMatrix

        // Consuming every event keeps the move and up events of a gesture flowing to both
        // detectors.
        return true
    }

}
