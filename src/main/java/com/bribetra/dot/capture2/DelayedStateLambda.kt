package com.bribetra.dot.capture2

import kotlinx.coroutines.delay

internal class DelayedStateLambda(
    val owner: SmileAnimationHelper
) {

    suspend operator fun invoke() {
        SmileAnimationHelper.showAndStart(owner)
        // The animation stays visible for 2600 ms (2.6 s) before it fades out.
        delay(2600)
        SmileAnimationHelper.fadeOut(owner)
    }
}
