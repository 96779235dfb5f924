/*
 * Runs three independent pieces of work for one frame concurrently and merges their outputs
 * through the processor's cropper.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FrameProcessingJob(
    private val processor: DocumentAutoCaptureProcessor,
    private val image: BgraRawImage,
    private val request: CaptureProcessor.DetectionRequest,
) {
    /**
     * As a CoroutineScope extension, the three async jobs are children of the caller's scope, so a
     * failure in one cancels its siblings. The results are awaited in a fixed order and passed to
     * transform as analysis, MRZ bytes (which may be null) and recognition output.
     */
    suspend fun CoroutineScope.run(): ByteArray {
        val analysisJob = async { AnalyzeFrameSuspend(processor, image).run() }

        val mrzJob = async { MrzReadJob(processor).run() }
        val recognitionJob =
            async { FrameRecognitionJob(processor, request).run() }

        return processor.cropper.transform(
            analysisJob.await(),
            mrzJob.await(),
            recognitionJob.await(),
        )
    }
}
