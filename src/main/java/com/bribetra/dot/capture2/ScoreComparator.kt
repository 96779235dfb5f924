package com.bribetra.dot.capture2

internal class ScoreComparator : (FrameSnapshot, FrameSnapshot) -> Boolean {
    override operator fun invoke(first: FrameSnapshot, second: FrameSnapshot): Boolean {
        val attrs1 = first.attributes
        val attrs2 = second.attributes
        return TrackerFactory.scorer.value.weightedScore(
            attrs1
        ) > TrackerFactory.scorer.value.weightedScore(attrs2)
    }
}
