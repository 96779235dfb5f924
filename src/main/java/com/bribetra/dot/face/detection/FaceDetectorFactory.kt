/*
 * Creates a new HandlerFaceDetector on each call, and @JvmStatic makes create a static method for
 * Java callers.
 */
package com.bribetra.dot.face.detection

import com.bribetra.dot.capture2.HandlerFaceDetector
import kotlin.jvm.JvmStatic

object FaceDetectorFactory {
    @JvmStatic
    fun create(): FaceDetector {
        return HandlerFaceDetector()
    }
}
