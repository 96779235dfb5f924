/*
 * Encodes the owner pipeline's current input image; the scope argument is unused, so encoding runs
 * in the caller's coroutine.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

internal class DetectAllLambda(
    private val owner: EyeGazeCaptureStep
) : suspend (CoroutineScope) -> ByteArray {
    override suspend operator fun invoke(scope: CoroutineScope): ByteArray {
        return owner.encoder.encode(owner.pipeline.inputState.image)
    }
}
