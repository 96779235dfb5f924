/*
 * Encodes each of the owner's corner images in its own async child of the given scope, and returns
 * name-to-bytes pairs in cornerImages order.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class AwaitAllFacesLambda(
    private val owner: EyeGazeCaptureStep
) : suspend (CoroutineScope) -> List<Pair<String, ByteArray>> {
    override suspend operator fun invoke(scope: CoroutineScope): List<Pair<String, ByteArray>> {
        // Processes every collected frame concurrently, keyed by its corner name
        return owner.cornerImages.map { it as CornerImage }.map {
            scope.async {
                it.corner.name to owner.encoder.encode(it.image)
            }
        }.awaitAll()
    }
}
