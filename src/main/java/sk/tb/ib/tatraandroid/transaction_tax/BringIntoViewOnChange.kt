/*
 * Returns a callback that, when given true, waits half a second in the given scope and then asks
 * the requester to bring its element into view.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun bringIntoViewOnChange(
    scope: CoroutineScope,
    requester: BringIntoViewRequester
): (Boolean) -> Unit = { isVisible ->
    if (isVisible) {
        // Each true call starts its own coroutine, and earlier pending ones are not cancelled.
        scope.launch {
            delay(500)
            requester.bringIntoView()
        }
    }
}
