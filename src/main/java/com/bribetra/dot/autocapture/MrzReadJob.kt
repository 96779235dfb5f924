/*
 * Reads bytes from the processor's optional flash controller, yielding null when there is none.
 */
package com.bribetra.dot.autocapture

internal class MrzReadJob(
    private val processor: DocumentAutoCaptureProcessor,
) {
    fun run(): ByteArray? = processor.flashController?.readBytes()
}
