/*
 * Captures a view as a Bitmap wrapped in an RxJava Maybe, choosing how from the view's tag, which
 * must be a WebViewUIState. Hidden completes with no value. OnMainView copies the view's on-screen
 * region out of the activity window with PixelCopy and emits when the copy callback runs.
 * OnModalPresentationMode draws the view onto a canvas right away.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import io.reactivex.rxjava3.core.Maybe
import strings.NativeReporter

object ScreenshotHelper {

    /**
     * Public entry point that only swaps the argument order and delegates to the private overload.
     */
    @JvmStatic
    fun takeScreenshot(view: View, activity: Activity): Maybe<Bitmap> {
        return takeScreenshot(activity, view)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun takeScreenshot(activity: Activity, view: View): Maybe<Bitmap> {
        // The tag cast runs inside the create block, so a wrong tag type reaches the subscriber as
        // an error.
        return Maybe.create { emitter ->
            when (view.tag as WebViewUIState) {
                WebViewUIState.Hidden -> emitter.onComplete()
                WebViewUIState.Visible.OnMainView -> {
                    try {
                        val window = activity.window
                        // The emission happens later in the PixelCopy callback, not inside this
                        // block.
                        pixelCopyCapture(view, window) { bitmap ->
                            emitter.onSuccess(bitmap)
                        }
                    } catch (e: Exception) {
                        Logger.e(NativeReporter.get(37636), e.message.toString())
                        // Skips the error once the subscriber has disposed.
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
                }
                WebViewUIState.Visible.OnModalPresentationMode -> {
                    // Draws synchronously on the thread that subscribed.
                    emitter.onSuccess(getScreenshotFromView(view))
                }
            }
        }
    }

    /**
     * The bitmap matches the view's current width and height; createBitmap throws if either is
     * zero.
     */
    fun getScreenshotFromView(view: View): Bitmap {
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            view.draw(canvas)
        }
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun pixelCopyCapture(view: View, window: Window, function: (bitmap: Bitmap) -> Unit) {
    try {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val loc = Rect()
        // Fills loc with the visible part of the view in window coordinates, which PixelCopy
        // scales into the full-size bitmap.
        view.getGlobalVisibleRect(loc)

        PixelCopy.request(
            window,
            loc,
            bitmap,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    function.invoke(bitmap)
                } else {
                    // A failed copy still delivers the bitmap, so the caller gets a possibly blank
                    // image instead of an error.
                    function.invoke(bitmap)
                    Logger.e(NativeReporter.get(9720), NativeReporter.get(9721))
                }
            },
            Handler(view.context.mainLooper)
        )
    } catch (e: Exception) {
        Logger.w(NativeReporter.get(9716), NativeReporter.get(9717), e.message.toString())
        // Rethrows so that the caller's catch can log the failure and emit onError.
        throw e
    }
}
