/*
 * Shows a card-shaped drop target near the bottom of the screen, in its own window layer, and
 * animates it while a dragged view overlaps it. addToWindow wraps the card in a full-screen
 * RelativeLayout tagged with DROP_ZONE_TAG and adds that wrapper to the WindowManager. Attaching
 * subscribes to the overlap stream, which scales and recolors the card, and detaching disposes
 * that subscription. removeFromWindow takes the wrapper back out.
 */
package com.ralderel.sdk.core.internal.conversation.ui

import android.annotation.SuppressLint
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.fadeIn
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ScreenUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import strings.E

@SuppressLint("ViewConstructor")
internal class DropZoneContainer(context: Context, private val onOverlappingView: Observable<Float>) :
    CardView(context) {

    companion object {
        /**
         * Set on the wrapping RelativeLayout, not on the card, so a lookup by tag finds the window
         * layer.
         */
        @JvmField
        val DROP_ZONE_TAG: String = E.a(9398)
    }

    private var text: TextView
    private var closeIcon: ImageView
    /**
     * Starts as a default stub, so setData in init has text and colors before setConfig is ever
     * called.
     */
    private var config: MobileIndicatorConfigurationStub = MobileIndicatorConfigurationStub()
    private var overlapDisposable: Disposable? = null

    init {
        View.inflate(context, R.layout.cancel_element, this)
        text = findViewById(R.id.message)
        closeIcon = findViewById(R.id.img_close)
        // Must follow both findViewById calls, because setData writes to text and closeIcon.
        setData()
        this.elevation = 3f
        this.radius = 15f
    }

    private fun encapsulateInRelativeLayout(
        view: View,
        tag: String? = null
    ): RelativeLayout {
        val container = RelativeLayout(view.context)
        container.addView(view, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        return container.apply {
            tag?.let {
                this.tag = it
            }
        }
    }

    /**
     * Centers the view horizontally and puts its top at seven eighths of the height. For example,
     * with width 1080 and a view 400 wide, x is 340; with height 1920, y is 1680.
     */
    private fun positionDropZone(view: View, width: Int, height: Int) {
        view.x = (width / 2.0f - view.width / 2.0f)
        view.y = height - height / 8.0f
    }

    private fun setData() {
        text.text = config.dropZoneText
        text.setTextColor(config.dropZoneTextColor.toInt())
        closeIcon.setColorFilter(config.dropZoneTextColor.toInt())
    }

    fun addToWindow(windowManager: WindowManager) {
        // Runs before the card is put into a new wrapper, since an Android view may have only one
        // parent.
        UiUtil.detachItself(this)
        // The window is full-screen but not touchable, so touches go through to the views below
        // it.
        val windowLayoutParams = WindowManager.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.RGBA_8888
        )
        windowManager.addView(
            encapsulateInRelativeLayout(this, DROP_ZONE_TAG),
            windowLayoutParams
        )
        // The layout params come from the addView call in encapsulateInRelativeLayout. They are
        // switched to wrap content so that positionDropZone centers the card using its own width.
        val params = this.layoutParams
            ?: throw NullPointerException(E.a(9399))
        params.width = WRAP_CONTENT
        params.height = WRAP_CONTENT
        this.layoutParams = params
        this.fadeIn() {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposes any earlier subscription, so attaching again does not stack a second one.
        overlapDisposable?.dispose()
        overlapDisposable = onOverlappingView.distinctUntilChanged().subscribe { scale ->
            val scaleValue = 1f + (scale * 0.5).toFloat()
            this.scaleX = scaleValue
            this.scaleY = scaleValue
            postInvalidate()

            // Any positive overlap uses the hover colors. Zero or a negative value restores the
            // normal look.
            if (scale > 0) {
                setCardBackgroundColor(config.dropZoneHoverBackgroundColor.toInt())
                alpha = 1f - (scale * 0.7).toFloat()
                text.setTextColor(config.dropZoneHoverTextColor.toInt())
                closeIcon.setColorFilter(config.dropZoneHoverTextColor.toInt())
            } else {
                alpha = 1f
                setCardBackgroundColor(config.dropZoneBackgroundColor.toInt())
                text.setTextColor(config.dropZoneTextColor.toInt())
                closeIcon.setColorFilter(config.dropZoneTextColor.toInt())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        overlapDisposable?.dispose()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass places the card against the usable screen size, overriding where the
        // parent put it.
        val screenSize = ScreenUtils.getAppUsableScreenSize(context)
        positionDropZone(this, screenSize.x, screenSize.y)
    }


    fun removeFromWindow(windowManager: WindowManager) {
        val parent = parent as? ViewGroup
        // Does nothing unless the wrapper is still attached.
        if (parent?.isAttachedToWindow == true) {
            windowManager.removeViewImmediate(this.parent as ViewGroup)
        }
    }

    /**
     * New normal colors apply at once, while hover colors take effect on the next overlap value.
     */
    fun setConfig(config: MobileIndicatorConfigurationStub) {
        this.config = config
        setData()
    }
}
