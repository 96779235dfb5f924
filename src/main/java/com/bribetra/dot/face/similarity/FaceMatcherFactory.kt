package com.bribetra.dot.face.similarity

import com.bribetra.dot.capture2.DetectingFaceMatcher
import com.bribetra.dot.face.detection.FaceDetectorFactory
import kotlin.jvm.JvmStatic

object FaceMatcherFactory {

    /**
     * Creates a new instance of [FaceMatcher] with default parameters.
     */
    @JvmStatic
    fun create(): FaceMatcher {
        // Pairs a face detector with a template matcher, each obtained from its own factory on
        // every call.
        return DetectingFaceMatcher(FaceDetectorFactory.create(), TemplateMatcherFactory.create())
    }

}
