package com.bribetra.dot.document.autocapture

import android.content.Context

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController.Configuration.Companion.DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController.Configuration.Companion.DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator

/**
 * Deprecated configuration of auto capture controller, use [DocumentAutoCaptureController.Configuration] instead
 *
 * @see [DocumentAutoCaptureController.Configuration]
 */
@Deprecated("Use [DocumentAutoCaptureController.Configuration] instead")  data class DocumentAutoCaptureControllerConfiguration(
    val context: Context,
    val validators: List<DocumentAutoCaptureDetectionValidator>,
    val minValidFramesInRowToStartCandidateSelection: Int = DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION,
    val candidateSelectionDurationMillis: Int = DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS,
    val detectionNormalizedRectangle: RectangleDouble? = null,
    val sessionToken: String? = null,
) {
    /**
     * Builder for [DocumentAutoCaptureControllerConfiguration]
     *
     * @property context A [Context] used by the auto-capture process.
     * @property validators A list of validators performing detection validation checks.
     * @property minValidFramesInRowToStartCandidateSelection How many successive frames are needed to start the candidate selection phase. Default is [DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION]
     * @property candidateSelectionDurationMillis For how long the candidate selection should last. Default is [DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS]
     *
     * @constructor Creates a builder with required [context] and [validators] (A list of validators performing detection validation checks.)
     */
    @Deprecated("Use [DocumentAutoCaptureController.Configuration] instead")
    class Builder(
        private val context: Context,
        private val validators: List<DocumentAutoCaptureDetectionValidator>
    ) {

        /**
         * Validation runs when the Builder is created, before any setter, so a bad validator list
         * fails at Builder(...) rather than at build().
         */
        init {
            // Same rule as the non-deprecated Configuration. build() checks again through the data
            // class init.
            DocumentAutoCaptureController.Configuration.verifyValidatorDependencies(validators)
        }

        /**
         * Unset values stay null here and are replaced by the defaults only in build().
         */
        private var minValidFramesInRowToStartCandidateSelection: Int? = null
        private var candidateSelectionDurationMillis: Int? = null
        private var detectionNormalizedRectangle: RectangleDouble? = null
        private var sessionToken: String? = null

        /**
         * Sets the number of successive frames to start the candidate selection. Default is [DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION]
         *
         * @param minValidFramesInRowToStartCandidateSelection How many successive frames are needed to start the candidate selection phase. Default is [DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION]
         * @return the builder instance
         */
        fun minValidFramesInRowToStartCandidateSelection(minValidFramesInRowToStartCandidateSelection: Int) = apply {
            // Stored as given. Zero or negative values are not rejected here or in build().
            this.minValidFramesInRowToStartCandidateSelection = minValidFramesInRowToStartCandidateSelection
        }

        /**
         * Sets the duration of the candidate selection. Default is [DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS]
         *
         * @param candidateSelectionDurationMillis For how long the candidate selection should last
         * @return the builder instance
         */
        fun candidateSelectionDurationMillis(candidateSelectionDurationMillis: Int) = apply {
            // Stored as given. Zero or negative values are not rejected here or in build().
            this.candidateSelectionDurationMillis = candidateSelectionDurationMillis
        }

        /**
         * Sets the detection normalized rectangle, document has to be fully contained to be detected.
         *
         * @param detectionNormalizedRectangle A [RectangleDouble] in normalized coordinates in which the document has to be fully contained to be detected
         * @return the builder instance
         */
        fun detectionNormalizedRectangle(detectionNormalizedRectangle: RectangleDouble?) = apply {
            // Passing null clears a rectangle set earlier, so no containment area is used.
            this.detectionNormalizedRectangle = detectionNormalizedRectangle
        }

        /**
         * Sets the session token.
         *
         * @param sessionToken is an optional session token.
         * @return the builder instance
         */
        fun sessionToken(sessionToken: String?) = apply {
            // Passing null clears a token set earlier.
            this.sessionToken = sessionToken
        }

        /**
         * Builds instance of [DocumentAutoCaptureControllerConfiguration]
         *
         * @return A new [DocumentAutoCaptureControllerConfiguration] with properties taken from the builder.
         */
        fun build(): DocumentAutoCaptureControllerConfiguration {
            // Only null falls back to a default. Any explicitly set number, including zero, passes
            // through unchanged.
            return DocumentAutoCaptureControllerConfiguration(
                context = context,
                validators = validators,
                minValidFramesInRowToStartCandidateSelection = minValidFramesInRowToStartCandidateSelection ?: DEFAULT_MIN_VALID_FRAMES_IN_ROW_TO_START_CANDIDATE_SELECTION,
                candidateSelectionDurationMillis = candidateSelectionDurationMillis ?: DEFAULT_CANDIDATE_SELECTION_DURATION_MILLIS,
                detectionNormalizedRectangle = detectionNormalizedRectangle,
                sessionToken = sessionToken,
            )
        }
    }
    /**
     * Checked again here because this class can also be built directly or via copy(), bypassing
     * the Builder.
     */
    init {
        DocumentAutoCaptureController.Configuration.verifyValidatorDependencies(validators)
    }
}
