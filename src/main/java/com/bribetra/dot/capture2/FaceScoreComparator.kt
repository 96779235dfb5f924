/*
 * Compares two frame snapshots by the weighted score of their detections and returns true only
 * when the first scores strictly higher.
 */
package com.bribetra.dot.capture2

class FaceScoreComparator : (FrameSnapshot, FrameSnapshot) -> Boolean {
    override fun invoke(first: FrameSnapshot, second: FrameSnapshot): Boolean {
        // The scorer is read again on every call, so a new TrackerFactory.scorer value applies to
        // later comparisons.
        val current =
            TrackerFactory.scorer.value
        return current.weightedScore(first.detection) > current.weightedScore(second.detection)
    }
}
