/*
 * Suspend function object returning the session's recording bytes, or null when no recording
 * session exists.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

class SessionResultLambda(val state: AutoCaptureSession) : suspend (CoroutineScope) -> ByteArray? {
    override suspend fun invoke(scope: CoroutineScope): ByteArray? = state.recordingSession?.readBytes()
}
