/*
 * Turns one BGR image and its camera image data into a MagnifEye liveness result by running
 * MagnifEyeLivenessCoroutine on the Default dispatcher.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProcessImageLambda2(
    private val model: FaceAutoCaptureProcessor,
    private val image: BgrRawImage,
    private val params: ImageData
) : suspend (CoroutineScope) -> MagnifEyeLivenessResult {
    override suspend fun invoke(scope: CoroutineScope): MagnifEyeLivenessResult {
        // Built in the caller's context, before the switch of dispatcher.
        val detectionParams = CaptureProcessor.DetectionRequest(params)
        // The liveness work runs on the Default pool while the caller suspends until the result
        // returns.
        return withContext(Dispatchers.Default) {
            // Here this is the withContext scope, not the scope passed to invoke.
            MagnifEyeLivenessCoroutine(
                model,
                image,
                detectionParams
            ).run(this)
        }
    }
}
