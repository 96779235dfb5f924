/*
 * Turns a view hosted in its own window into a draggable widget by moving that window's
 * LayoutParams in place and reporting each change through
 * OverlayDraggableListener.onParamsChanged. makeOverlayDraggable creates the per-view gesture
 * state in Ref cells, which the touch listener and the long-press runnable share. Every touch
 * event passes through onDragTouch into handleTouch. There, DOWN records the start point and
 * schedules a long-press check, and MOVE moves the window and keeps a short position history. UP
 * chooses between click, fling, sticking to an edge, or minimizing and restoring. Drag, long-press
 * and minimize events go out on Rx subjects held by the returned DraggableOverlay, and the
 * top-level dragPositions list is one list shared by every overlay made here.
 */
@file:JvmName("DraggableUtils")

package com.ralderel.sdk.core.internal.ui.dragabble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Size
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ralderel.sdk.core.internal.ui.ACIPosition
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

const val EDGE_SENSITIVITY = 0

/**
 * Uses TYPE_APPLICATION_OVERLAY when the app holds the draw-over-other-apps permission; otherwise
 * it falls back to a plain TYPE_APPLICATION window.
 */
fun getWindowType(context: Context) = when (canDrawOverlays(context)) {
    true -> LayoutParams.TYPE_APPLICATION_OVERLAY
    false -> LayoutParams.TYPE_APPLICATION
}

/**
 * Settings.canDrawOverlays exists from API 23, so callers of getWindowType need at least that
 * level.
 */
fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

/**
 * FLAG_NOT_FOCUSABLE keeps key input and focus with the windows underneath. TRANSLUCENT lets
 * transparent pixels of the view show what lies behind it.
 */
