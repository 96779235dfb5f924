package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import kotlinx.coroutines.CoroutineScope

internal class RequestLambda(
    private val owner: AutoCaptureSession2,
    private val request: DetectionRequest,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return owner.resultRecorder.record(request)
    }
}
