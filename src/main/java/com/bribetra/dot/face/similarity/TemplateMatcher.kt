package com.bribetra.dot.face.similarity

import com.bribetra.iface.IFaceException
import com.bribetra.iface.enums.IFaceExceptionCode
import strings.E

interface TemplateMatcher {

    /**
     * @param reference face template
     * @param probe face template
     * @return matching score
     */
    fun match(reference: Template, probe: Template): Result

    fun match(reference: ByteArray, probe: ByteArray): Result

    /**
     * The primary constructor is private, so the error is always derived from an IFaceException
     * code and never passed in directly.
     */
    class MatchException private constructor(e: Throwable, val error: Error) : RuntimeException(error.message, e) {

        internal constructor(e: IFaceException) : this(
            e,
            when (e.code) {
                // Only these three verification codes map to specific errors; every other code,
                // including any added later, becomes OTHER.
                IFaceExceptionCode.VERIFICATION_VERSION -> Error.VERSION
                IFaceExceptionCode.VERIFICATION_INCOMPATIBLE -> Error.INCOMPATIBLE
                IFaceExceptionCode.VERIFICATION_CORRUPTED -> Error.CORRUPTED
                else -> Error.OTHER
            }
        )

        /**
         * Each message becomes the exception message and is shown to callers.
         */
        enum class Error(val message: String) {

            /**
             * Version of face template is not supported.
             */
            VERSION("Face template of this version is not supported."),

            /**
             * Reference and probe face templates use incompatible version.
             */
            INCOMPATIBLE("Incompatible version of face templates."),

            /**
             * Face template is corrupted.
             */
            CORRUPTED("Face template is corrupted."),

            /**
             * Error unrelated with matching.
             */
            OTHER("Error unrelated with matching.")
        }
    }

    /**
     * Resulting score for matching.
     */
    data class Result(

        /**
         * Similarity score
         */
        val score: Double

    ) {

        override fun toString(): String {
            return E.a(45741) + score + E.a(45742)
        }
    }
}
