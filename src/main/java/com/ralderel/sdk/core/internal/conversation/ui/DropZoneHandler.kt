/*
 * Shows a drop-zone overlay while a view is dragged and decides whether releasing it counts as a
 * drop. onDragStarted records the start time and, after a short delay, marks the drag active. Each
 * onDrag call then attaches the zone once the drag is active, measures how much of the dragged
 * item covers it, streams that fraction to the container, fires throttled haptics and records
 * whether a drop would count. onDragEnded cancels any pending activation, animates the zone away
 * and runs the callbacks only if the last update qualified.
 */
package com.ralderel.sdk.core.internal.conversation.ui

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableEvent
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.detachItself
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.isCoordInBottomThird
import com.ralderel.sdk.core.internal.utils.RalderelUtil.hapticFeedback

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class DropZoneHandler(context: Context, private val dropContent: DropContent) {

    enum class DropContent {
        CALL,
        AVATAR,
    }

    /**
     * dragHandler posts to the main looper, so the activation runnable runs on the UI thread.
     * resetState swaps in a fresh instance, which is why pending callbacks are removed before any
     * reset.
     */
    data class DragState(
        var wasOverlayed: Boolean = false,
        val dragHandler: Handler = Handler(Looper.getMainLooper()),
        var dragRunnable: Runnable? = null,
        var isDragging: Boolean = false,
    )

    /**
     * Only the hidden Observable reaches the container, so it can read overlap values but cannot
     * emit them.
     */
    private var _onOverlappingView: PublishSubject<Float> = PublishSubject.create()
    private var onOverlappingView: Observable<Float> = _onOverlappingView.hide()

    private val dropZoneContainer: DropZoneContainer = DropZoneContainer(context, onOverlappingView)

    private var lastHapticFeedbackTime = 0L
    private var dragStartTime = 0L
    private var dragState = DragState()

    /**
     * Attaches the dropzone view to the window, or animates it off screen and removes it.
     */
    private fun setDropZoneState(
        activity: Activity,
        show: Boolean,
        animate: Boolean = false,
    ) {
        val view = dropZoneContainer
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (show) {
            // detachItself runs before adding, so the view never has two parents at once.
            if (!view.isAttachedToWindow) {
                detachItself(view)
                view.addToWindow(windowManager)
            }
        } else {
            // Alpha is restored first because the fall animation fades the view to 0. Without
            // this, a later attach would show an invisible zone.
            view.setAlpha(1f)
            if (animate) {
                view.bumpUpAndFallOffScreen(
                    duration = 300,
                    onEnd = {
                        view.removeFromWindow(windowManager)
                    },
                )
            }
        }
    }

    /**
     * Simple translate-up then fall drop animation for a view.
     */
    fun View.bumpUpAndFallOffScreen(
        translationOffset: Float = -100f, // how much to bump up
        duration: Long = 500,
        onEnd: (() -> Unit)? = null,
    ) {
        val startY = y
        // After falling, ensure it's fully off screen
        val fallDistance = resources.displayMetrics.heightPixels - startY + translationOffset

        // The bump lasts a quarter of duration (75 ms for 300). The fall only starts from its end
        // action, so the two phases run one after the other.
        animate()
            .translationYBy(translationOffset) // first, bump up
            .setDuration(duration / 4)
            .withEndAction {
                animate()
                    .translationY(startY + fallDistance) // fall below screen
                    .alpha(0f)
                    .setDuration(duration)
                    .withEndAction { onEnd?.invoke() }
                    .start()
            }
            .start()
    }

    fun destroy() {
        if (dropZoneContainer.isAttachedToWindow) {
            dropZoneContainer.bumpUpAndFallOffScreen(
                duration = 300,
                onEnd = {
                    dropZoneContainer.post {
                        val windowManager =
                            dropZoneContainer.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        dropZoneContainer.removeFromWindow(windowManager)
                    }
                },
            )
        }
    }

    fun onDrag(
        activity: Activity,
        view: View,
        data: DraggableEvent.WithRelativeData,
        overlapThreshold: Float = 0.1f,
    ) {
        // isDragging only becomes true once the delayed runnable from onDragStarted has run.
        // Before that, this call just resets alpha.
        setDropZoneState(activity, show = dragState.isDragging)

        val overlap = calculateOverlap(view, data.coords)

        when (dropContent) {
            DropContent.AVATAR -> {
                // The haptic fires only inside a narrow overlap band, and handleHaptic throttles
                // repeats while the drag stays in it.
                if (overlap > 0.5f && overlap < 0.6f) handleHaptic(activity)
            }

            DropContent.CALL -> {
                if (overlap > 0.13f && overlap < 0.2f) handleHaptic(activity)
            }
        }

        _onOverlappingView.onNext(overlap)
        // This is recomputed on every update, so only the last onDrag before release decides the
        // drop. A drop also needs at least 400 ms since onDragStarted.
        setWasOverlayed(
            overlap >= overlapThreshold &&
                System.currentTimeMillis() - dragStartTime >= 400,
        )
    }

    /**
     * For a 100x100 item intersecting 50x20 of the zone, the result is 1000 / 10000 = 0.1. An item
     * with zero width or height cannot intersect anything, so it returns 0 before any division.
     */
    private fun calculateOverlap(dragItem: View, dragData: Point): Float {
        val dropZoneContainer = dropZoneContainer
        val dragItemRect =
            Rect(
                dragData.x,
                dragData.y,
                dragData.x + dragItem.width,
                dragData.y + dragItem.height,
            )
        val dropContainerRect = Rect()
        dropZoneContainer.getGlobalVisibleRect(dropContainerRect)
        val intersection = Rect()
        if (intersection.setIntersect(dragItemRect, dropContainerRect)) {
            val overlapArea = intersection.width() * intersection.height()
            val dragItemArea = dragItemRect.width() * dragItemRect.height()
            return overlapArea.toFloat() / dragItemArea
        }
        return 0f
    }

    fun onDragEnded(activity: Activity, onEnd: (() -> Unit)? = null, onDrop: (() -> Unit)? = null) {
        dragState.isDragging = false
        removeCallbacks()
        setDropZoneState(activity, show = false, animate = true)
        // State is reset, and both callbacks run, only on a qualifying drop. Otherwise
        // wasOverlayed keeps its last value.
        if (dragState.wasOverlayed) {
            resetState()
            onDrop?.invoke()
            onEnd?.invoke()
        }
        // Emitting 0 returns the container to its no-overlap state.
        _onOverlappingView.onNext(0f)
    }

    private fun handleHaptic(context: Context) {
        val currentTime = System.currentTimeMillis()
        // Haptics are limited to one per 500 ms.
        if (currentTime - lastHapticFeedbackTime > 500) {
            hapticFeedback(context)
            lastHapticFeedbackTime = currentTime
        }
    }

    private fun removeCallbacks() {
        dragState.dragRunnable?.let {
            dragState.dragHandler.removeCallbacks(it)
        }
    }

    private fun resetState() {
        dragState = DragState()
    }

    private fun setWasOverlayed(wasOverlayed: Boolean) {
        dragState.wasOverlayed = wasOverlayed
    }

    fun onDragStarted(point: Point, coords: DraggableEvent.WithRelativeData) {
        dragStartTime = System.currentTimeMillis()

        val dragRunnable = Runnable {
            dragState.isDragging = true
        }

        val isDraggingFromBottom = isCoordInBottomThird(point, coords.coords)

        // A drag starting in the bottom third becomes active after 150 ms instead of 300 ms.
        dragState.dragHandler.postDelayed(dragRunnable, if (isDraggingFromBottom) 150 else 300)
        // The runnable is kept so removeCallbacks can cancel it if the drag ends before the delay.
        dragState.dragRunnable = dragRunnable
    }

    fun updateIndicator(stub: MobileIndicatorConfigurationStub) {
        dropZoneContainer.setConfig(stub)
    }
}
