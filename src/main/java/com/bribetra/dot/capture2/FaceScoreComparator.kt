package com.bribetra.dot.capture2

class FaceScoreComparator : (FrameResult, FrameResult) -> Boolean {
    override fun invoke(first: FrameResult, second: FrameResult): Boolean {
        val current =
            TrackerFactory.scorer.value
        return current.weightedScore(first.detection) > current.weightedScore(second.detection)
    }
}
