/*
 * Encodes the face capture session's current face image to bytes with the jpegRawImageEncoder.
 */
package com.bribetra.dot.capture2

internal class FrameAnalyzeLambda(
    private val owner: AutoCaptureSession
) {
    suspend operator fun invoke(): ByteArray {
        return owner.jpegRawImageEncoder.encode(owner.faceCaptureSession.imageFace.image)
    }
}
