package com.bribetra.dot.face.keypoints

import strings.NativeReporter

/**
 * Every keypoint is nullable and defaults to null, so FaceKeypoints() with no arguments is valid
 * and any subset may be missing. The componentN order follows the declaration order, so moving a
 * parameter changes destructuring results.
 */
data class FaceKeypoints(
    /**
     * Right eye outer corner keypoint
     */
    val rightEyeOuterCorner: FaceKeypoint? = null,

    /**
     * Right eye center keypoint
     */
    val rightEyeCenter: FaceKeypoint? = null,

    /**
     * Right eye inner corner keypoint
     */
    val rightEyeInnerCorner: FaceKeypoint? = null,

    /**
     * Left eye inner corner keypoint
     */
    val leftEyeInnerCorner: FaceKeypoint? = null,

    /**
     * Left eye center keypoint
     */
    val leftEyeCenter: FaceKeypoint? = null,

    /**
     * Left eye outer corner keypoint
     */
    val leftEyeOuterCorner: FaceKeypoint? = null,

    /**
     * Nose root keypoint
     */
    val noseRoot: FaceKeypoint? = null,

    /**
     * Nose right bottom keypoint
     */
    val noseRightBottom: FaceKeypoint? = null,

    /**
     * Nose tip keypoint
     */
    val noseTip: FaceKeypoint? = null,

    /**
     * Nose left bottom keypoint
     */
    val noseLeftBottom: FaceKeypoint? = null,

    /**
     * Nose bottom keypoint
     */
    val noseBottom: FaceKeypoint? = null,

    /**
     * Mouth right corner keypoint
     */
    val mouthRightCorner: FaceKeypoint? = null,

    /**
     * Mouth center keypoint
     */
    val mouthCenter: FaceKeypoint? = null,

    /**
     * Mouth left corner keypoint
     */
    val mouthLeftCorner: FaceKeypoint? = null,

    /**
     * Mouth upper edge keypoint
     */
    val mouthUpperEdge: FaceKeypoint? = null,

    /**
     * Mouth lower edge keypoint
     */
    val mouthLowerEdge: FaceKeypoint? = null,

    /**
     * Right eyebrow outer end keypoint
     */
    val rightEyebrowOuterEnd: FaceKeypoint? = null,

    /**
     * Right eyebrow inner end keypoint
     */
    val rightEyebrowInnerEnd: FaceKeypoint? = null,

    /**
     * Left eyebrow inner end keypoint
     */
    val leftEyebrowInnerEnd: FaceKeypoint? = null,

    /**
     * Left eyebrow outer end keypoint
     */
    val leftEyebrowOuterEnd: FaceKeypoint? = null,

    /**
     * Right face edge keypoint
     */
    val rightEdge: FaceKeypoint? = null,

    /**
     * Chin tip keypoint
     */
    val chinTip: FaceKeypoint? = null,

    /**
     * Left face edge keypoint
     */
    val leftEdge: FaceKeypoint? = null
) {

    /**
     * The text is built by alternating lookups and values: getString(9139) comes first, then each
     * keypoint is followed by the next consecutive id, ending at 9162. That makes 24 lookups
     * around 23 values, so adding, removing or reordering a field shifts every later pairing. A
     * null keypoint prints as "null" through the string template. This override replaces the
     * generated data-class toString, but equals, hashCode, copy and componentN are still generated
     * over all 23 properties.
     */
    override fun toString(): String = NativeReporter.getString(9139) +
            "$rightEyeOuterCorner" + NativeReporter.getString(9140) +
            "$rightEyeCenter" + NativeReporter.getString(9141) +
            "$rightEyeInnerCorner" + NativeReporter.getString(9142) +
            "$leftEyeInnerCorner" + NativeReporter.getString(9143) +
            "$leftEyeCenter" + NativeReporter.getString(9144) +
            "$leftEyeOuterCorner" + NativeReporter.getString(9145) +
            "$noseRoot" + NativeReporter.getString(9146) +
            "$noseRightBottom" + NativeReporter.getString(9147) +
            "$noseTip" + NativeReporter.getString(9148) +
            "$noseLeftBottom" + NativeReporter.getString(9149) +
            "$noseBottom" + NativeReporter.getString(9150) +
            "$mouthRightCorner" + NativeReporter.getString(9151) +
            "$mouthCenter" + NativeReporter.getString(9152) +
            "$mouthLeftCorner" + NativeReporter.getString(9153) +
            "$mouthUpperEdge" + NativeReporter.getString(9154) +
            "$mouthLowerEdge" + NativeReporter.getString(9155) +
            "$rightEyebrowOuterEnd" + NativeReporter.getString(9156) +
            "$rightEyebrowInnerEnd" + NativeReporter.getString(9157) +
            "$leftEyebrowInnerEnd" + NativeReporter.getString(9158) +
            "$leftEyebrowOuterEnd" + NativeReporter.getString(9159) +
            "$rightEdge" + NativeReporter.getString(9160) +
            "$chinTip" + NativeReporter.getString(9161) +
            "$leftEdge" + NativeReporter.getString(9162)
}
