package com.bribetra.dot.capture

/**
 * Zero-argument function that calls [BaseFrameAnalyzer.release2] on the given receiver.
 */
internal class ActionFunctionReference(private val receiver: BaseFrameAnalyzer) : (() -> Unit) {
    override fun invoke() {
        receiver.release2()
    }
}
