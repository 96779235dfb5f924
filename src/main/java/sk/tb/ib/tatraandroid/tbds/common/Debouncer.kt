/*
 * Debounces clicks. debouncedClickable hands its handler to debounced, which remembers the uptime
 * of the last click and drops any click that arrives within the interval.
 */
package sk.tb.ib.tatraandroid.tbds.common

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import sk.tb.ib.tatraandroid.common.rememberMutableState

private var MutableState<Long>.lastClickTime: Long
    get() = value
    set(value) {
        this.value = value
    }

fun Modifier.debouncedClickable(
    intervalMillis: Long = 1000,
    onClick: () -> Unit,
): Modifier = composed {
    val debouncedOnClick = debounced(intervalMillis, onClick)

    clickable {
        debouncedOnClick()
    }
}

/**
 * Wraps [onClick] so that it only runs when more than [intervalMillis] passed since the previous click.
 */
@Composable
private inline fun debounced(
    intervalMillis: Long,
    crossinline onClick: () -> Unit,
): () -> Unit {
    val lastClickTime = rememberMutableState(initialValue = 0L)

    val onClickLambda = {
        SystemClock.uptimeMillis().let {
            // With 1000 ms, taps at t, t+600 and t+1700 run the first and third and drop the
            // second.
            if ((it - lastClickTime.lastClickTime) > intervalMillis) {
                onClick()
            }

            // Dropped clicks also move the timestamp, so tapping faster than the interval keeps
            // every later tap suppressed.
            lastClickTime.lastClickTime = it
        }
    }
    return onClickLambda
}
