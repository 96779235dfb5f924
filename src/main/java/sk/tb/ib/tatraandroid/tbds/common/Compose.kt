/*
 * Compose modifier that, while the element has focus, asks its scrollable parents to reveal the
 * element plus a margin below it. Focus and size callbacks write to remembered state, and keyboard
 * insets feed a derived flag. Together these values key an effect that sends the request again.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.common.rememberMutableState

/**
 * While focused, keeps the element plus [offset] below it scrolled into view,
 * re-requesting whenever [trigger], the element's height, the focus or the keyboard state changes.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
fun Modifier.bringUpToButton(
    offset: Dp = 78.dp,
    trigger: () -> Any?
): Modifier = composed {
    val density = LocalDensity.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusState = rememberMutableState<FocusState?>(null)

    // Converted to pixels once for each offset value, e.g. 78.dp at density 2.0 gives 156 px.
    val offsetDp = remember(offset) {
        with(density) {
            offset.toPx()
        }
    }

    // Holds the offset in pixels until onSizeChanged reports the real height, so any request made
    // before measurement covers twice the margin.
    val childHeight = rememberMutableState(offsetDp)
    val imeBottom = rememberUpdatedState(WindowInsets.ime.getBottom(density))
    val systemBottom = rememberUpdatedState(WindowInsets.systemBars)

    val isImeVisible = rememberUpdatedState(WindowInsets.isImeVisible)

    // The keyboard is fully opened once its inset settles at the system bars' bottom inset
    val isFullyOpened = remember {
        derivedStateOf {
            imeBottom.value == systemBottom.value.getBottom(density) && isImeVisible.value
        }
    }

    // The effect is composed only while focused, so losing focus removes it and cancels any
    // request still running.
    if (focusState.value?.isFocused == true) {
        // trigger runs on every recomposition and its result is a key, so a new return value
        // restarts the effect.
        LaunchedEffect(trigger(), childHeight.value, focusState.value, isFullyOpened.value) {
            // Only the bottom edge matters: e.g. a 100 px element with a 156 px margin asks for 0
            // to 256 px from its top.
            bringIntoViewRequester.bringIntoView(
                Rect(
                    left = 0f,
                    top = 0f,
                    right = 0f,
                    bottom = childHeight.value + offsetDp
                )
            )
        }
    }

    bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged {
            focusState.value = it
        }
        .onSizeChanged {
            childHeight.value = it.height.toFloat()
        }
}
