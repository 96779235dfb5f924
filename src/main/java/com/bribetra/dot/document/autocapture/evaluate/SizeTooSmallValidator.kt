/*
 * Passes a frame only when the detected document is large enough relative to the detection area.
 * Each corner goes through PointScaler.scale with the detection area size, and the shortest of the
 * four quadrilateral edges is measured. That length is divided by the area's shorter side, and the
 * ratio must reach a threshold in [0, 1], 0.43 by default.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.camera2.PointScaler
import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.document.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSizeExtKt
import strings.E
import java.util.Collections

class SizeTooSmallValidator(
    private val minEdgeLengthToImageShorterSideRatioThreshold: Double = DEFAULT_THRESHOLD_MIN_EDGE_LENGTH_TO_IMAGE_SHORTER_SIDE_RATIO
) : DocumentAutoCaptureDetectionValidator {
    override val identifier = E.a(48635)
    override val dependencyIdentifiers = emptySet<String>()

    /**
     * The range check makes a bad threshold fail when the object is built.
     */
    init {
        validateMinEdgeLengthToImageShorterSideRatioThreshold(minEdgeLengthToImageShorterSideRatioThreshold)
    }

    /**
     * The !! below throws on a null document, so callers must check for one first, as validate
     * does.
     */
    private fun resolveShortestEdge(parameters: DocumentAutoCaptureFrameParameters): Double {
        val document = parameters.document!!
        val position = document.position
        val targetImageSize = parameters.detectionAreaImageSize

        val shortestDistance = with(
            DetectionPosition(
                PointScaler.scale(position.topLeft, targetImageSize),
                PointScaler.scale(position.topRight, targetImageSize),
                PointScaler.scale(position.bottomRight, targetImageSize),
                PointScaler.scale(position.bottomLeft, targetImageSize)
            )
        ) {
            // The edges run left, top, right and bottom. Taking the minimum means a single short
            // side, from skew or perspective, decides the result.
            Collections.min(listOf(
                Math.hypot(topLeft.x - bottomLeft.x, topLeft.y - bottomLeft.y),
                Math.hypot(topRight.x - topLeft.x, topRight.y - topLeft.y),
                Math.hypot(bottomRight.x - topRight.x, bottomRight.y - topRight.y),
                Math.hypot(bottomLeft.x - bottomRight.x, bottomLeft.y - bottomRight.y)
            ))
        }

        // For example, with a shorter side of 1000 and a shortest edge of 450, the ratio is 0.45,
        // which passes the default threshold. An edge of 400 gives 0.40, which fails.
        return shortestDistance / ImageSizeExtKt.resolveShorterSide(parameters.detectionAreaImageSize)
    }

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        // With no detected document there is nothing to measure, so the frame fails before
        // resolveShortestEdge could throw.
        if (parameters.document == null) {
            return false
        }

        val shortestEdge = resolveShortestEdge(parameters)

        return shortestEdge >= minEdgeLengthToImageShorterSideRatioThreshold
    }

    companion object {
        const val DEFAULT_THRESHOLD_MIN_EDGE_LENGTH_TO_IMAGE_SHORTER_SIDE_RATIO = 0.43

        fun validateMinEdgeLengthToImageShorterSideRatioThreshold(threshold: Double) {
            RangeValidator.checkRange(threshold, IntervalDouble(0.0, 1.0))
        }
    }
}
