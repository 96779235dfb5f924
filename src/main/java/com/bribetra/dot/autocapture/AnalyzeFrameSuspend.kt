package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

/**
 * Unlike ProcessFrameSuspend, this does not switch dispatcher.
 */
internal class AnalyzeFrameSuspend(private val processor: DocumentAutoCaptureProcessor, private val image: BgraRawImage) {
    suspend fun run(): ByteArray = processor.imageConverter.encode(image)
}
