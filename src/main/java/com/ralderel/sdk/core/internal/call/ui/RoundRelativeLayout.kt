/*
 * Hosts a participant view group inside a rounded, shadowed layout and stacks a Compose overlay on
 * top of it that draws a side arrow, a tinted background and a notification count badge. The
 * overlay reads two state holders owned by the layout: the arrow side, set through setArrowPos,
 * and an out-of-bounds fraction recomputed on every layout pass. Both are Compose state, so
 * writing either one recomposes the overlay. Badge visibility and count come from the two
 * constructor observables through subscribeAsState. Subscriptions to the active activity and UI
 * visibility are gathered in one composite that destroy clears, and removeFromWindow detaches the
 * layout from its window manager.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import com.ralderel.sdk.core.internal.utils.ColorUtil.color
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.observeNativeUiVisibility
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toDp
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toPx
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.composables.Badge
import com.ralderel.sdk.core.internal.ui.composables.BadgeType
import com.ralderel.sdk.core.internal.ui.minimizable.ShadowLayout
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.ColorUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import strings.NativeReporter

import kotlin.math.min
import kotlin.math.sqrt

/**
 * The two observables are collected only inside the overlay's composition. Shadow colour and size
 * are taken once from the indicator configuration at construction, and the size is converted to
 * pixels.
 */
