package com.bribetra.dot.capture2

class TemplateResultLambda(
    private val session: EyeGazeCaptureStep,
){
    /**
     * Yields null when the session has no recording; otherwise its bytes.
     */
    suspend operator fun invoke(): ByteArray? {
        return session.recordingSession?.readBytes()
    }
}