fun getBaseWindowParams(context: Context, initialSize: Size) =
    LayoutParams(
        initialSize.width,
        initialSize.height,
        getWindowType(context),
        LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

private const val OUT_OF_BOUND_AMOUNT = 0f

/**
 * Returns 0 when layoutParams is null or is not a MarginLayoutParams, and the same holds for
 * marginEnd.
 */
fun View.marginStart(): Float = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f
fun View.marginEnd(): Float = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd?.toFloat() ?: 0f

/**
 * Every mutable piece of gesture state lives in a Ref cell captured by the listener lambda, so
 * values persist across separate MotionEvents of one view. The returned DraggableOverlay holds the
 * same LayoutParams instance that the touch handling mutates.
 */
@JvmOverloads
fun makeOverlayDraggable(
    view: View,
    initialSize: Size = Size(0, 0),
    listener: OverlayDraggableListener,
    params: LayoutParams? = null,
    stickToEdgesOnDrop: Boolean = false,
    longPressEnabled: Boolean = false,
    minimizable: Boolean = false
): DraggableOverlay {
    // Carries DragStarted, Dragging, DragEnded and LongPress events for this view.
    val clicks = PublishSubject.create<DraggableEvent>()
    // Raw X of the finger at the latest ACTION_DOWN. The minimized-tap check, the restore
    // threshold and the left/right flag of MinimizeEvent all measure from it.
    val minimizedPositionX = Ref.FloatRef()
    // Window position at ACTION_DOWN. The click test and the drag-distance test compare the
    // current position against it.
    val startX = Ref.IntRef()
    // Offset from the finger to the window origin at ACTION_DOWN. Example: params.x 100 and rawX
    // 130 give -30, so a finger at 200 later puts the window at 170.
    val initialX = Ref.FloatRef()
    val startY = Ref.IntRef()
    val initialY = Ref.FloatRef()
    val velocityTracker = Ref.ObjectRef<VelocityTracker?>()
    val isDragging = Ref.BooleanRef()
    // Bound to the main looper so the long-press runnable runs on the same thread that delivers
    // the touch events.
    val dragRealisationHandler = Handler(Looper.getMainLooper())
    // The fallback params use TYPE_APPLICATION_ATTACHED_DIALOG, not the type chosen by
    // getWindowType.
    val windowParams = params ?: LayoutParams(
        initialSize.width,
        initialSize.height,
        LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
        LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    // Set by a long press so the matching ACTION_UP is not taken as a tap. Each ACTION_UP resets
    // it, and so does the start of a drag.
    val justMinimizedOrItWasClick = Ref.BooleanRef()
    // fires a long press when the finger stays down without dragging
    val dragRealisationCallback = Runnable {
        // Posted at ACTION_DOWN with the system long-press timeout. It is removed once movement
        // passes 16 px, and on UP or CANCEL, so it fires only for a finger held still.
        if (longPressEnabled && !isDragging.element) {
            clicks.onNext(DraggableEvent.LongPress)
            justMinimizedOrItWasClick.element = true
        }
    }
    // Null when the view is not minimizable, in which case the overlay exposes Observable.empty()
    // for minimize events.
    val minimizingClicks = if (minimizable) PublishSubject.create<MinimizeEvent>() else null
    val isMinimized = Ref.BooleanRef()
    // The listener returns handleTouch's result, and true consumes the event, so the view's own
    // click handling only runs through the explicit performClick.
    view.setOnTouchListener { v, event ->
        view.onDragTouch(
            isDragging,
            dragRealisationHandler,
            dragRealisationCallback,
            velocityTracker,
            clicks,
            windowParams,
            startX,
            startY,
            minimizedPositionX,
            initialX,
            initialY,
            justMinimizedOrItWasClick,
            isMinimized,
            minimizingClicks,
            initialSize,
            listener,
            minimizable,
            1000,
            stickToEdgesOnDrop,
            v,
            event
        )
    }
    return DraggableOverlay(windowParams, clicks, minimizingClicks ?: Observable.empty())
}

/**
 * Passes every argument on unchanged except v; handleTouch uses the receiver view instead.
 */
internal fun View.onDragTouch(
    isDragging: Ref.BooleanRef,
    dragRealisationHandler: Handler,
    dragRealisationCallback: Runnable,
    velocityTracker: Ref.ObjectRef<VelocityTracker?>,
    clicks: PublishSubject<DraggableEvent>,
    params: LayoutParams,
    startX: Ref.IntRef,
    startY: Ref.IntRef,
    minimizedPositionX: Ref.FloatRef,
    initialX: Ref.FloatRef,
    initialY: Ref.FloatRef,
    justMinimizedOrItWasClick: Ref.BooleanRef,
    isMinimized: Ref.BooleanRef,
    minimizingClicks: PublishSubject<MinimizeEvent>?,
    initialSize: Size,
    listener: OverlayDraggableListener,
    minimizable: Boolean,
    minFlingVelocity: Int,
    stickToEdgesOnDrop: Boolean,
    v: View, event: MotionEvent
) = handleTouch(
    isDragging = isDragging,
    dragRealisationHandler = dragRealisationHandler,
    dragRealisationCallback = dragRealisationCallback,
    velocityTracker = velocityTracker,
    clicks = clicks,
    params = params,
    startX = startX,
    startY = startY,
    minimizedPositionX = minimizedPositionX,
    initialX = initialX,
    initialY = initialY,
    justMinimizedOrItWasClick = justMinimizedOrItWasClick,
    isMinimized = isMinimized,
    minimizingClicks = minimizingClicks,
    initialSize = initialSize,
    listener = listener,
    minimizable = minimizable,
    minFlingVelocity = minFlingVelocity,
    stickToEdgesOnDrop = stickToEdgesOnDrop,
    event = event
)

/**
 * Returns true for DOWN, MOVE, UP and CANCEL and false for any other action, such as a second
 * pointer going down.
 */
private fun View.handleTouch(
    isDragging: Ref.BooleanRef,
    dragRealisationHandler: Handler,
    dragRealisationCallback: Runnable,
    velocityTracker: Ref.ObjectRef<VelocityTracker?>,
    clicks: PublishSubject<DraggableEvent>,
    params: LayoutParams,
    startX: Ref.IntRef,
    startY: Ref.IntRef,
    minimizedPositionX: Ref.FloatRef,
    initialX: Ref.FloatRef,
    initialY: Ref.FloatRef,
    justMinimizedOrItWasClick: Ref.BooleanRef,
    isMinimized: Ref.BooleanRef,
    minimizingClicks: PublishSubject<MinimizeEvent>?,
    initialSize: Size,
    listener: OverlayDraggableListener,
    minimizable: Boolean,
    minFlingVelocity: Int,
    stickToEdgesOnDrop: Boolean,
    event: MotionEvent
): Boolean {

    // Real screen size in pixels (x is width, y is height), read again on every event.
    val real = ScreenUtils.getRealScreenSize(context)

    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            // Clears the drag flag from the previous gesture before a new long-press check is
            // scheduled.
            isDragging.element = false
            dragRealisationHandler.postDelayed(
                dragRealisationCallback,
                ViewConfiguration.getLongPressTimeout().toLong()
            )
            // Obtains a fresh tracker for each gesture; UP or CANCEL later recycles it.
            velocityTracker.element = VelocityTracker.obtain()
            velocityTracker.element?.addMovement(event)
            clicks.onNext(
                DraggableEvent.WithRelativeData.DragStarted(
                    coords = Point(event.rawX.toInt(), event.rawY.toInt()),
                    relativePosition = this.getRelativeWidgetPosition(
                        params.x,
                        params.y,
                        real.x,
                        real.y
                    )
                )
            )

            startX.element = params.x
            startY.element = params.y

            minimizedPositionX.element = event.rawX

            initialX.element = params.x - event.rawX
            initialY.element = params.y - event.rawY
        }

        MotionEvent.ACTION_UP -> {
            // cancellation handler of the long press event
            dragRealisationHandler.removeCallbacks(dragRealisationCallback)

            // While minimized, a press that began at least 20% of the widget width away from both
            // screen sides is swallowed with no event. Example: width 200 on a 1080-px screen
            // swallows presses with rawX from 40 to 1040.
            if (isMinimized.element && (minimizedPositionX.element >= initialSize.width * 0.2f && minimizedPositionX.element <= real.x - initialSize.width * 0.2f)) {
                // in case is minimized
                dragPositions.clear()
                justMinimizedOrItWasClick.element = false
                return true
            } else if (isMinimizationIntent(dragPositions, real.x.toFloat()) && !isMinimized.element && minimizable) {
                isMinimized.element = true
                minimizingClicks?.onNext(
                    MinimizeEvent(
                        isMinimized.element,
                        event.rawX < 100f
                    )
                )
            }

            // if we were in a dragging state
            if (isDragging.element && !isMinimized.element) {
                // Saves the release position now, and saves it again in onEnd once a fling or
                // stick animation settles.
                ACIPosition.update(params.x, params.y)
                // detect if there was a fling so we can calculate the target position and add an animation to the movement
                var velocityX = 0.0f
                var velocityY = 0.0f
                // Velocity is computed in pixels per second, which makes it comparable with
                // minFlingVelocity (1000 from makeOverlayDraggable). Negative values mean movement
                // left or up.
                velocityTracker.element?.apply {
                    addMovement(event)
                    computeCurrentVelocity(1000) // returns a negative value for moving top and left
                    velocityX = xVelocity
                    velocityY = yVelocity
                }
                velocityTracker.element?.recycle()

                // in case the widget was "flinged" we animate the view
                if (abs(velocityX) > minFlingVelocity || abs(velocityY) > minFlingVelocity) {
                    // A fling moves the window along its release velocity and, when
                    // stickToEdgesOnDrop is set, snaps the target to an edge.
                    flingOverlay(
                        this,
                        stickToEdgesOnDrop,
                        velocityX,
                        velocityY,
                        real,
                        params,
                        listener,
                        onEnd = {
                            ACIPosition.update(params.x, params.y)
                        }
                    )
                } else if (stickToEdgesOnDrop) {
                    // For a slow release, the window sticks to an edge only if it is not already
                    // exactly on one. When parseGravity returns null, there is no animation and
                    // onEnd is never called.
                    doStick(params, this, event, real.x, real.y, listener) {
                        ACIPosition.update(params.x, params.y)
                    }
                }
                // Reports the position at release, not the target of the animation that has just
                // started.
                clicks.onNext(
                    DraggableEvent.WithRelativeData.DragEnded(
                        coords = Point(params.x, params.y),
                        relativePosition = this.getRelativeWidgetPosition(
                            params.x,
                            params.y,
                            real.x,
                            real.y
                        )
                    )
                )
            } else {
                // if it was a click (not a drag)
                if (!justMinimizedOrItWasClick.element && abs(params.x - startX.element) <= 16 && abs(params.y - startY.element) <= 16) {
                    // Reached for a tap: no long press occurred and the window moved at most 16 px
                    // on each axis since ACTION_DOWN.
                    if (isMinimized.element) {
                        // if widget was just minimized
                        minimizingClicks?.let {
                            // A tap on the minimized widget restores it. The side flag is true
                            // when the press began within 100 px of the left edge.
                            isMinimized.element = false
                            it.onNext(MinimizeEvent(isMinimized.element, minimizedPositionX.element < 100f))
                        }
                    } else {
                        // otherwise accept it as a click
                        performClick()
                    }

                    clicks.onNext(
                        DraggableEvent.WithRelativeData.DragEnded(
                            coords = Point(params.x, params.y),
                            relativePosition = this.getRelativeWidgetPosition(
                                params.x,
                                params.y,
                                real.x,
                                real.y
                            )
                        )
                    )
                    // Resets the long-press flag so the next gesture starts clean before this
                    // early return.
                    justMinimizedOrItWasClick.element = false
                    return true
                }

                // Reached after a long press, or when the widget is still minimized at release.
                // While minimized, the window is parked so a quarter of its width stays on screen.
                // Example: width 200 on a 1080-px screen gives x 1030 on the right or -150 on the
                // left.
                if (!isMinimized.element) {
                    clicks.onNext(
                        DraggableEvent.WithRelativeData.DragEnded(
                            coords = Point(params.x, params.y),
                            relativePosition = this.getRelativeWidgetPosition(params.x, params.y, real.x, real.y)
                        )
                    )
                } else {
                    // we did not click
                    // but maybe we swipe so we should figure our way the button here.
                    params.x = if (params.x > 0) real.x - (initialSize.width * 0.25f).toInt() else -(initialSize.width * 0.75f).toInt()
                    listener.onParamsChanged(params)
                }

                velocityTracker.element?.recycle()
                // cancellation handler
                dragRealisationHandler.removeCallbacks(dragRealisationCallback)

                clicks.onNext(
                    DraggableEvent.WithRelativeData.DragEnded(
                        coords = Point(params.x, params.y),
                        relativePosition = this.getRelativeWidgetPosition(params.x, params.y, real.x, real.y)
                    )
                )
            }
            // Clears the history so the next gesture's minimize check only sees its own moves.
            dragPositions.clear()
            justMinimizedOrItWasClick.element = false
            return true
        }

        MotionEvent.ACTION_MOVE -> {
            // Keeps only the last 9 raw positions, the exact count isMinimizationIntent requires.
            dragPositions.addLast(PointF(event.rawX, event.rawY))
            if (dragPositions.size > 9)
                dragPositions.removeFirst()
            // The same value as the window's new position minus its position at DOWN, so the
            // distance is how far the widget has travelled.
            val deltaX = event.rawX + initialX.element - startX.element
            val deltaY = event.rawY + initialY.element - startY.element
            val distanceFromStartPoint = sqrt(deltaX.pow(2) + deltaY.pow(2))

            // Uses the same 16-px tolerance as the tap test at ACTION_UP.
            if (distanceFromStartPoint > 16) {
                // handle the execution of onTouch(), in case we are moving on top of the view
                isDragging.element = true

                // cancellation handler
                dragRealisationHandler.removeCallbacks(dragRealisationCallback)
                justMinimizedOrItWasClick.element = false

                // maximize the view again once it is dragged away far enough
                if (isMinimized.element && abs(event.rawX - minimizedPositionX.element) > 30) {
                    isMinimized.element = false
                    minimizingClicks?.onNext(
                        MinimizeEvent(
                            isMinimized.element,
                            minimizedPositionX.element <= initialSize.width * 0.75f
                        )
                    )
                }
            }

            // When calculateOutOfBounds reports 0.75 or more, the move is consumed without moving
            // the window or emitting Dragging; only the velocity sample is kept.
            if (UiUtil.calculateOutOfBounds(this) >= 0.75f) {
                if (isDragging.element) velocityTracker.element?.addMovement(event)
                return true
            }

            // Moves the window under the finger, and this also notifies the listener.
            val position = event.parseMovePosition(initialX.element, initialY.element, params, listener)
            clicks.onNext(
                DraggableEvent.WithRelativeData.Dragging(
                    coords = position,
                    relativePosition = this.getRelativeWidgetPosition(
                        params.x,
                        params.y,
                        real.x,
                        real.y
                    )
                )
            )

            // Samples are added only while dragging, so the fling velocity ignores the wobble
            // before the 16-px threshold.
            if (isDragging.element) velocityTracker.element?.addMovement(event)

            return true // consume event
        }

        // Ends the gesture with DragEnded but no click, fling or stick, then releases the tracker
        // and the pending long press.
        MotionEvent.ACTION_CANCEL -> {
            clicks.onNext(
                DraggableEvent.WithRelativeData.DragEnded(
                    coords = Point(params.x, params.y),
                    relativePosition = this.getRelativeWidgetPosition(params.x, params.y, real.x, real.y)
                )
            )
            velocityTracker.element?.recycle()
            dragRealisationHandler.removeCallbacks(dragRealisationCallback)
        }

        else -> return false
    }
    return true
}