internal class RoundRelativeLayout(
    context: Context,
    val pibBadgeVisibility: Observable<Boolean>,
    val notificationCountChange: Observable<Int>,
    private val callUiProperties: CallUiProperties
) : ShadowLayout(
    context,
    callUiProperties.pipIndicatorConfiguration.shadowColor.toInt(),
    callUiProperties.pipIndicatorConfiguration.shadowSize.toPx(context)
) {

    /**
     * Holds the activity and visibility subscriptions made in init, which live until destroy
     * clears them.
     */
    private val disposableResources = CompositeDisposable()

    /**
     * Latest present activity from the application state provider, replaced on each emission.
     */
    private var activity: Activity? = null

    /**
     * Compose state read by the overlay; it starts on the left, so arrow and badge sit at the
     * start edge until setArrowPos changes it.
     */
    private var _arrowPos : MutableState<ArrowPos> = mutableStateOf(value = ArrowPos.Left)
    /**
     * Holds the result of UiUtil.calculateOutOfBounds from onLayout; it is 0 until the first
     * layout pass, which keeps the background transparent and the arrow invisible.
     */
    private var _offsetAmount : MutableState<Float> = mutableFloatStateOf(value = 0f)


    /**
     * The current overlay, replaced by a fresh view each time a non-Compose child is added.
     */
    private lateinit var arrowView : ComposeView

    /**
     * The last non-Compose child added, held as a ViewGroup.
     */
    private var participantView : ViewGroup? = null

    init {
        // Clips children and the overlay to the view's outline, so content follows the layout's
        // shape.
        clipToOutline = true
        // Empty Optionals are skipped, so activity keeps its last value while none is active. A
        // ComponentActivity becomes the view-tree lifecycle and saved-state owner, which a
        // ComposeView needs when it is attached; other activity types set no owner.
        disposableResources.addAll(
            ApplicationProviderUtil.getApplicationStateProvider().activeActivity
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe {
                    activity = it
                    if (activity is androidx.activity.ComponentActivity) {
                        setViewTreeSavedStateRegistryOwner(activity!! as ComponentActivity)
                        setViewTreeLifecycleOwner(activity!! as ComponentActivity)
                    }
                }, this.observeNativeUiVisibility()
        )
        // Runs after the subscriptions, so an overlay exists before any child is added; its
        // addView call returns early because the child is a ComposeView.
        addArrowView()
    }

    /**
     * The side the arrow points to, where arrow and badge are also aligned; both objects compare
     * by type and return fixed hash codes.
     */
    sealed class ArrowPos{
        object Left : ArrowPos() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Left) return false
                return true
            }

            override fun hashCode(): Int = -358734057

            override fun toString(): String = NativeReporter.get(42271)
        }
        object Right : ArrowPos() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Right) return false
                return true
            }

            override fun hashCode(): Int = 1769807116

            override fun toString(): String = NativeReporter.get(28300)
        }
    }

    /**
     * Creates a new overlay and adds it as the last child, so it draws above everything added
     * before it.
     */
    private fun addArrowView(){
        arrowView = ComposeView(this.context)
        configArrowView(arrowView)
    }



    /**
     * Every addView overload ends here. A ComposeView needs no further steps, which also stops
     * recursion from configArrowView. Any other child is added first and must be a ViewGroup, or
     * the cast throws. The old overlay is then detached and a new one is appended. Example with
     * the default index: [overlay] becomes [overlay, participant], then [participant], then
     * [participant, new overlay], so the overlay stays topmost.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child is androidx.compose.ui.platform.ComposeView){
            return
        }
        UiUtil.detachItself(arrowView)
        participantView = child as ViewGroup
        addArrowView()
    }

    /**
     * Adds the view first, then gives it match-parent RelativeLayout params, so the overlay covers
     * the whole layout.
     */
    fun configArrowView(view: ComposeView) {
        addView(view)
        view.apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            alpha = 1f
            setContent {
                // badgeSizePx is the smaller of 23 dp in pixels and width / 7 passed through toPx.
                // Width is read when this content composes, and 23 is used while it is still 0.
                // Example: a width of 140 gives 20, and since 20 is below 23, the badge takes 20
                // converted.
                val maxSizePx = 23.toPx(this@RoundRelativeLayout.context)
                val badgeDiameterDp = if (this@RoundRelativeLayout.width != 0) this@RoundRelativeLayout.width / 7 else 23
                val badgeSizePx = min(maxSizePx, badgeDiameterDp.toPx(this@RoundRelativeLayout.context))
                // remember hands back the layout's own state objects, so writes from setArrowPos
                // and onLayout recompose this content.
                val arrowPos by remember { this@RoundRelativeLayout._arrowPos }
                val localOffsetAmount by remember { this@RoundRelativeLayout._offsetAmount }
                // Background is fully opaque once the layout is at least 70% out of bounds
                val alphaTransform by remember {
                    derivedStateOf {
                        if (localOffsetAmount >= 0.7f) 1f else localOffsetAmount
                    }
                }
                // Animates toward the raw offset without the 0.7 step, so the arrow fades more
                // gradually than the background and is invisible at 0.
                val arrowOpacityAmount by animateFloatAsState(
                    targetValue = localOffsetAmount,
                    label = NativeReporter.get(47378)
                )

                val backgroundColor by remember {
                    derivedStateOf {
                        // Blends from transparent toward the PiP background colour by
                        // alphaTransform. Example: an offset of 0.4 gives that colour at 40%
                        // opacity.
                        lerp(Color.Transparent, Color(callUiProperties.colorMobilePiPBackground),
                            alphaTransform
                        )
                    }
                }

                // The observables start from false and 0, so the badge stays hidden until their
                // first emissions.
                val pibBadgeVisible = pibBadgeVisibility.subscribeAsState(initial = false)

                val notificationCount = this@RoundRelativeLayout.notificationCountChange.subscribeAsState(initial = 0)

                // Animated so arrow and badge slide between the start and end edges when the side
                // changes.
                val selectedAlignment by UiUtil.animateAlignmentAsState(if (arrowPos == ArrowPos.Left) Alignment.CenterStart else Alignment.CenterEnd)


                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = backgroundColor)
                ) {


                    // The arrow slot takes 30% of the width and 80% of the height and fades with
                    // the animated offset.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .fillMaxHeight(0.8f)
                            .alpha(arrowOpacityAmount)
                            .align(selectedAlignment)
                    ) {
                        // The icon points toward the side it sits on and is tinted white.
                        Image(
                            imageVector = if (arrowPos == ArrowPos.Left) Icons.Filled.KeyboardArrowLeft else Icons.Filled.KeyboardArrowRight,
                            contentDescription = NativeReporter.get(47379),
                            modifier = Modifier
                                .align(selectedAlignment)
                                .fillMaxSize(0.7f),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                    // The badge strip spans the top 30% of the height, is padded by 6 dp and is
                    // aligned to the same side as the arrow.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight(0.3f)
                            .fillMaxWidth()
                            .padding(6.dp),
                        contentAlignment = selectedAlignment
                    ) {
                        NotificationBadge(diameter = badgeSizePx, pibBadgeVisibility = pibBadgeVisible.value, notificationCountChange = notificationCount.value, pipIndicatorConfigurationStub = this@RoundRelativeLayout.callUiProperties.pipIndicatorConfiguration, modifier = Modifier)
                    }
                }
            }
        }
    }

    /**
     * Clears the composite, which stays usable afterwards; the overlay's subscribeAsState
     * collections are not part of it.
     */
    fun destroy(){
        disposableResources.clear()
    }

    /**
     * Recomputes the out-of-bounds fraction after each layout pass, which drives the background
     * and arrow opacity in the overlay.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        _offsetAmount.value = UiUtil.calculateOutOfBounds(this)
    }

    /**
     * Only an attached layout is removed, and removal is immediate, so a repeat call or a call
     * before attachment does nothing.
     */
    fun removeFromWindow(){
        if (isAttachedToWindow) {
            (context.getSystemService(NativeReporter.get(2926)) as WindowManager).removeViewImmediate(this)
        }
    }

    /**
     * Writes only on a change, so repeated calls with the same side cause no state write.
     */
    fun setArrowPos(pos: ArrowPos){
        if (_arrowPos.value != pos) {
            _arrowPos.value = pos
        }
    }

    companion object {
        @Composable
        fun NotificationBadge(
            diameter: Int = 23,
            pibBadgeVisibility: Boolean,
            notificationCountChange: Int,
            pipIndicatorConfigurationStub: MobileIndicatorConfigurationStub,
            modifier: Modifier
        ) {
            val context = LocalContext.current
            // The border radius is read as pixels, divided by the square root of 2 and converted
            // to dp for the badge's xOffset. Example: a radius of 20 gives about 14.14 px before
            // conversion.
            val xOffsetDp = with (LocalDensity.current) {
                (pipIndicatorConfigurationStub.videoMinimizedBorderRadius.toFloat() / sqrt(2.0).toFloat()).toDp()
            }
            // Shown only when the flag is true and the count is non-zero; it fades in from 30%
            // opacity and fades out fully.
            AnimatedVisibility(
                visible = pibBadgeVisibility && notificationCountChange != 0,
                enter = fadeIn(initialAlpha = 0.3f),
                exit = fadeOut(targetAlpha = 0f)
            )
            {
                // The diameter arrives in pixels and is turned into dp for minWidth, and both
                // badge colours come from the indicator configuration.
                Badge(
                    modifier = modifier,
                    minWidth = diameter.toDp(context).dp,
                    count = notificationCountChange,
                    textColor = pipIndicatorConfigurationStub.badgeForeground.color(),
                    backgroundColor = pipIndicatorConfigurationStub.badgeBackground.color(),
                    limitMaxDisplay = true,
                    type = BadgeType.COUNT,
                    xOffset = xOffsetDp
                )
            }
        }
    }
}

