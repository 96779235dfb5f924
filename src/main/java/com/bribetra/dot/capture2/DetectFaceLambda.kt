/*
 * Wraps one faceCombine call for a session, query and face as a suspend function.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectFaceLambda(
    private val processor: FaceDetectionConverter,
    private val session: Marker2,
    private val query: FaceDetectionQuery,
    private val face: FaceDetector.Face,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Dispatchers.Default moves this work off the caller's dispatcher; the caller suspends
        // until faceCombine returns or throws.
        return withContext(Dispatchers.Default) { processor.faceCombine(session, query, face) }
    }
}
