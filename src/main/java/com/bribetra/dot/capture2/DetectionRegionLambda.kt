package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class DetectionRegionLambda(
    private val owner: FaceCaptureAnalyzer,
    private val region: DetectionRegion
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.mutableDetection.update { region }
    }
}