/**
 * Adds the DOWN-time offset to the finger's raw position, writes the result into params and
 * notifies the listener. The returned Point is the same truncated position.
 */
private fun MotionEvent.parseMovePosition(
    initialX: Float,
    initialY: Float,
    params: LayoutParams,
    listener: OverlayDraggableListener
): Point {
    val x = (rawX + initialX).toInt()
    val y = (rawY + initialY).toInt()
    params.x = x
    params.y = y
    listener.onParamsChanged(params)
    return Point(x, y)
}

/**
 * Uses exact equality, so a flag is only true when the window sits precisely on that edge, as
 * after clamping or a stick animation. The view's current width and height are used.
 */
fun View.getRelativeWidgetPosition(x: Int, y: Int, screenWidth: Int, screenHeight: Int) =
    RelativeWidgetPositionData(
        atTop = y == 0,
        atBottom = y == screenHeight - height,
        atStart = x == 0,
        atEnd = x == screenWidth - width
    )

fun atEdge(widgetPosition: RelativeWidgetPositionData) = with(widgetPosition) { atTop || atBottom || atStart || atEnd }

/**
 * Animates a single axis over 500 ms to the edge that parseGravity picks from the release point.
 * Nothing happens when parseGravity returns null.
 */
private fun doStick(
    params: LayoutParams,
    view: View,
    event: MotionEvent,
    screenWidth: Int,
    screenHeight: Int,
    listener: OverlayDraggableListener,
    onEnd: () -> Unit = {}
) {
    view.parseGravity(params.x, params.y, screenWidth, screenHeight, event.rawX, event.rawY)?.let { data ->
        ValueAnimator.ofFloat(
            if (data.isHorizontalGravity) params.x.toFloat() else params.y.toFloat(),
            data.endValue
        ).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500L
            addUpdateListener { value ->
                // the animated value is a Float, not an Int
                val newValue = value.animatedValue as Float
                // Writes to x or y only, matching the axis parseGravity chose.
                if (data.isHorizontalGravity) params.x = newValue.toInt() else params.y = newValue.toInt()
                listener.onParamsChanged(params)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onEnd()
                }
            })
        }.start()
    }
}

