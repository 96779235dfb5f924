/*
 * Suspends while animating the scroll to the bottom, but only while the flag is true.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun scrollToEndIfRequested(flag: MutableState<Boolean>, scrollState: ScrollState) {
    if (flag.value) {
        // Int.MAX_VALUE always reaches the end, because the scroll stops at the state's maximum
        // value.
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }
}
