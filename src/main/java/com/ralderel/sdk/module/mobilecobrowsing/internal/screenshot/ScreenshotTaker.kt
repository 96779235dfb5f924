/*
 * Builds one screenshot of an activity's windows and pushes it to capturingObservable.
 * createScrenshotBitmap sizes a bitmap to the decor view and walks the root views one by one. For
 * each root, drawRootToBitmap either draws the view directly or copies its pixels with PixelCopy,
 * then layers surface and texture content and masks private content. The copies finish on a later
 * main-looper callback, so each step continues inside the previous step's callback instead of
 * returning. Every root draws onto the same bitmap in iterator order, so later roots cover earlier
 * ones.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import androidx.core.view.ViewCompat
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.CallApi
import com.ralderel.sdk.core.internal.call.ui.RoundRelativeLayout
import com.ralderel.sdk.core.internal.conversation.ui.RalderelAvatarComponent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.module.mobilecobrowsing.internal.OverlayContainer
import com.ralderel.sdk.module.mobilecobrowsing.internal.ui.CoBrowsingIndicator
import io.reactivex.rxjava3.subjects.BehaviorSubject
import strings.E

object ScreenshotTaker {

    private val TAG = ScreenshotTaker::class.java.simpleName

    /**
     * Each finished screenshot, including 1x1 fallbacks, is emitted here; being a BehaviorSubject,
     * a new subscriber first receives the latest screenshot.
     */
    var capturingObservable: BehaviorSubject<Bitmap> = BehaviorSubject.create()

    /**
     * Walks the iterator by recursion: a child drawn synchronously recurses on the same stack,
     * while a PixelCopy child resumes from its copy callback. When the iterator is empty the
     * callback gets the canvas, so the caller continues only after every child is done.
     */
    private fun asyncDrawChild(
        iterator: MutableIterator<View>,
        view: View,
        canvas: Canvas,
        callback: ValueCallback<Canvas>
    ) {
        if (iterator.hasNext()) {
            val child = iterator.next()
            // skip children that have no size
            if (child.width == 0 || child.height == 0) {
                // Zero-size children are skipped before drawSurfaceView, which would otherwise ask
                // Bitmap.createBitmap for a zero dimension and throw IllegalArgumentException.
                return asyncDrawChild(iterator, view, canvas, callback)
            }
            drawChildView(child, canvas) { computeCanvas -> this.asyncDrawChild(iterator, view, computeCanvas!!, callback) }
        } else {
            callback.onReceiveValue(canvas)
        }
    }

    /**
     * These are the view types whose content is not produced by View.draw or kept in the PixelCopy
     * window copy, so they are composited separately.
     */
    private fun checkIfUndrawable(view: View): Boolean {
        return view is GLSurfaceView || view is SurfaceView || view is TextureView
    }

    /**
     * Depth-first search that stops at a matching view, so a surface nested inside another
     * matching view is not collected twice.
     */
    private fun collectUndrawableViews(viewGroup: ViewGroup, views: MutableList<View>) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (checkIfUndrawable(child)) {
                views.add(child)
            } else if (child is ViewGroup) {
                collectUndrawableViews(child, views)
            }
        }
    }

    /**
     * Every branch calls the callback exactly once, either right away or from a PixelCopy
     * callback, which keeps the asyncDrawChild chain moving.
     */
    private fun drawChildView(
        view: View,
        canvas: Canvas,
        callback: ValueCallback<Canvas>
    ) {
        if (view.tag == CallApi.LIVEKIT_RENDERER_VIEW) {
            // LiveKit renderer views are not drawn.
            callback.onReceiveValue(canvas)
        } else if (view is GLSurfaceView || view is TextureView) {
            // GLSurfaceView extends SurfaceView, so it goes through the same PixelCopy path as a
            // plain SurfaceView.
            if (view is GLSurfaceView) {
                drawSurfaceView(view, canvas, callback)
            } else {
                // TextureView content is read synchronously, so the callback can run right after
                // drawing.
                drawTextureView(view as TextureView, canvas)
                callback.onReceiveValue(canvas)
            }
        } else if (view is SurfaceView) {
            drawSurfaceView(view, canvas, callback)
        } else {
            Log.e(TAG, E.a(50849) + view.javaClass.simpleName)
            callback.onReceiveValue(canvas)
        }
    }

    /**
     * Draws one root onto the shared bitmap and calls the callback once the root is finished,
     * which may happen later if PixelCopy is used.
     */
    private fun drawRootToBitmap(
        activity: Activity,
        container: OverlayContainer,
        rootViewInfo: RootViewInfo,
        bitmap: Bitmap,
        callback: ValueCallback<Bitmap>
    ) {
        try {
            // Web view roots are drawn by the container, clipped to the view's global visible
            // rect, and return early without surface compositing or private-view masking.
            if (rootViewInfo.view.tag is WebViewUIState) {
                val canvas = Canvas(bitmap)
                val visibleRect = Rect()
                rootViewInfo.view.getGlobalVisibleRect(visibleRect)
                canvas.translate(rootViewInfo.left.toFloat(), rootViewInfo.top.toFloat())
                container.drawViewOnCanvas(rootViewInfo.view, canvas, visibleRect)
                callback.onReceiveValue(bitmap)
                return
            }

            // dim the bitmap if the window requests dimming behind it
            if (rootViewInfo.layoutParams!!.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
                // The dim is the window's dimAmount as an alpha over black; for example, 0.6 gives
                // 255 * 0.6 = 153, which darkens everything drawn before this root.
                val alpha = (255 * rootViewInfo.layoutParams.dimAmount).toInt()
                Canvas(bitmap).drawARGB(alpha, 0, 0, 0)
            }
            // The translate moves the origin to the root's window offset, so the root's (0,0)
            // lands at (left, top) in the bitmap.
            val mCanvas = Canvas(bitmap)
            mCanvas.translate(rootViewInfo.left.toFloat(), rootViewInfo.top.toFloat())
            // The avatar, indicator and round layout roots, plus any view tagged with the constant
            // string, are drawn in software with View.draw and are not masked afterwards.
            if (rootViewInfo.view is RalderelAvatarComponent || rootViewInfo.view is CoBrowsingIndicator || rootViewInfo.view is RoundRelativeLayout || rootViewInfo.view.tag != null && rootViewInfo.view.tag.equals(
                    E.a(50850)
                )
            ) {
                rootViewInfo.view.draw(mCanvas)
                callback.onReceiveValue(bitmap)
            } else {
                // Other roots are copied from screen pixels, so the result contains what is
                // actually rendered.
                captureView(rootViewInfo.view, activity, rootViewInfo.isDialogType) { rootViewBitmap ->
                    val location = IntArray(2)
                    rootViewInfo.view.getLocationOnScreen(location)
                    // The translate cancels the screen location, and the drawBitmap at that
                    // location restores it. For example, with left=0, top=100 and a screen
                    // location of (0,100), the net offset is 0+0-0+0 = 0 and 100-100+100 = 100.
                    // Afterwards a child drawn at its own screen position lands relative to this
                    // root.
                    mCanvas.translate(
                        0 - location[0].toFloat(),
                        0 - location[1].toFloat()
                    )
                    mCanvas.drawBitmap(
                        rootViewBitmap,
                        location[0].toFloat(),
                        location[1].toFloat(),
                        null
                    )
                    // Surface content is composited after the window pixels. Private views,
                    // private areas and Ralderel UIs are overlaid last, so they also cover video
                    // content.
                    drawUnDrawableViews(
                        rootViewInfo.view,
                        mCanvas
                    ) { canvas ->
                        overlayPrivateViews(container, rootViewInfo.view, canvas)
                        container.overlayPrivateAreas(bitmap)
                        container.overlayRalderelUis(rootViewInfo.view, bitmap)
                        callback.onReceiveValue(bitmap)
                    }
                }
            }
        } catch (e: Exception) {
            // Only the synchronous part is covered here; exceptions thrown later inside PixelCopy
            // callbacks are not caught. The failing root is skipped and the remaining roots are
            // still drawn.
            Log.e(TAG, e.message, e)
            callback.onReceiveValue(bitmap)
        }
    }

    /**
     * Roots are chained through callbacks so the next root starts only after the previous root's
     * asynchronous copy. An empty iterator passes the untouched bitmap straight to the callback.
     */
    private fun drawRootsToBitmapRecursive(
        activity: Activity,
        container: OverlayContainer,
        rootViewsIterator: Iterator<RootViewInfo>,
        bitmap: Bitmap,
        callback: ValueCallback<Bitmap>
    ) {
        if (rootViewsIterator.hasNext()) {
            val rootViewInfo = rootViewsIterator.next()
            drawRootToBitmap(
                activity,
                container,
                rootViewInfo,
                bitmap
            ) { computeBitmap: Bitmap ->
                drawRootsToBitmapRecursive(
                    activity,
                    container,
                    rootViewsIterator,
                    computeBitmap,
                    callback
                )
            }
        } else {
            callback.onReceiveValue(bitmap)
        }
    }

    /**
     * Copies the surface's current frame into a bitmap of the view's size and composites it at the
     * view's screen position, which the shifted canvas maps into bitmap coordinates.
     */
    private fun drawSurfaceView(
        childView: SurfaceView,
        canvas: Canvas,
        callback: ValueCallback<Canvas>
    ) {
        val bitmap = Bitmap.createBitmap(
            childView.width,
            childView.height,
            Bitmap.Config.ARGB_8888
        )
        // An invalid surface cannot be copied, so it is skipped and the chain continues with the
        // canvas unchanged.
        val isValid = childView.holder.surface.isValid
        if (isValid) {
            PixelCopy.request(
                childView,
                bitmap,
                { copyResult ->
                    val logMessage = E.a(50860)
                    if (copyResult == PixelCopy.SUCCESS) {
                        val location = IntArray(2)
                        childView.getLocationOnScreen(location)
                        val mPaint = Paint()
                        // DST_ATOP keeps the existing window pixels where they are opaque and
                        // shows the surface frame only where the window is transparent, so UI
                        // drawn over the video stays on top.
                        mPaint.setXfermode(
                            PorterDuffXfermode(
                                PorterDuff.Mode.DST_ATOP
                            )
                        )
                        if (bitmap.width != 0 && bitmap.height != 0) {
                            canvas.drawBitmap(
                                bitmap,
                                location[0].toFloat(),
                                location[1].toFloat(),
                                mPaint
                            )
                        } else {
                            Logger.e(TAG, logMessage, E.a(50861))
                        }
                    } else {
                        Logger.e(TAG, logMessage, E.a(50862) + copyResult)
                    }
                    // PixelCopy runs in another thread/queue.
                    // So, we need to execute the callback to complete the processing.
                    callback.onReceiveValue(canvas)
                },
                Handler(childView.context.mainLooper)
            )
        } else if (!isValid) {
            callback.onReceiveValue(canvas)
        }
    }

    private fun drawTextureView(childView: TextureView, canvas: Canvas) {
        val location = IntArray(2)
        childView.getLocationOnScreen(location)
        // TextureView.getBitmap returns a new bitmap of the current frame, or null when none is
        // available. In the null case nothing is drawn.
        val childBitmap = childView.bitmap
        if (childBitmap != null) {
            val mPaint = Paint()
            mPaint.setXfermode(
                PorterDuffXfermode(
                    PorterDuff.Mode.DST_ATOP
                )
            )
            canvas.drawBitmap(
                childBitmap,
                location[0].toFloat(),
                location[1].toFloat(),
                mPaint
            )
            // The copy belongs only to this method, so it is recycled once it has been drawn onto
            // the canvas.
            childBitmap.recycle()
        }
    }

    /**
     * Composites every surface and texture view under rootView onto the canvas, then calls the
     * callback, possibly from a PixelCopy callback.
     */
    fun drawUnDrawableViews(
        rootView: View,
        canvas: Canvas,
        callback: ValueCallback<Canvas>
    ) {
        // Round layout roots and non-container roots have no surfaces to composite, so the
        // callback runs immediately.
        if (rootView is RoundRelativeLayout) {
            callback.onReceiveValue(canvas)
            return
        }
        if (rootView !is ViewGroup) {
            callback.onReceiveValue(canvas)
            return
        }
        val undrawableViewList = ArrayList<View>()
        collectUndrawableViews(rootView, undrawableViewList)
        asyncDrawChild(undrawableViewList.iterator(), rootView, canvas, callback)
    }

    /**
     * Builds a new list without the marker overlay root, so the marker never shows up in the
     * screenshot.
     */
    private fun filterOutMarkerView(rootViewInfos: List<RootViewInfo>): List<RootViewInfo> {
        val res = mutableListOf<RootViewInfo>()
        for (viewInfo in rootViewInfos) {
            if (viewInfo.view.id != R.id.marker_overlay) {
                res.add(viewInfo)
            }
        }
        return res
    }

    /**
     * Collects views whose id is in privateViewsIds. A matching ViewGroup is added whole and its
     * descendants are not searched. The starting view is checked itself only when it is not a
     * ViewGroup.
     */
    private fun getPrivateViews(
        view: View,
        privateViewsIds: Set<Int>,
        privateViews: ArrayList<View>
    ) {
        if (view !is ViewGroup) {
            if (privateViewsIds.contains(view.id)) {
                privateViews.add(view)
            }
        } else {
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)
                if (privateViewsIds.contains(child.id)) {
                    privateViews.add(child)
                } else if (child is ViewGroup) {
                    getPrivateViews(child, privateViewsIds, privateViews)
                }
            }
        }
    }

    /**
     * Masks each private view that is VISIBLE and has some on-screen area, using its position in
     * the window and its visible rectangle.
     */
    fun overlayPrivateViews(container: OverlayContainer, view: View, canvas: Canvas) {
        if (container.privateViewsIds.isEmpty()) {
            return
        }
        val privateViews = ArrayList<View>()
        getPrivateViews(view, container.privateViewsIds, privateViews)
        for (privateView in privateViews) {
            val globalVisibleRect = Rect()
            privateView.getDrawingRect(globalVisibleRect)
            // getGlobalVisibleRect replaces the drawing-rect values and returns false when no part
            // of the view is visible on screen.
            val visibilityOnScreen = privateView.getGlobalVisibleRect(globalVisibleRect)
            val viewVisibilityOnScreen = privateView.visibility == View.VISIBLE && visibilityOnScreen
            if (viewVisibilityOnScreen) {
                val location = IntArray(2)
                privateView.getLocationInWindow(location)
                container.overlayByPosition(location, globalVisibleRect, canvas)
            }
        }
    }

    /**
     * Entry point: the result arrives on capturingObservable and is not returned. A null activity
     * throws IllegalArgumentException.
     */
    fun createScrenshotBitmap(container: OverlayContainer, activity: Activity?) {
        if (activity == null) {
            throw IllegalArgumentException(E.a(50872))
        }

        val rootViewInfos = FieldHelper.getRootViews(activity)
        var bitmap: Bitmap
        val decorView = activity.window.decorView

        try {
            // A decor view that has not been laid out has zero size, so a 1x1 bitmap is emitted
            // instead of drawing any roots.
            if (decorView.width == 0 || decorView.height == 0) {
                val errorMessage = E.a(50868)
                Logger.e(TAG, errorMessage)
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                capturingObservable.onNext(bitmap)

                return
            }
            bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, E.a(50871), E.a(50869) + e.message, E.a(50870))
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            capturingObservable.onNext(bitmap)

            return
        }

        // The marker overlay root is removed before drawing, and the final bitmap is emitted once
        // the last root has finished.
        drawRootsToBitmapRecursive(
            activity,
            container,
            filterOutMarkerView(rootViewInfos).iterator(),
            bitmap
        ) { computeBitmap: Bitmap ->
            capturingObservable.onNext(computeBitmap)
        }
    }
}

