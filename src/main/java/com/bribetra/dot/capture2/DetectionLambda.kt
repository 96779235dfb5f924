/*
 * Builds a face tracker from an AutoCaptureSession when invoked. It joins the default validators
 * with an ExpressionMaxRule for the session threshold, and that one filter list goes to both the
 * detection config and the tracking step. Those two pieces, together with a FaceScoreComparator
 * and the session's capture processor, are then passed to TrackerFactory.create.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetectionQuery

class DetectionLambda(private val me: AutoCaptureSession) : () -> Any? {
    override fun invoke(): Any? {
        val detector = me.faceCaptureSession.threshold
        val settings = me.faceCaptureSession.settings
        val processor = me.faceDetectionConverter
        val options = me.captureProcessor
        val filters = DefaultValidatorsKt.getDefaultValidators() + ExpressionMaxRule(detector)


        // The query is a new default FaceDetectionQuery and the label is null; neither comes from
        // the session settings.
        val faceDetector = FaceDetectionConfig(
            settings.context,
            filters,
            settings.interval,
            1,
            region = settings.rectangle,
            query = FaceDetectionQuery(),
            label = null
        )
        val tracker = FaceTrackFactory.startTracking(processor, filters)

        val scoring = FaceScoreComparator()
        
        return TrackerFactory.create(faceDetector,processor,tracker,scoring, options)
    }
}