/**
 * A static design-time render of the overlay with default CallUiProperties and a fixed left arrow.
 * It tints the arrow black and places the badge with a Row arrangement instead of the animated
 * alignment.
 */
@Preview
@Composable
fun PreviewYourComposable() {
    val arrowPos: RoundRelativeLayout.ArrowPos = RoundRelativeLayout.ArrowPos.Left
    val config = CallUiProperties()
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(config.colorMobilePiPBackground))) {
        Box(modifier = Modifier
            .fillMaxWidth(0.3f)
            .fillMaxHeight(0.8f)
            .align(
                if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                    Alignment.CenterStart
                else
                    Alignment.CenterEnd
            )
        ) {
            androidx.compose.foundation.Image(
                modifier = Modifier
                    .align(
                        if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                            Alignment.CenterStart
                        else
                            Alignment.CenterEnd
                    )
                    .fillMaxSize(0.7f),
                imageVector = if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                    Icons.Filled.KeyboardArrowLeft
                else
                    Icons.Filled.KeyboardArrowRight,
                contentDescription = NativeReporter.getString(27682), colorFilter = ColorFilter.tint(Color.Black)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxHeight(0.3f)
                .fillMaxWidth()
                .padding(6.dp), horizontalArrangement =
            if (arrowPos == RoundRelativeLayout.ArrowPos.Right)
                Arrangement.End
            else
                Arrangement.Start
        ) {
            // A count of 23 in this preview.
            RoundRelativeLayout.NotificationBadge(pibBadgeVisibility = true, notificationCountChange = 23, pipIndicatorConfigurationStub = config.pipIndicatorConfiguration, modifier = Modifier)
        }
    }

}
