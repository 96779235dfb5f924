/*
 * Animates Views by driving alpha and scale from ValueAnimators, and also converts units, checks
 * visibility and works out screen geometry. Each animation helper builds a new animator, sets its
 * interpolator and duration, and starts it at once. The view is written on every frame, and the
 * caller's callback runs from onAnimationEnd. observeNativeUiVisibility links an RxJava stream to
 * fadeIn and fadeOut on the main thread and returns the subscription for the caller to dispose.
 * scaleDownFadeOut leaves a view at half scale, and scaleUpFadeIn starts from that same scale.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralderel.sdk.core.internal.model.EDeviceOrientation
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.JvmStatic
import kotlin.math.ceil

internal object UiUtil {

	const val DEFAULT_ANIMATION_DURATION = 0L

	@JvmStatic
	fun View.fadeIn(duration: Long = 300L, onEnd: (ViewGroup.LayoutParams) -> Unit) {
		val va = ValueAnimator.ofFloat(0f, 1f)
		va.addUpdateListener { valueAnimator ->
			val value = valueAnimator.animatedValue as Float
			this@fadeIn.alpha = value
		}
		va.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				/** noop */
			}

			override fun onAnimationEnd(animation: Animator) {
				onEnd(this@fadeIn.layoutParams)
				this@fadeIn.visibility = View.VISIBLE
			}

			override fun onAnimationCancel(animation: Animator) {
				/** noop */
			}

			override fun onAnimationRepeat(animation: Animator) {
				/** noop */
			}
		})
		va.interpolator = AccelerateDecelerateInterpolator()
		va.duration = duration
		va.start()
	}

	@JvmStatic
	fun fadeOut(view: View, duration: Long = 300L, onEnd: (() -> Unit)? = null) {
		// Starts from the view's current alpha, so a view already at 0.4 fades over the full
		// duration across only the remaining range. Visibility is never changed, so the view stays
		// VISIBLE at alpha 0 and keeps its place in layout.
		val va = ValueAnimator.ofFloat(view.alpha, 0f)
		va.addUpdateListener { valueAnimator ->
			val value = valueAnimator.animatedValue as Float
			view.alpha = value
		}
		va.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				/** noop */
			}

			override fun onAnimationEnd(animation: Animator) {
				// A null onEnd skips the callback.
				onEnd?.invoke()
			}

			override fun onAnimationCancel(animation: Animator) {
				/** noop */
			}

			override fun onAnimationRepeat(animation: Animator) {
				/** noop */
			}
		})
		va.interpolator = AccelerateDecelerateInterpolator()
		va.duration = duration
		va.start()
	}

	@JvmStatic
	fun isVisibleInTree(view: View): Boolean {
		if (view.visibility != View.VISIBLE) {
			return false
		}
		var current: View = view
		// The walk ends when the parent is null or is not a ViewGroup, which happens at the top of
		// the hierarchy.
		while (current.parent is ViewGroup) {
			// The is-check on the loop condition guarantees this cast succeeds, because every
			// ViewGroup is a View.
			current = current.parent as View
			if (!current.isVisible) {
				return false
			}
		}
		return true
	}

    @JvmStatic
    fun View.observeNativeUiVisibility(skipCount: Long = 0): Disposable {
        // Skips the first skipCount emissions and moves delivery to the main thread, because the
        // animators write to the view. Until the returned Disposable is disposed, each emission
        // starts another animation on this view.
        return ApiObservable.getNativeUiVisibility()
            .skip(skipCount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ visible ->
                if (visible) {
                    fadeIn {
                        /* no-op */
                    }
                } else {
                    // Here this is the receiver View, because the subscribe lambda has no receiver
                    // of its own.
                    fadeOut(
                        this
                    ) {
                        /* no-op */
                    }
                }
            })
    }

	fun scaleDownFadeOut(
		view: View,
		duration: Long = 300L,
		onEnd: () -> Unit
	) {
		// One progress value drives both properties: at 0.5 the scale is 0.75 and alpha is 0.5.
		// The view ends at scale 0.5 and alpha 0 and is not reset afterwards.
		val va = ValueAnimator.ofFloat(0f, 1f)
		va.addUpdateListener { valueAnimator ->
			val value = valueAnimator.animatedValue as Float
			// The scale shrinks from 1 to 0.5, and alpha falls from 1 to 0.
			val scale = 1 - (0.5f * value)
			view.scaleX = scale
			view.scaleY = scale
			view.alpha = 1 - value
		}
		va.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				/** noop */
			}

			override fun onAnimationEnd(animation: Animator) {
				onEnd()
			}

			override fun onAnimationCancel(animation: Animator) {
				/** noop */
			}

			override fun onAnimationRepeat(animation: Animator) {
				/** noop */
			}
		})
		va.interpolator = AccelerateDecelerateInterpolator()
		va.duration = duration
		va.start()
	}

	fun scaleUpFadeIn(
		view: View,
		duration: Long = 300L,
		onEnd: () -> Unit = { /** noop */ }
	) {
		val vaScale = ValueAnimator.ofFloat(0f, 1f).apply {
			addUpdateListener { valueAnimator ->
				val value = valueAnimator.animatedValue as Float
				// At progress 0 the scale is 0.5, which is where scaleDownFadeOut leaves a view,
				// and at 1 it is 1.
				val scale = 0.5f + (value * 0.5f)
				view.scaleX = scale
				view.scaleY = scale
			}
			interpolator = AccelerateDecelerateInterpolator()
		}

		// Second animation: Fade in
		val vaFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
			addUpdateListener { valueAnimator ->
				val value = valueAnimator.animatedValue as Float
				view.alpha = value
			}
			interpolator = AccelerateDecelerateInterpolator()
		}

		// Combine both animators
		val animatorSet = AnimatorSet().apply {
			playTogether(vaScale, vaFadeIn)
			// The set's duration is applied to both children, so scale and alpha stay in step.
			this.duration = duration
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {
					/* no-op */
				}

				override fun onAnimationEnd(animation: Animator) {
					onEnd()
				}

				override fun onAnimationCancel(animation: Animator) {
					/* no-op */
				}

				override fun onAnimationRepeat(animation: Animator) {
					/* no-op */
				}
			})
		}

		animatorSet.start()
	}

	@JvmStatic
	fun springScale(view: View, duration: Long = 400, onEnd: () -> Unit) {
		// Keyframes go 1, 0.7, 1. OvershootInterpolator pushes the fraction past 1 near the end,
		// which extends the last segment, so the scale briefly goes above 1 before it settles at
		// 1.
		val springAnimationHelper = ValueAnimator.ofFloat(1f, 0.7f, 1f)
		springAnimationHelper.addUpdateListener { valueAnimator ->
			val value = valueAnimator.animatedValue as Float
			val scale = value
			view.scaleX = scale
			view.scaleY = scale
		}
		springAnimationHelper.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
				/** noop */
			}

			override fun onAnimationEnd(animation: Animator) {
				onEnd()
			}

			override fun onAnimationCancel(animation: Animator) {
				/** noop */
			}

			override fun onAnimationRepeat(animation: Animator) {
				/** noop */
			}
		})
		springAnimationHelper.interpolator = OvershootInterpolator()
		springAnimationHelper.duration = duration
		springAnimationHelper.start()
	}

	@JvmStatic
	fun Number.toDp(context: Context): Int {
		val density = context.resources.displayMetrics.density
		// The division is done in floating point, so, for example, 300 at density 1.5 gives 200.
		return (toFloat() / density).toInt()
	}

	@JvmStatic
	fun Number.toPx(context: Context): Int {
		val density = context.resources.displayMetrics.density
		return ceil(this.toInt() * density).toInt()
	}

	@SuppressLint("UnrememberedMutableState")
	@Composable
	fun animateAlignmentAsState(
		targetAlignment: Alignment
	): State<Alignment> {
		// Only BiasAlignment targets are accepted, and any other Alignment throws
		// ClassCastException. Each axis animates on its own, and derivedStateOf joins the two
		// current values back into one alignment.
		val bias = targetAlignment as BiasAlignment
		val horizontalBias = animateFloatAsState(targetValue = bias.horizontalBias)
		val verticalBias = animateFloatAsState(targetValue = bias.verticalBias)

		return derivedStateOf {
			BiasAlignment(horizontalBias.value, verticalBias.value)
		}
	}

	val dpCircleAvatarSize: Dp
		get() = 96.dp

	/**
	 * Returns the share of the view's width that lies past the left or right screen edge, capped
	 * at 1, and the left edge is checked first. For a 200 px view at x = -50, the result is 0.25.
	 * On a 1080 px screen with the view at x = 1000, it is 120 / 200 = 0.6. A zero-width view
	 * gives 0.
	 */
	fun calculateOutOfBounds(view: View): Float {
		val widthPixels = view.resources.displayMetrics.widthPixels
		// absolute value from the left
		val absLeft = IntArray(2).apply {
			view.getLocationOnScreen(this)
		}[0]
		val absRight = absLeft + view.width
		val maxValue = if (absLeft < 0) -absLeft else if (absRight > widthPixels) absRight - widthPixels else 0
		val percentOut = if (view.width > 0) maxValue.toFloat() / view.width else 0F
		return percentOut.coerceAtMost(1F)
	}

	@Suppress("MagicNumber")
	fun calculatePipViewSize(context: Context, sizeInDp: Float): Size {
		val orientation = ApplicationProviderUtil.getOrientationProvider().getOrientationValue()
		val dpi = context.resources.displayMetrics.densityDpi
		// Divide dpi by 160(baseline device density dpi) to scale against the baseline
		val scaleFactor = dpi / 160F
		val scaledSize = sizeInDp * scaleFactor
		val (width, height) = when (orientation) {
			EDeviceOrientation.PORTRAIT,
			EDeviceOrientation.PORTRAIT_INVERSE,
			EDeviceOrientation.LANDSCAPE,
			EDeviceOrientation.LANDSCAPE_INVERSE -> {
				scaledSize.toInt() to (scaledSize * 0.75F).toInt()
			}
		}
		return Size(width, height)
	}

	@Suppress("MagicNumber")
	fun isCoordInBottomThird(screenSize: Point, coord: Point): Boolean {
		val height = screenSize.y
		// With integer division, a height of 1000 gives 333, so any y above 666 returns true.
		val thirdOfHeight = height / 3
		return coord.y > thirdOfHeight * 2
	}

	/**
	 * Checks only this view's own flag, whereas isVisibleInTree also checks its ancestors.
	 */
	val View.isVisible: Boolean
		get() = visibility == View.VISIBLE

	fun detachItself(view: View) {
		// A view with no parent is left unchanged. Otherwise the parent must be a ViewGroup, or
		// the cast throws.
		if (view.parent != null) {
			val parent = view.parent as ViewGroup
			parent.removeView(view)
		}
	}

}
