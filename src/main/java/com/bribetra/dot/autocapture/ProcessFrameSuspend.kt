package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProcessFrameSuspend(
    private val processor: DocumentAutoCaptureProcessor,
    private val image: BgraRawImage,
    private val frame: ImageData?,
) : suspend (CoroutineScope) -> ByteArray {
    /**
     * Invoking with a scope and calling run give the same ByteArray.
     */
    override suspend fun invoke(scope: CoroutineScope): ByteArray = run()

    /**
     * Builds a DetectionRequest from the frame metadata, which may be null, and runs the job on
     * Dispatchers.Default.
     */
    suspend fun run(): ByteArray {
        val request = CaptureProcessor.DetectionRequest(frame)
        // Analysis runs on the default dispatcher, and the result comes back in the caller's
        // context.
        return withContext(Dispatchers.Default) {
            // With the job as the innermost receiver, the call to run is resolved against the job
            // first.
            val result = with(FrameProcessingJob(processor, image, request)) { run() }

            result
        }
    }
}
