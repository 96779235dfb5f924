package com.ralderel.sdk.core.internal.ui.minimizable

import android.animation.ValueAnimator
import android.graphics.Point
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.ralderel.sdk.core.internal.model.MobileIndicatorPosition
import com.ralderel.sdk.core.internal.model.ParticipantInfo
import com.ralderel.sdk.core.internal.ui.ACIPosition
import com.ralderel.sdk.core.ui.RalderelAnimationData
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import kotlin.jvm.JvmStatic

/**
 * Responsible for drawing the minimized agent preview on the screen.
 */
internal interface RalderelAvatarUI {

    /**
     * Additional data that needs to be set for the drawing to happen.
     */
    fun updateData(data: ParticipantInfo?)

    fun destroy()

    /**
     * Animation data which can be used when the preview needs to react differently based on the state of other things.
     * Eg. something needs to be moved up/down in order to avoid collision with each other.
     */
    fun getAnimData(): RalderelAnimationData

    fun setActiveConversationIndicatorIcon(baseIcon: RalderelImageResourceWrapper)

    /**
     * Checks the visibility of the preview.
     */
    fun isVisible(): Boolean

    companion object {

        /**
         * Placing the preview down in the window, at the stored position if there is one.
         */
        @JvmStatic
        fun positionAvatar(
            params: WindowManager.LayoutParams,
            widgetSize: Size,
            screenSize: Size,
            position: MobileIndicatorPosition,
            marginX: Int,
            marginY: Int,
        ) {
            // With TOP|START gravity, x and y are absolute offsets from the window's top-left
            // corner.
            params.gravity = Gravity.TOP or Gravity.START

            // A stored position always wins over the configured corner.
            if (ACIPosition.hasStoredPosition) {
                params.x = ACIPosition.x.get()
                params.y = ACIPosition.y.get()
            } else {
                val targetPosition = getTargetPosition(size = widgetSize, screenSize = screenSize, position = position, marginX = marginX, marginY = marginY)
                params.x = targetPosition.x
                params.y = targetPosition.y
            }

            // An ordinary application window, not a system overlay.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        }

        /**
         * With respectKnownPosition false, the configured corner is used even when a position is
         * stored.
         */
        private fun getTargetPosition(
            respectKnownPosition: Boolean = true,
            size: Size,
            screenSize: Size,
            position: MobileIndicatorPosition,
            marginX: Int,
            marginY: Int,
        ): Point {
            if (ACIPosition.hasStoredPosition && respectKnownPosition) {
                return Point(ACIPosition.x.get(), ACIPosition.y.get())
            } else {
                return when (position) {
                    MobileIndicatorPosition.TOP_LEFT -> Point(marginX, marginY)
                    // Example: screen width 1080, marginX 16, widget width 200 gives x 864.
                    MobileIndicatorPosition.TOP_RIGHT -> Point(screenSize.width - marginX - size.width, marginY)
                    MobileIndicatorPosition.BOTTOM_LEFT -> Point(marginX, screenSize.height - marginY - size.height)
                    MobileIndicatorPosition.BOTTOM_RIGHT -> Point(screenSize.width - marginX - size.width, screenSize.height - marginY - size.height)
                }
            }
        }

        /**
         * Animating position from outside the screen to visible after the preview is first shown.
         */
        fun animatePositionIn(
            params: WindowManager.LayoutParams,
            windowManager: WindowManager,
            view: View,
            size: Size,
            screenSize: Size,
            position: MobileIndicatorPosition,
            marginX: Int,
            marginY: Int,
        ) {
            // Start just off the near edge: at -view.width on the left, at screenSize.width on the
            // right.
            val isOnTheLeft = position.isStart

            params.gravity = Gravity.TOP or Gravity.START
            params.x = if (isOnTheLeft) {
                0 - view.width
            } else {
                screenSize.width
            }
            // The slide-in always ends at the configured corner and ignores any stored position.
            val targetPosition = getTargetPosition(respectKnownPosition = false, size = size, screenSize = screenSize, position = position, marginX = marginX, marginY = marginY)
            val animator = ValueAnimator.ofInt(params.x, targetPosition.x)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                params.x = it.animatedValue as Int

                if (view.isAttachedToWindow) {
                    // WindowManager throws if the view is not attached, so frames after detaching
                    // are skipped.
                    windowManager.updateViewLayout(view, params)
                }
            }
            // Only x is animated; y takes its final value before the first frame.
            params.y = targetPosition.y
            animator.start()
        }

        /**
         * Animates the preview horizontally so that it lies fully on the screen,
         * against the left edge if it sticks out on the left, else against the right edge.
         */
        fun popViewInHorizontally(
            params: WindowManager.LayoutParams,
            view: View,
            screenWidth: Int,
            windowManager: WindowManager,
        ) {
            // A negative x means the view sticks out on the left; every other position snaps to
            // the right edge.
            val isBoundOnTheLeft = params.x < 0
            val targetPosition = if (isBoundOnTheLeft) {
                0
            } else {
                // Places the view's right edge on the screen edge, e.g. 1080 - 200 = 880.
                screenWidth - view.width
            }
            val animator = ValueAnimator.ofInt(params.x, targetPosition)
            animator.duration = 200
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                params.x = it.animatedValue as Int
                if (view.isAttachedToWindow) {
                    windowManager.updateViewLayout(view, params)
                }
            }
            animator.start()
        }
    }
}
