package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class AwaitAllFacesLambda(
    private val owner: EyeGazeCaptureStep
) : suspend (CoroutineScope) -> List<Pair<String, Any?>> {
    override suspend operator fun invoke(scope: CoroutineScope): List<Pair<String, Any?>> {
        // Processes every collected frame concurrently, keyed by its corner name
        return owner.collectedFrames.map {
            scope.async {
                it.corner.name to owner.timer.process(it.image)
            }
        }.awaitAll()
    }
}
