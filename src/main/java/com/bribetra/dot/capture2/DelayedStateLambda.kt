/*
 * Shows the owner's smile animation for 2600 milliseconds, then hides it, as a suspend block run
 * in a coroutine scope.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedStateLambda(
    val owner: SmileAnimationHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SmileAnimationHelper.show(owner)
        // If the coroutine is cancelled during this wait, the hide call is skipped.
        delay(2600)
        SmileAnimationHelper.hide(owner)
    }
}
