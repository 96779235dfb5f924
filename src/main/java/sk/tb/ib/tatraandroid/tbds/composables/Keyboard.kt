/*
 * Exposes whether the on-screen keyboard is shown as Compose state. A global layout listener on
 * the host view re-reads the root window insets on each layout pass and writes the IME visibility
 * into remembered state.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberKeyboardState(): State<Boolean> {
    // Starts as false until the first layout pass writes a real value.
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view so that a new LocalView gets its own listener, and onDispose removes the
    // listener when composition leaves.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            updateKeyboardState(view, keyboardState)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return keyboardState
}

private fun updateKeyboardState(view: View, state: MutableState<Boolean>) {
    val windowInsets = ViewCompat.getRootWindowInsets(view)
    // If the view has no root insets yet, the keyboard is treated as visible.
    val isImeVisible = windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
    state.value = isImeVisible
}
