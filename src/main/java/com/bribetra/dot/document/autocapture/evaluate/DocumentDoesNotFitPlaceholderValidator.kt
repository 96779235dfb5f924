/*
 * Scores how far a detected document's corners sit from a placeholder rectangle and how skewed its
 * edges are. The frame passes only when the averaged penalty stays below a maximum, which defaults
 * to 0.035 and is range-checked against 0.0 to 1.0. The secondary constructor wraps a plain
 * rectangle in the RectangleHolder that validate relies on.
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.autocapture.DocumentTag
import com.bribetra.dot.autocapture.RectangleHolder
import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.document.autocapture.DetectionPosition
import kotlin.math.abs
import strings.NativeReporter

class DocumentDoesNotFitPlaceholderValidator(
    private val detectedCornersPenaltyCalculator: DocumentTag,
    private val maxPenaltyThreshold: Double
) : DocumentAutoCaptureDetectionValidator {

    @JvmOverloads constructor(
        detectedCornersPenaltyRectangle: RectangleDouble,
        maxPenalty: Double = DEFAULT_THRESHOLD_MAX_PENALTY
    ) : this(RectangleHolder(detectedCornersPenaltyRectangle), maxPenalty)

    init {
        RangeValidator.checkRange(maxPenaltyThreshold, IntervalDouble(0.0, 1.0))
    }

    override val identifier = NativeReporter.getString(25927)
    override val dependencyIdentifiers = emptySet<String>()

    override fun validate(parameters: DocumentAutoCaptureFrameParameters): Boolean {
        val document = parameters.document ?: return false
        val position: DetectionPosition = document.position
        // The cast assumes the DocumentTag is a RectangleHolder, and any other implementation
        // makes validate throw ClassCastException.
        val calculator = detectedCornersPenaltyCalculator as RectangleHolder
        val rectangle = calculator.rectangle
        // Combines the skew of the detected edges with the corner offsets from the placeholder rectangle
        val skewPenalty = (abs(position.topLeft.x - position.bottomLeft.x) +
                abs(position.topRight.x - position.bottomRight.x) +
                abs(position.topLeft.y - position.topRight.y) +
                abs(position.bottomLeft.y - position.bottomRight.y)) * 2.0
        // Left-edge terms subtract rectangle.left from the corner, and right-edge terms subtract
        // the corner from rectangle.right, so each difference is positive when the corner is
        // inside the rectangle. This sum gets half the weight of the vertical sum.
        val horizontalPenalty = (RectangleHolder.normalizeMagnitude(position.topLeft.x - rectangle.left) +
                RectangleHolder.normalizeMagnitude(position.bottomLeft.x - rectangle.left) +
                RectangleHolder.normalizeMagnitude(rectangle.right - position.topRight.x) +
                RectangleHolder.normalizeMagnitude(rectangle.right - position.bottomRight.x)) * 0.5
        val verticalPenalty = RectangleHolder.normalizeMagnitude(position.topLeft.y - rectangle.top) +
                RectangleHolder.normalizeMagnitude(position.topRight.y - rectangle.top) +
                RectangleHolder.normalizeMagnitude(rectangle.bottom - position.bottomLeft.y) +
                RectangleHolder.normalizeMagnitude(rectangle.bottom - position.bottomRight.y)
        // Dividing by 16 averages the weighted terms, and the comparison is strict. By default the
        // raw sum must stay under 16 × 0.035 = 0.56, so a sum of exactly 0.56 scores 0.035 and
        // fails.
        val calculatedScore = (skewPenalty + horizontalPenalty + verticalPenalty) / 16.0
        return calculatedScore < maxPenaltyThreshold
    }

    private companion object {
        const val DEFAULT_THRESHOLD_MAX_PENALTY = 0.035

        init {
            NativeReporter.registerClass(DocumentDoesNotFitPlaceholderValidator::class.java, 1109)
        }
    }
}
