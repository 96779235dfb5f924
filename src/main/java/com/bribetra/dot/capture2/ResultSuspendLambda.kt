/*
 * Returns the processor's frameCounter read as bytes, or null when that counter is null.
 */
package com.bribetra.dot.capture2

class ResultSuspendLambda(private val thiz: FaceAutoCaptureProcessor){
    fun readResult(): Any? {
        val c = thiz.frameCounter
        return c?.readBytes()
    }

}