/**
 * Projects 0.1 s of travel at the release velocity and clamps it to the screen. Example: x 300
 * with vx 2000 gives 500, clamped to the range 0 to screen width minus view width.
 */
fun flingOverlay(
    view: View,
    stickToEdge: Boolean = false,
    velocityX: Float,
    velocityY: Float,
    real: Point,
    params: LayoutParams,
    listener: OverlayDraggableListener,
    onEnd: () -> Unit
) {
    val radiusTime = 0.1
    var newX = (params.x + (velocityX * radiusTime).toInt()).coerceIn(0, real.x - view.width).toFloat()
    var newY = (params.y + (velocityY * radiusTime).toInt()).coerceIn(0, real.y - view.height).toFloat()

    // parseGravity judges edge contact from the current params but picks the side from the
    // projected point, then replaces one axis target with that edge.
    if (stickToEdge) {
        val stickAnimationData = view.parseGravity(params.x, params.y, real.x, real.y, newX, newY)
        stickAnimationData?.apply {
            if (stickAnimationData.isHorizontalGravity) newX = endValue else newY = endValue
        }
    }

    val endAnim1 = ValueAnimator.ofFloat(params.x.toFloat(), newX)
    endAnim1.addUpdateListener { valueAnimator ->
        // the animated value is a Float, not an Int
        params.x = (valueAnimator.animatedValue as Float).toInt()
        // Stops pushing params once the view has left its window, because the animation keeps
        // running after that.
        if (view.isAttachedToWindow) listener.onParamsChanged(params)
    }

    val endAnim2 = ValueAnimator.ofFloat(params.y.toFloat(), newY)
    endAnim2.addUpdateListener { valueAnimator ->
        // the animated value is a Float, not an Int
        params.y = (valueAnimator.animatedValue as Float).toInt()
        if (view.isAttachedToWindow) listener.onParamsChanged(params)
    }

    AnimatorSet().run {
        interpolator = FastOutSlowInInterpolator()
        // The duration is based on the combined speed of both axes, not on the distance travelled.
        duration = velocityX.calculateDurationFromVelocity(velocityY)
        playTogether(endAnim1, endAnim2)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd()
            }
        })
        start()
    }
}

