/*
 * Puts an Android View inside a Compose modal bottom sheet hosted by a ComposeView.
 * wrapInBottomSheet builds that ComposeView, and RalderelModalSheet shows the view fully expanded
 * with the sheet's own gestures turned off. A DragHandle drawn on top reports vertical drags,
 * which shift the whole layout through an animated offset. A release past the drag threshold sends
 * the sheet down and hides it. Confirming the Hidden state then dispatches a back key event to the
 * view and calls the end callback.
 */
package com.ralderel.sdk.core.internal.ui.composables

import android.view.KeyEvent
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toDp
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toPx
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ralderel.sdk.core.internal.ui.WebViewModalHelper
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.RalderelUtil
import com.ralderel.sdk.core.ui.RalderelBottomSheetModalViewHandler
import com.ralderel.sdk.core.ui.RalderelDefaultModalViewHandler
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.E

/**
 * Transparent 25 dp strip with a centered bar. It adds up vertical drag deltas and, on release,
 * reports whether their sum exceeds the threshold.
 */
@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    onDrag: (Float) -> Unit,
    onDragEnded: (Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Signed running total: downward drags add and upward drags subtract. Drags of +150, +200 and
    // +100 give 450, which is above 400, so dismiss is true. A drag of +500 then -200 gives 300,
    // which reports false.
    val totalDragDistance = remember { mutableFloatStateOf(0f) }
    // Threshold in the pointer's pixel units, not dp.
    val dragThreshold = 400f

    // With the constant Unit key, the detector is never restarted on recomposition. It keeps the
    // onDrag and onDragEnded lambdas it first captured.
    val pointerModifier = modifier.pointerInput(Unit) {
        detectVerticalDragGestures(
            onDragEnd = {
                val shouldDismiss = totalDragDistance.floatValue > dragThreshold
                onDragEnded(shouldDismiss)
                totalDragDistance.floatValue = 0f
            },
            onDragCancel = { onDragEnded(false) },
            onVerticalDrag = { _, dragAmount ->
                scope.launch {
                    // Each delta is added and forwarded from a coroutine on the remembered scope,
                    // not directly in the gesture callback.
                    totalDragDistance.floatValue += dragAmount
                    onDrag(dragAmount)
                }
            },
        )
    }

    // The whole full-width 25 dp box takes the drag. The Spacer inside is only the visible 40 by 4
    // dp bar.
    Box(
        modifier = pointerModifier
            .height(25.dp)
            .background(Color.Transparent, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .fillMaxWidth(),
    ) {
        // Pull-down indicator bar
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(4.dp)
                .height(4.dp)
                .width(40.dp)
                .background(
                    Color(RalderelBottomSheetModalViewHandler.Properties.pullDownIndicatorColor),
                    RoundedCornerShape(4.dp),
                )
                .focusable(),
        )
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun RalderelModalSheet(
    view: View,
    callback: RalderelDefaultModalViewHandler.OnAnimationEndCallback,
) {
    // Wanted vertical shift of the sheet in pixels. A value of 0 means resting, fully shown.
    var targetOffsetY by remember { mutableFloatStateOf(0f) }
    // Eases the drawn offset toward targetOffsetY, so drag and dismiss moves animate instead of
    // jumping.
    val offsetY = animateFloatAsState(
        targetValue = targetOffsetY,
        label = E.a(4519),
    )

    val scope = rememberCoroutineScope()
    // Starts Expanded, and skipHalfExpanded removes the middle state. Each requested state change
    // passes through confirmValueChange.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            when (it) {
                // Hiding is allowed at once, since true is returned. The launched coroutine runs
                // afterwards.
                ModalBottomSheetValue.Hidden -> {
                    scope.launch {
                        // The key event and onEnd happen 300 ms after the Hidden change is
                        // accepted.
                        delay(300)
                        // The key action comes from parseTriggerEvent applied to
                        // backButtonMotionEvent. The key code is always BACK.
                        view.dispatchKeyEvent(
                            KeyEvent(
                                RalderelUtil.parseTriggerEvent(WebViewModalHelper.backButtonMotionEvent),
                                KeyEvent.KEYCODE_BACK,
                            ),
                        )
                        callback.onEnd()
                    }

                    true
                }
                // Rejected, so the sheet never settles half open.
                ModalBottomSheetValue.HalfExpanded -> false
                ModalBottomSheetValue.Expanded -> true
            }
        },
        skipHalfExpanded = true,
    )

    // The layout's content lambda is empty. Everything shown is the sheet content.
    ModalBottomSheetLayout(
        sheetContent = {
            val height = LocalConfiguration.current.screenHeightDp
            val maxOffsetY = height.dp - (height * 0.05f).dp

            Box(Modifier) {
                // zIndex 1 keeps the handle above the hosted view, which sits at zIndex 0.
                DragHandle(
                    modifier = Modifier.align(Alignment.TopCenter).zIndex(1f),
                    onDrag = { dragAmount ->
                        targetOffsetY = max(0f, targetOffsetY + dragAmount)
                    },
                    onDragEnded = { shouldDismiss ->
                        if (shouldDismiss) {
                            // maxOffsetY is 95% of the screen height. An 800 dp screen gives 800 -
                            // 40 = 760 dp, converted to pixels. The sheet slides down that far
                            // while hide() runs.
                            targetOffsetY = maxOffsetY.value.toPx(view.context).toFloat()
                            scope.launch {
                                modalBottomSheetState.hide()
                            }
                        } else {
                            // A release under the threshold animates back to the resting position.
                            targetOffsetY = 0f
                        }
                    },
                )
                // The factory returns the same view given to this composable. The height cap is
                // 95% of the screen, the same bound used as the dismiss offset.
                AndroidView(
                    factory = { view },
                    modifier = Modifier
                        .zIndex(0f)
                        .displayCutoutPadding()
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .heightIn(max = maxOffsetY)
                        .focusable(),
                )
            }
        },
        modifier = Modifier.offset(y = offsetY.value.toDp(LocalContext.current).dp),
        sheetState = modalBottomSheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(4.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = if (offsetY.value == 0f) {
            // The 30% black scrim shows only while the drawn offset is exactly 0. Any drag or
            // dismiss offset makes it transparent.
            Color.Black.copy(alpha = 0.3f)
        } else {
            Color.Transparent
        },
    ) {}
}

/**
 * Returns the ComposeView as the container to attach in place of the raw view.
 */
fun wrapInBottomSheet(
    view: View,
    activity: ComponentActivity,
    callback: RalderelDefaultModalViewHandler.OnAnimationEndCallback,
): ViewGroup {
    val context = view.context

    return ComposeView(context).apply {
        // The ComposeView gets the activity as its lifecycle owner and as its saved-state owner.
        setViewTreeLifecycleOwner(activity)
        setViewTreeSavedStateRegistryOwner(activity)
        // Inside apply, this sets MATCH_PARENT layout params on the wrapped view, not on the
        // ComposeView.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setContent { RalderelModalSheet(view, callback) }
    }
}

/**
 * Renders RalderelPreview with an empty content block.
 */
@Composable()
private fun PreviewFloatingWidget_Multichannel_SheetContent() = RalderelPreview {
}
