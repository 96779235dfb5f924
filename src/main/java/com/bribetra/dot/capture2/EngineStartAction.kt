/*
 * Wraps an engine so that invoking it starts detection on that engine.
 */
package com.bribetra.dot.capture2

class EngineStartAction(private val engine: FaceAnalyzer) : () -> Unit {
    override operator fun invoke() {
        FaceAnalyzer.startDetection(engine)
    }
}
