package com.bribetra.dot.face.keypoints

import com.bribetra.dot.core.geometry.PointDouble

/**
 * Face keypoint.
 */
data class FaceKeypoint(
        /**
         * Position of the keypoint.
         */
        val position: PointDouble,

        /**
         * Score of the keypoint.
         */
        val score: Double?
)
