/*
 * Shows a co-browsing indicator over the app: an optional full-screen frame added as content to
 * the active activity, and an optional draggable indicator button added as a separate window
 * through the WindowManager. configureIndicator picks which of the two to show from the permission
 * flags, and disposeIndicator removes both. Drag, activity-tracking and visibility subscriptions
 * all go into one CompositeDisposable, and clearing it tears them down together. Drag positions
 * are pushed into relativeWidgetPositionData, which is also handed to the indicator, so the
 * indicator always sees the latest relative position.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal

import android.app.Activity
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.fadeIn
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.observeNativeUiVisibility
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toPx
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.ralderel.sdk.core.internal.model.MobileCoBrowsingIndicatorConfiguration
import com.ralderel.sdk.core.internal.model.MobileCoBrowsingPermissions
import com.ralderel.sdk.core.internal.ui.ACIPosition
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableEvent
import com.ralderel.sdk.core.internal.ui.dragabble.makeOverlayDraggable
import com.ralderel.sdk.core.internal.ui.dragabble.getBaseWindowParams
import com.ralderel.sdk.core.internal.ui.dragabble.OverlayDraggableListener
import com.ralderel.sdk.core.internal.ui.dragabble.RelativeWidgetPositionData
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import com.ralderel.sdk.module.mobilecobrowsing.internal.model.CobrowsingAction
import com.ralderel.sdk.module.mobilecobrowsing.internal.ui.CoBrowsingIndicator
import com.ralderel.sdk.module.mobilecobrowsing.internal.ui.CobrowsingFrameLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import strings.E

internal class OverlayIndicatorUI(
    private var mobileCoBrowsingConfig: MobileCoBrowsingPermissions,
    private var coBrowsingIndicatorConfig: MobileCoBrowsingIndicatorConfiguration,
    private val onMenuItemClicked: (action: CobrowsingAction) -> Unit,
    private val cobrowsingIndicatorResource: Observable<RalderelImageResourceWrapper>,
    private var cobrowsingIndicatorButtonClickInterceptor: IndicatorButtonClickInterceptor? = null
) : IndicatorUI{
    private var activity: Activity? = null
    private var coBrowsingIndicator: CoBrowsingIndicator? = null
    private var frame: CobrowsingFrameLayout? = null
    /**
     * Seeded with the parsed initial button position, so subscribers get a value before any drag
     * happens. After that it only changes from drag events in attachToWindow.
     */
    internal val relativeWidgetPositionData: BehaviorSubject<RelativeWidgetPositionData> = BehaviorSubject.createDefault(coBrowsingIndicatorConfig.mobileCoBrowsingIndicatorButtonInitialPosition.parseRelativePositionData())
    /**
     * disposeIndicator calls clear() rather than dispose(), which disposes the current
     * subscriptions but leaves the container usable, so a later configureIndicator call can add
     * new ones.
     */
    private val disposables = CompositeDisposable()

    companion object {
        init {
            E.a(OverlayIndicatorUI::class.java, 909)
        }
    }

    /**
     * Adds the view as an overlay window sized to the bubble and sets its start position from the
     * configured initial position and margin. It then fades the view in and starts tracking drags.
     * Only a ComponentActivity can host it, because the view-tree owners set below need one. A
     * view that already has a parent is left untouched, so a second call does not add it twice.
     */
    private fun attachToWindow(activity: Activity, view: View) {

        if (activity !is ComponentActivity) {
            Logger.w(
                E.a(34316),
                E.a(34315) + activity::class.java.name
            )
            return
        }

        if (view.parent == null) {
            val screenSize = ScreenUtils.getAppUsableScreenSize(view.context)
            val size = Size(screenSize.x, screenSize.y)
            // The bubble is 60 plus the frame shadow size before toPx conversion; for example, a
            // shadow size of 4 gives 64, which is used for both width and height.
            val bubbleSize = (60 + coBrowsingIndicatorConfig.mobileCoBrowsingFrameShadowSize).toPx(view.context)
            val indicatorSize = Size(bubbleSize, bubbleSize)
            val margin = coBrowsingIndicatorConfig.mobileCoBrowsingIndicatorButtonInitialVerticalMargin.toPx(view.context)
            val manager = activity.getSystemService(E.a(34317)) as WindowManager

            val draggableOverlay = makeOverlayDraggable(
                view,
                indicatorSize,
                object : OverlayDraggableListener {
                    // Each drag step produces new layout params, which are applied to the window
                    // that addView created.
                    override fun onParamsChanged(params: WindowManager.LayoutParams) {
                        manager.updateViewLayout(view, params)
                    }
                },
                getBaseWindowParams(
                    view.context,
                    indicatorSize,
                ),
                true,
            )
            view.setViewTreeLifecycleOwner(activity)
            view.setViewTreeSavedStateRegistryOwner(activity)

            // Called before positionAvatar computes the starting params for this overlay.
            ACIPosition.resetPosition()

            RalderelAvatarUI.positionAvatar(
                draggableOverlay.params,
                indicatorSize,
                size,
                coBrowsingIndicatorConfig.mobileCoBrowsingIndicatorButtonInitialPosition,
                0,
                margin
            )
            // The view starts fully transparent so fadeIn animates from zero opacity rather than
            // flashing at full opacity first.
            view.alpha = 0f
            manager.addView(view, draggableOverlay.params)

            // Once visible, keep the stored relative position in sync with the user's drags
            view.fadeIn() {
                // Only drag events that carry relative data are kept. distinctUntilChanged drops
                // consecutive equal events, so the subject is not re-emitted for repeats.
                disposables.add(draggableOverlay.onDrag.filter {
                    it is DraggableEvent.WithRelativeData
                }.cast(DraggableEvent.WithRelativeData::class.java).distinctUntilChanged().subscribe {
                    relativeWidgetPositionData.onNext(it.relativePosition)
                })
            }
        }
    }

    /**
     * Builds the frame and then follows the active activity, moving the frame into each
     * ComponentActivity that becomes active. The subscription reads the frame field, which is
     * assigned only after subscribing. Emissions are delivered on the main thread, and the handler
     * does nothing while the field is null.
     */
    private fun showFrame(activity: Activity) {
        val frame = CobrowsingFrameLayout(
            activity,
            mobileCoBrowsingConfig.enableMobileCoBrowsingFrame,
            coBrowsingIndicatorConfig.mobileCoBrowsingFrameColor.toInt(),
            coBrowsingIndicatorConfig.mobileCoBrowsingFrameWidth,
            coBrowsingIndicatorConfig.mobileCoBrowsingFrameShadowSize
        )

        // Empty Optionals, meaning no active activity, are filtered out, so the frame stays where
        // it is until a new activity appears.
        disposables.add(ApplicationProviderUtil.getApplicationStateProvider().activeActivity
            .filter { it.isPresent }
            .map { it.get() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                // Runs when disposeIndicator clears the disposables; the detach is posted to the
                // frame's own queue instead of running inline.
                this@OverlayIndicatorUI.frame?.let { attachedFrame ->
                    attachedFrame.post { UiUtil.detachItself(attachedFrame) }
                }
            }
            .filter { it is ComponentActivity }
            .map { it as ComponentActivity }
            .subscribe { currentActivity ->
                // Move the frame over to the newly active activity
                this@OverlayIndicatorUI.frame?.let { attachedFrame ->
                    UiUtil.detachItself(attachedFrame)

                    // The owners are set to the new activity before the frame is added to it, so
                    // the view tree resolves them to the activity it now lives in.
                    frame.setViewTreeLifecycleOwner(currentActivity)
                    frame.setViewTreeViewModelStoreOwner(currentActivity)
                    frame.setViewTreeSavedStateRegistryOwner(currentActivity)

                    currentActivity.window.addContentView(
                        attachedFrame,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            })

        this.frame = frame
    }



    /**
     * Creates the indicator, wires its click handling, attaches it as an overlay and keeps its
     * native UI visibility subscription. The indicator receives relativeWidgetPositionData, the
     * menu callback and the image resource stream.
     */
    private fun showIndicatorButton(activity: Activity) {
        val indicator = CoBrowsingIndicator(
            activity,
            coBrowsingIndicatorConfig,
            relativeWidgetPositionData,
            onMenuItemClicked,
            cobrowsingIndicatorResource
        ).apply {
            setOnClickListener {
                // With no interceptor set this is null, which is not USE_CUSTOM_HANDLER, so the
                // default expand toggle runs.
                val cobrwosingIndicatorButtonClickInterceptorResult =
                    cobrowsingIndicatorButtonClickInterceptor?.onIndicatorButtonClick()
                if (cobrwosingIndicatorButtonClickInterceptorResult ==
                    IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER
                ) {
                    return@setOnClickListener
                }
                // The expand state toggles through springScale's callback, after its scale
                // animation.
                UiUtil.springScale(this) { toggleExpandState() }
            }
        }

        this@OverlayIndicatorUI.attachToWindow(
            activity,
            indicator
        )

        // Stored with the other subscriptions so disposeIndicator stops it too.
        disposables.add(indicator.observeNativeUiVisibility())

        this@OverlayIndicatorUI.coBrowsingIndicator = indicator
    }

    /**
     * The two flags are checked independently, so both views, one of them, or neither may be
     * shown.
     */
    override fun configureIndicator(activity: Activity) {
        this.activity = activity
        if (mobileCoBrowsingConfig.enableMobileCoBrowsingFrame) {
            showFrame(activity)
        }
        if (mobileCoBrowsingConfig.enableMobileCoBrowsingIndicatorButton) {
            showIndicatorButton(activity)
        }
    }

    /**
     * Both removals are posted to each view's own message queue. removeViewImmediate throws
     * IllegalArgumentException when the button is not attached to the window manager, and that
     * case is only logged. Clearing the disposables also triggers the frame's doOnDispose detach.
     */
    override fun disposeIndicator() {
        val frame = this.frame
        frame?.post { UiUtil.detachItself(frame) }
        val coBrowsingIndicator = this.coBrowsingIndicator
        coBrowsingIndicator?.post {
            try {
                val windowManager = coBrowsingIndicator.context.getSystemService(E.a(34321)) as WindowManager
                windowManager.removeViewImmediate(coBrowsingIndicator)
            } catch (e: IllegalArgumentException) {
                Logger.w(E.a(34323), E.a(34324))
            }
        }
        disposables.clear()
    }

    /**
     * True while at least one of the two views is attached to a window; false when neither was
     * created or both have been removed.
     */
    override fun isDisplayed(): Boolean {
        if (coBrowsingIndicator?.isAttachedToWindow == true ||
            frame?.isAttachedToWindow == true) {
            return true
        }
        return false
    }

}
