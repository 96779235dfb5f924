/*
 * Compares two frame snapshots by the shared scorer's weighted score of their detections.
 */
package com.bribetra.dot.capture2

internal class ScoreComparator : (FrameSnapshot, FrameSnapshot) -> Boolean {
    override operator fun invoke(first: FrameSnapshot, second: FrameSnapshot): Boolean {
        val attrs1 = first.detection
        val attrs2 = second.detection
        // This is true only when the first score is strictly higher, so ties return false.
        return TrackerFactory.scorer.value.weightedScore(
            attrs1
        ) > TrackerFactory.scorer.value.weightedScore(attrs2)
    }
}
