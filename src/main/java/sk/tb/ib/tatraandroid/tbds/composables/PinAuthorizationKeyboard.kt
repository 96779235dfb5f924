/*
 * Embeds a numeric keypad view in Compose and slides it in from below while the handler's
 * observable flag is true. The flag is copied into local state on every recomposition and by a
 * property-change callback that stays registered while the same observable is present. The keypad
 * reports key presses to the handler, and while it is visible each view update scrolls the given
 * scroll state to its end.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.Observable
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.common.composeModifier
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.view.NumPadView
import sk.tb.ib.tatraandroid.view.PinAuthorizationKeyboardView

@Composable
fun PinAuthorizationKeyboard(
    handler: PinAuthorizationKeyboardView.Handler,
    scrollState: ScrollState,
) {
    val isVisible = rememberMutableState(false)
    val scope = rememberCoroutineScope()

    val observable = handler.observable
    if (observable != null) {
        // Reading the flag during composition means the first frame already shows the current
        // value, before the effect has registered its callback.
        isVisible.value = observable.get()
        // Keyed on the observable, so a different observable disposes the old callback and
        // registers a new one. When the observable is null, visibility keeps its last value, which
        // starts as false.
        DisposableEffect(observable) {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    isVisible.value = observable.get()
                }
            }
            observable.addOnPropertyChangedCallback(callback)
            onDispose { observable.removeOnPropertyChangedCallback(callback) }
        }
    }

    AnimatedVisibility(
        visible = isVisible.value,
        enter = slideInVertically(initialOffsetY = { it / 2 }),
        content = {
            AndroidView(
                factory = { context ->
                    (NumPadView(context)).also {
                        // The listener is attached only when the view is created, because update
                        // does not bind it again.
                        NumPadView.setNumKeyListener(it, handler)
                    }
                },
                modifier = composeModifier()
                    .fillMaxWidth(),
                update = { view ->
                    // Scroll to the end so the shown keyboard stays in view
                    if(isVisible.value) {
                        // animateScrollTo suspends, so it is launched in the remembered scope.
                        // maxValue is read when the coroutine runs.
                        scope.launch {
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                    }
                }
            )
        }
    )
}
