package com.bribetra.dot.face.image

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.capture2.FaceSizeIntervals
import com.bribetra.dot.capture2.SizeListenerFactory
import kotlin.math.roundToInt
import strings.E

/**
 * Face image for face detection.
 */
data class FaceImage(
        /**
         * Image in BGR Raw format to run face detection.
         */
        val bgrRawImage: BgrRawImage,

        /**
         * Face size ratio interval which determines the expected range for the minimum face size given the image size.
         *
         * The values must be between `0.0` and `1.0`, e.g. `IntervalDouble(0.2, 0.5)`.
         */
        val faceSizeRatioInterval: IntervalDouble
) {
    /**
     * Only the bounds are checked here, not that min is at most max.
     */
    init {
        require(faceSizeRatioInterval.min.toDouble() >= 0.0) { E.a(54240) }
        require(faceSizeRatioInterval.max.toDouble() <= 1.0) { E.a(54239) }

        // Checking at construction makes a ratio that does not fit the image size fail here rather
        // than later during detection.
        validateMinFaceSizeSafely(bgrRawImage.size, faceSizeRatioInterval) //fail fast if input data was in wrong shape
    }

    private fun validateMinFaceSize(imageSize: ImageSize, faceSizeRatioInterval: IntervalDouble) {
        // The ratio interval is scaled to pixels, and only its minimum, rounded, is validated.
        val faceSizeIntervalPx = FaceSizeIntervals.scaledInterval(imageSize, faceSizeRatioInterval)
        SizeListenerFactory
                .createSizeListener()
                .onSizeChanged(faceSizeIntervalPx.min.roundToInt(), imageSize)
    }

    private fun validateMinFaceSizeSafely(imageSize: ImageSize, faceSizeRatioInterval: IntervalDouble) {

        // Only IllegalArgumentException is rewrapped, with the original kept as cause. Other
        // exceptions pass through unchanged.
        try {
            validateMinFaceSize(imageSize, faceSizeRatioInterval)
        } catch (ex: java.lang.IllegalArgumentException) {
            throw java.lang.IllegalArgumentException(E.a(54241), ex)
        }
    }
}
