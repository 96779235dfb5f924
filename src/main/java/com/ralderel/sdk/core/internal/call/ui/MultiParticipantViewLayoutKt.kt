/*
 * Provides a log tag, a check for participant views held in a RoundRelativeLayout, and a View
 * extension that sets the view's RelativeLayout frame and returns a fade-in animator.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout

internal val TAG: String = MultiParticipantViewLayout::class.java.simpleName

internal fun Set<ParticipantView>.anyOnPipView() = any { it.parent is RoundRelativeLayout }

@SuppressLint("ObjectAnimatorBinding")
fun View.fadeInToBounds(x: Float, y: Float, width: Float, height: Float): Animator {

    val lp = when (layoutParams) {
        null -> RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        else -> layoutParams as RelativeLayout.LayoutParams
    }
    lp.width = width.toInt()
    lp.height = height.toInt()
    lp.leftMargin = x.toInt()
    lp.topMargin = y.toInt()
    layoutParams = lp

    // The animator is returned unstarted, so the caller must start it; alpha then runs from 0 to
    // 1.
    return ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            alpha = it.animatedValue as Float
        }
    }
}