// Captures the view into a bitmap; a 1x1 bitmap is delivered when the view can't be captured.
private fun captureView(view: View, activity: Activity, isDialog: Boolean, callback: (Bitmap) -> Unit) {
    // A detached view or a view with no size cannot be copied, so a 1x1 bitmap is delivered.
    if (!ViewCompat.isAttachedToWindow(view) || view.width <= 0 || view.height <= 0) {
        return callback(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    }
    var bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    // PixelCopy here reads from the activity's window. For dialog roots, the view is drawn in
    // software instead.
    if (!isDialog) {
        try {
            val location2 = IntArray(2)
            view.getLocationInWindow(location2)

            val window = activity.window
            // Without a decor view there is no window content to copy, so a blank bitmap of the
            // view's size is returned.
            if (window.peekDecorView() == null) {
                return callback(bitmap)
            }

            // The copy rectangle is the view's bounds in window coordinates. For example, a 200x50
            // view at (10,30) copies Rect(10, 30, 210, 80).
            val rect = Rect(
                location2[0],
                location2[1],
                location2[0] + view.width,
                location2[1] + view.height
            )
            // The callback gets the bitmap whatever the copy result is, and it runs on the main
            // looper.
            PixelCopy.request(
                activity.window,
                rect,
                bitmap,
                { result ->
                    callback(bitmap)
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: IllegalArgumentException) {
            callback(bitmap)
        } catch (e: NullPointerException) {
            E.a(52255) + e
            callback(bitmap)
        }
    } else {
        try {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.save()
            view.draw(canvas)
            canvas.restore()
            // Detaching the bitmap from the canvas leaves the bitmap owned only by the callback's
            // receiver.
            canvas.setBitmap(null)
            callback(bitmap)
        } catch (e: IllegalArgumentException) {
            callback(bitmap)
        } catch (e: NullPointerException) {
            E.a(52255) + e
            callback(bitmap)
        }
    }
}
