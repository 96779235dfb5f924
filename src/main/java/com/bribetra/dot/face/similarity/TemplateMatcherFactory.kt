package com.bribetra.dot.face.similarity

import com.bribetra.dot.capture2.IFaceTemplateMatcher
import kotlin.jvm.JvmStatic

object TemplateMatcherFactory {

    /**
     * Creates a new instance of [TemplateMatcher].
     */
    @JvmStatic
    fun create(): TemplateMatcher {
        // Each call constructs a new matcher; nothing is cached.
        return IFaceTemplateMatcher()
    }

}
