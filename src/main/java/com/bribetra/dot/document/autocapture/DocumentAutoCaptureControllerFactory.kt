package com.bribetra.dot.document.autocapture

import com.bribetra.dot.autocapture.AutoCaptureController
import com.bribetra.dot.autocapture.DocumentAutoCaptureFactory

/**
 * Both create overloads end in the same path. The deprecated one copies every field into a new
 * Configuration, whose init verifies the validators once more.
 */
object DocumentAutoCaptureControllerFactory {
    /**
     * Creates a [DocumentAutoCaptureController] with deprecated configuration used to execute the auto-capture process.
     *
     * @param configuration The initial configuration of the auto-capture process.
     *
     * @return A new [DocumentAutoCaptureController]
     *
     * @see DocumentAutoCaptureControllerConfiguration
     */
    @Deprecated(message = "Use create(configuration: DocumentAutoCaptureController.Configuration) instead")
    @JvmStatic
    fun create(configuration: DocumentAutoCaptureControllerConfiguration): DocumentAutoCaptureController =
        create(
            DocumentAutoCaptureController.Configuration(
                context = configuration.context,
                validators = configuration.validators,
                minValidFramesInRowToStartCandidateSelection = configuration.minValidFramesInRowToStartCandidateSelection,
                candidateSelectionDurationMillis = configuration.candidateSelectionDurationMillis,
                detectionNormalizedRectangle = configuration.detectionNormalizedRectangle,
                sessionToken = configuration.sessionToken,
            )
        )

    /**
     * Creates a [DocumentAutoCaptureController] used to execute the auto-capture process.
     *
     * @param configuration The initial configuration of the auto-capture process.
     *
     * @return A new [DocumentAutoCaptureController]
     *
     * @see DocumentAutoCaptureController.Configuration
     */
    @JvmStatic fun create(configuration: DocumentAutoCaptureController.Configuration): DocumentAutoCaptureController {
        // This path always passes null for resolution and executor.
        val autoCapture = DocumentAutoCaptureFactory.createAutoCapture(
            configuration,
            null,
            null,
        )
        // The returned controller wraps this autoCapture. It is AutoCloseable, so the caller owns
        // it and should close it when done.
        return AutoCaptureController(autoCapture)
    }
}
