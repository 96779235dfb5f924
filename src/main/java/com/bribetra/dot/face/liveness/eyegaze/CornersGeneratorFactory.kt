package com.bribetra.dot.face.liveness.eyegaze

import com.bribetra.dot.capture2.RandomCornersGenerator
import kotlin.jvm.JvmStatic

/**
 * Factory for creating instances of [CornersGenerator].
 */
object CornersGeneratorFactory {

    /**
     * Create instance of [CornersGenerator].
     */
    @JvmStatic
    fun create(): CornersGenerator = RandomCornersGenerator()
}
