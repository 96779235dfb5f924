package com.bribetra.dot.face.similarity

import com.bribetra.dot.face.image.FaceImage
import strings.E

/**
 * Provides methods to compute similarity *score* between two faces and each of the faces may appear in:
 * - an image
 * - a template
 */
interface FaceMatcher {

    /**
     * @param reference a face image to compare
     * @param probe a face image to compare against the [reference] face
     * @return a matching score
     * @throws MatchException in case of an error
     */
    @Throws(MatchException::class)
    fun match(reference: FaceImage, probe: FaceImage): Result

    /**
     * @param reference a face template to compare against the [probe] face
     * @param probe a face image to compare
     * @return a matching score wrapped in [Result]
     * @throws MatchException in case of an error
     */
    @Throws(MatchException::class)
    fun match(reference: Template, probe: FaceImage): Result

    /**
     * @param reference a face template to compare against the [probe] face
     * @param probe a face image to compare
     * @return a matching score wrapped in [Result]
     * @throws MatchException in case of an error
     */
    @Throws(MatchException::class)
    fun match(reference: ByteArray, probe: FaceImage): Result

    /**
     * The message always comes from the error value; the template matcher failure, when given,
     * becomes the cause.
     */
    class MatchException(

        /**
         * See documentation for [Error] values.
         */
        val error: Error,

        /**
         * Detailed exception returned by [TemplateMatcher].
         */
        val templateMatcherException: TemplateMatcher.MatchException? = null

    ) : RuntimeException(error.message, templateMatcherException) {

        /**
         * Each value's message text becomes the thrown exception's message, so editing it changes
         * what callers see.
         */
        enum class Error(val message: String) {

            /**
             * Face has not been detected in reference image.
             */
            REFERENCE_FACE_NOT_DETECTED("Face not detected in reference image."),

            /**
             * Face has not been detected in probe image.
             */
            PROBE_FACE_NOT_DETECTED("Face not detected in probe image."),

            /**
             * There was an error related to the passed/generated template(s).
             * See [templateMatcherException] for detailed information.
             */
            TEMPLATE("Template related error.")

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
            return E.a(29482) + score + E.a(29483)
        }
    }
}
