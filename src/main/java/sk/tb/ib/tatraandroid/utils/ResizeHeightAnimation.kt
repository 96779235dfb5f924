package sk.tb.ib.tatraandroid.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Resizes the view's height from what it is to the target height.
 */
class ResizeHeightAnimation(private val view: View, private val targetHeight: Int) : Animation() {

    private val startHeight = view.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
