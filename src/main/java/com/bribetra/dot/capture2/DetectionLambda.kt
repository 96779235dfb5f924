package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery

class DetectionLambda(private val me: AutoCaptureSession) : () -> Any? {
    override fun invoke(): Any? {
        val detector = me.state.threshold
        val settings = me.state.settings
        val processor = me.frameProcessor
        val options = me.config
        val filters = getDefaultValidators() + ExpressionMaxRule(detector)


        val faceDetector = FaceDetectionConfig(
            settings.context,
            filters,
            settings.interval,
            1,
            settings.rectangle,
            query = FaceDetectionQuery(),
            scanTask = null
        )
        val tracker = FaceTrackFactory.startTracking(processor, filters)

        val scoring = FaceScoreComparator()
        
        return TrackerFactory.create(faceDetector,processor,tracker,scoring, options)
    }
}
