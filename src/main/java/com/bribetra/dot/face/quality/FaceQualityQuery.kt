/*
 * Combines per-category queries for image quality, head pose, wearables and expression, each
 * defaulting to its no-argument instance, so a default query enables none of the image quality
 * checks. The deprecated Builder starts from those same defaults. Each setter replaces one whole
 * category and returns the builder for chaining, and build passes the four in constructor order.
 */
package com.bribetra.dot.face.quality

/**
 *  Query used to include or exclude individual quality attributes from calculation when extracting face image and/or quality.
 */
data class FaceQualityQuery @JvmOverloads constructor(
    val imageQuality: FaceImageQualityQuery = FaceImageQualityQuery(),
    val headPose: HeadPoseQuery = HeadPoseQuery(),
    val wearables: WearablesQuery = WearablesQuery(),
    val expression: ExpressionQuery = ExpressionQuery()
) {
    @Deprecated("")
    class Builder {
        private var imageQuality = FaceImageQualityQuery()
        private var headPose = HeadPoseQuery()
        private var wearables = WearablesQuery()
        private var expression = ExpressionQuery()

        /**
         * A later call overwrites an earlier value, so the last one wins.
         */
        fun imageQuality(imageQuality: FaceImageQualityQuery) = apply {
            this.imageQuality = imageQuality
        }

        fun headPose(headPose: HeadPoseQuery) = apply {
            this.headPose = headPose
        }

        fun wearables(wearables: WearablesQuery) = apply {
            this.wearables = wearables
        }

        fun expression(expression: ExpressionQuery) = apply {
            this.expression = expression
        }

        fun build(): FaceQualityQuery = FaceQualityQuery(imageQuality, headPose, wearables, expression)
    }
}
