/*
 * Reads the session's frame listener bytes, or null without a listener.
 */
package com.bribetra.dot.capture2

class FrameResultLambda(
    private val pipeline: AutoCaptureSession2,
){
    suspend operator fun invoke(): ByteArray? {
        return pipeline.frameListener?.readBytes()
    }
}
