/*
 * Declares a source of eye-gaze corners, returned as a list for a requested count.
 */
package com.bribetra.dot.face.liveness.eyegaze

interface CornersGenerator {

    fun generate(count: Int): List<Corner>
}
