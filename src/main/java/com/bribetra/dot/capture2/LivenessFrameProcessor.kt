/*
 * Wraps a face tracking processor and rescales the face it reports between the size of the
 * incoming frame and the size of the image the delegate worked on. create runs the delegate first,
 * then maps the face position through a PositionRescaler and each of the 23 keypoints through
 * KeypointScaler, all with the same pair of sizes. The result is a snapshot built on the caller's
 * original frame. close only closes the delegate's session.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.keypoints.FaceKeypoints
import com.bribetra.dot.facecapture.PositionRescaler

internal class LivenessFrameProcessor(private val delegate: FaceTrackingProcessor) : SessionFactory {
    /**
     * One rescaler is kept for the life of the processor and reused on every frame, but only for
     * the face position; keypoints go through KeypointScaler.
     */
    private val converter = PositionRescaler()

    override fun create(input: FrameState): FrameSnapshot {
        val base = delegate.create(input)
        // With no face from the delegate, scaledFace stays null and the snapshot carries no face;
        // copy keeps every other face field as the delegate set it.
        val scaledFace = base.attributes.face?.let { face ->
            face.copy(
                position = converter.mapPosition(face.position, input.image.size, base.image.size),
                faceKeypoints = FaceKeypoints(
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEyeOuterCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEyeCenter, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEyeInnerCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEyeInnerCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEyeCenter, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEyeOuterCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.noseRoot, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.noseRightBottom, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.noseTip, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.noseLeftBottom, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.noseBottom, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.mouthRightCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.mouthCenter, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.mouthLeftCorner, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.mouthUpperEdge, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.mouthLowerEdge, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEyebrowOuterEnd, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEyebrowInnerEnd, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEyebrowInnerEnd, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEyebrowOuterEnd, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.rightEdge, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.chinTip, input.image.size, base.image.size),
                    KeypointScaler.rescaleKeypoint(face.faceKeypoints.leftEdge, input.image.size, base.image.size),
                ),
            )
        }
        // Only the primary face is rescaled; imageSize and tiltAngles come from the delegate's
        // attributes, and base.faces and base.detection are passed on untouched.
        return FrameSnapshot(input.image, FaceSnapshot2(base.attributes.imageSize, scaledFace, base.attributes.tiltAngles), base.faces, base.detection)
    }

    override fun close() = delegate.session.close()
}