/**
 * Computes 1000 divided by the speed, truncates it to a whole number, multiplies by 1000 and
 * clamps to 250 to 500 ms. Example: speed 400 gives 2, then 2000, clamped to 500. Any speed above
 * 1000 truncates to 0 and so gives 250, which always happens on the fling path in handleTouch.
 */
fun Float.calculateDurationFromVelocity(secondVelocity: Float): Long {
    val inverseSpeed = (1000f / hypot(this, secondVelocity)).toLong()
    val duration = inverseSpeed * 1000L
    return duration.coerceAtLeast(250L).coerceAtMost(500L)
}

/**
 * Top-level, so every draggable view made here writes to this one list, always from the main
 * thread.
 */
val dragPositions = LinkedList<PointF>()

/**
 * Returns null when the window already touches an edge. Otherwise it sticks on the axis whose
 * nearer edge is closer. Example: on a 1080x1920 screen, x 100 and y 800 pick horizontal, since
 * 100 < 800, and nextX 300 < 540 gives target 0.
 */
fun View.parseGravity(x: Int, y: Int, screenWidth: Int, screenHeight: Int, nextX: Float, nextY: Float): GravityAnimData? {
    val edgesDetected = this.getRelativeWidgetPosition(x, y, screenWidth, screenHeight) // whether the widget touches any edge

    if (atEdge(edgesDetected)) {
        return null
    }

    val rightX = if (nextX > screenWidth / 2) screenWidth - width.toFloat() else 0F // to the right or to the left
    val bottomY = if (nextY > screenHeight / 2) screenHeight - height.toFloat() else 0F // top or bottom
    // stick along the axis whose screen edge is closest
    val horizontal = min(x, screenWidth - x) < min(y, screenHeight - y)
    return GravityAnimData(
        horizontal,
        if (horizontal) rightX else bottomY
    )
}

/**
 * Detect whenever a MINIMIZE intent was performed using last event taken for OnTouchListener
 */
fun isMinimizationIntent(dragPositions: LinkedList<PointF>, totalDeviceWidth: Float): Boolean {
    // Requires the full 9-sample history, so short swipes never count.
    if (dragPositions.size < 9)
        return false
    val endingPoint = dragPositions.last.x.toFloat()
    // The swipe must end within 90 px of the left or the right screen side.
    if (endingPoint > 90 && totalDeviceWidth - endingPoint > 90) {
        return false
    }
    // The vertical drift from the first sample must stay within 4% of that sample's y. Example:
    // baseline y 1000 allows 40 px, while a baseline of 0 allows no drift at all.
    val baseline: Float = dragPositions.first.y
    val maxDelta = dragPositions.maxOf { abs(it.y - baseline) }
    val minimumY = baseline * 0.04
    return maxDelta <= minimumY
}
