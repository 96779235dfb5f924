package com.bribetra.dot.capture2

internal class ScoreComparator : (FrameResult, FrameResult) -> Boolean {
    override operator fun invoke(first: FrameResult, second: FrameResult): Boolean {
        val attrs1 = first.attributes
        val attrs2 = second.attributes
        return TrackerFactory.scorer.value.weightedScore(
            attrs1
        ) > TrackerFactory.scorer.value.weightedScore(attrs2)
    }
}
