/*
 * Rejects frames where any corner of the detected document lies too close to the frame edge. Each
 * corner's x and y are compared against a margin and against one minus that margin, so coordinates
 * are treated as fractions from 0 to 1. The margin defaults to 0.03 and is range-checked against
 * 0.0 to 1.0.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.validation.IntervalDouble
import strings.NativeReporter

class DocumentOutOfBoundsValidator(
    private val minCornerDistanceToImageShorterSideRatioThreshold: Double = DEFAULT_THRESHOLD_MIN_CORNER_DISTANCE_TO_IMAGE_SHORTER_SIDE_RATIO
) : DocumentAutoCaptureDetectionValidator {

    init {

        RangeValidator.checkRange(minCornerDistanceToImageShorterSideRatioThreshold, IntervalDouble(0.0, 1.0))
    }

    override val identifier = NativeReporter.getString(58749)
    override val dependencyIdentifiers = emptySet<String>()

    /**
     * With the default 0.03, a corner passes only if both coordinates lie in 0.03 to 0.97
     * inclusive. Any margin above 0.5 leaves no such range, so every corner fails.
     */
    private fun isValidCorner(corner: PointDouble) =
        corner.x >= minCornerDistanceToImageShorterSideRatioThreshold &&
                corner.x <= 1.0 - minCornerDistanceToImageShorterSideRatioThreshold &&
                corner.y >= minCornerDistanceToImageShorterSideRatioThreshold &&
                corner.y <= 1.0 - minCornerDistanceToImageShorterSideRatioThreshold

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {

        val detectedDocument = parameters.document ?: return false

        val detectedPosition = detectedDocument.position

        // Returns at the first failing corner. The order of checks does not change the result.
        if (!isValidCorner(detectedPosition.topLeft)) {
            return false
        }

        if (!isValidCorner(detectedPosition.topRight)) {
            return false
        }

        if (!isValidCorner(detectedPosition.bottomRight)) {
            return false
        }

        if (!isValidCorner(detectedPosition.bottomLeft)) {
            return false
        }

        return true
    }

    private companion object {
        const val DEFAULT_THRESHOLD_MIN_CORNER_DISTANCE_TO_IMAGE_SHORTER_SIDE_RATIO = 0.03

        init {
            NativeReporter.registerClass(DocumentOutOfBoundsValidator::class.java, 1423)
        }
    }
}
