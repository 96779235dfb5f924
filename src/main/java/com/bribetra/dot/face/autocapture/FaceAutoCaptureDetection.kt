/*
 * Bundles one analysed camera frame for auto-capture: the BGR image, the detected face if any, the
 * device tilt angles if known, a list of validator identifiers and statistics. The two internal
 * constructors adapt FrameData and FrameSnapshot into this one shape. Statistics is passed through
 * unchanged by both.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.capture2.FrameData
import com.bribetra.dot.capture2.FrameSnapshot
import com.bribetra.dot.config.NullableLongValue
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class FaceAutoCaptureDetection(

        val bgrRawImage: BgrRawImage,

        val face: FaceDetector.Face?,

        val deviceTiltAngles: TiltAngles?,

        val validatorIdentifiers: List<String>,

        val statistics: NullableLongValue

) {
    /**
     * The face and tilt come from frameData.pose, and the identifiers from frameData.boxes.
     */
    internal constructor(frameData: FrameData, statistics: NullableLongValue) : this(
            bgrRawImage = frameData.image,
            face = frameData.pose.face,
            deviceTiltAngles = frameData.pose.tiltAngles,
            validatorIdentifiers = frameData.boxes,
            statistics = statistics)

    /**
     * Here the face and tilt come from frameSnapshot.attributes, and the identifiers from
     * frameSnapshot.faces.
     */
    internal constructor(frameSnapshot: FrameSnapshot, statistics: NullableLongValue) : this(
            bgrRawImage = frameSnapshot.image,
            face = frameSnapshot.attributes.face,
            deviceTiltAngles = frameSnapshot.attributes.tiltAngles,
            validatorIdentifiers = frameSnapshot.faces,
            statistics = statistics)
}
