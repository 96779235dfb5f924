package com.bribetra.dot.document.autocapture

import android.content.Context

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator
import com.bribetra.dot.image.BgraRawImage

import strings.E

/**
 * A controller managing the auto-capture process. Takes sequential samples and outputs results.
 */
interface DocumentAutoCaptureController: AutoCloseable {

    /**
     * Immutable settings for one controller. Validator dependencies are checked on construction;
     * the two Int fields are not range-checked here.
     */
    data class Configuration(
        /**
         * A [Context] used by the auto-capture process.
         */
        val context: Context,
        /**
         * A list of validators performing detection validation checks.
         */
        val validators: List<DocumentAutoCaptureDetectionValidator>,

        /**
         * How many successive frames with document detected is needed to start the candidate selection phase.
         */
        val minValidFramesInRowToStartCandidateSelection: Int = DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION,

        /**
         * For how long the candidate selection should last.
         */
        val candidateSelectionDurationMillis: Int = DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS,

        /**
         * A [RectangleDouble] in normalized coordinates in which the document has to be fully contained to be detected. Defaults to null.
         */
        val detectionNormalizedRectangle: RectangleDouble? = null,

        /**
         * An optional session token.
         */
        val sessionToken: String? = null,
    ) {
        init {
            // Runs on every construction, copy() included, so no Configuration can exist whose
            // validators depend on an identifier absent from the same list.
            verifyValidatorDependencies(validators)
        }

        companion object {
            /**
             * The default number of in-row detected frames to start the candidate selection: [minValidFramesInRowToStartCandidateSelection]
             */
            const val DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION = 2
            /**
             * The default duration of the candidate selection phase: [candidateSelectionDurationMillis]
             */
            const val DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS = 1000

            /**
             * Throws if a validator depends on an identifier that no validator in the list has.
             */
            internal fun verifyValidatorDependencies(validators: List<DocumentAutoCaptureDetectionValidator>) {
                // A set, so duplicate identifiers collapse. A dependency is satisfied if any
                // validator in the list carries it. An empty list passes.
                val allValidatorIds = validators.map { it.identifier }.toSet()

                // Only the first validator in list order with unmet dependencies is reported;
                // later ones are not. The elvis return ends the check silently when none is found.
                val (id, missingDependencies) = validators.firstNotNullOfOrNull { validator ->
                    val missingDependencies = validator.dependencyIdentifiers.subtract(allValidatorIds)
                    // Holds the dependency identifiers not in the set, e.g. dependencies {A, B}
                    // against list identifiers {A, C} leaves {B}.
                    if (missingDependencies.isNotEmpty()) {
                        return@firstNotNullOfOrNull Pair(validator.identifier, missingDependencies)
                    }
                    return@firstNotNullOfOrNull null
                } ?: return

                // The message carries the offending validator's identifier and the text form of
                // its missing set.
                throw IllegalArgumentException(E.a(20692) + id + E.a(20693) + missingDependencies + E.a(20694))
            }
        }
    }
    /**
     * A class containing the current timestamp and an image to process.
     */
    data class Sample(
        val timestampMillis: Long,
        val bgraRawImage: BgraRawImage,
    )

    /**
     * A class containing the result of the auto-capture processing of single sample. This includes:
     * - detection
     * - current auto-capture phase
     * - auto-capture result (optional, null means the auto-capture process is still ongoing)
     */
    data class ProcessingResult(
        val detection: DocumentAutoCaptureDetection,
        val phase: Phase,
        val result: DocumentAutoCaptureResult?,
    )

    /**
     * Processes the supplied sample.
     *
     * @param sample A sample to be processed
     * @return A processing result.
     */
    fun process(sample: Sample) : ProcessingResult

    /**
     * Takes the same image and timestamp that Sample bundles, for callers not yet using Sample.
     */
    @Deprecated("Use process(Sample) instead")
    fun process(image: BgraRawImage, timestampMillis: Long) : ProcessingResult
}
