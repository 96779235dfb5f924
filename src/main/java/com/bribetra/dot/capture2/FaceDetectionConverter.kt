/*
 * Turns a detected face (a FaceWrapper) into a FaceDetector.Face. detectFace reads the eye
 * positions, confidence and keypoints from the face and scales them against the image size. It
 * then attaches passive liveness, a cropped image or a template only when the FaceDetectionQuery
 * flag for each is set. refineFace hands the face and marker to DetectFaceLambda only when the
 * query differs from a default-constructed one; otherwise it returns the face unchanged. The
 * fields are helpers created once per converter and reused by every call.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.face.keypoints.FaceKeypoint
import com.bribetra.dot.face.keypoints.FaceKeypoints
import com.bribetra.dot.face.quality.FaceAspects
import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.similarity.Template
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.ImageSizeExtKt
import com.bribetra.dot.facecapture.CalculatorFactory
import com.bribetra.dot.facecapture.DetectionPositioner
import com.bribetra.iface.IFaceException
import com.bribetra.iface.enums.ConditionsId
import com.bribetra.iface.enums.FaceAttributeId
import com.bribetra.iface.enums.KeypointID

import kotlinx.coroutines.runBlocking

class FaceDetectionConverter {

    @JvmField
    val detectionPositioner = CalculatorFactory.INSTANCE.createCalculator()

    @JvmField
    val captureComponents = EmptyHolder()

    @JvmField
    val qualityEvaluator = FaceQualityEvaluator()

    @JvmField
    val passiveLivenessConfiguration = CaptureComponents()

    @JvmField
    val keypointsScoreNormalizer = SharedStore()

    fun detectFace(
        imageSize: ImageSize,
        marker: FaceWrapper,
        settings: FaceDetectionQuery
    ): FaceDetector.Face {
        // Falls back to zero when the eye distance cannot be evaluated
        val eyeDistance = try {
            marker.getAttribute(FaceAttributeId.EYE_DISTANCE)
        } catch (_: IFaceException) {
            0f
        }
        // The ratio is the eye distance divided by what resolveShorterSide returns for this image
        // size. For example, 120 divided by 720 gives about 0.167.
        val aspects = FaceAspects(eyeDistance.toDouble() / ImageSizeExtKt.resolveShorterSide(imageSize))

        val leftEye = marker.basicInfo.leftEye
        val faceLeftEyeKeypoint = PointFloat(
            leftEye.x,
            leftEye.y
        )

        val rightEye = marker.basicInfo.rightEye
        val faceRightEyeKeypoint = PointFloat(
            rightEye.x,
            rightEye.y,
        )

        // Both eye points are passed as raw floats from basicInfo, with no scaling applied before
        // computePosition.
        val points = DetectionPositioner.PointPair(faceLeftEyeKeypoint, faceRightEyeKeypoint)
        val faceConfidence = marker.getNormalizedAttribute(FaceAttributeId.FACE_CONFIDENCE)
        // The position is derived from the image size, the two eye points and the eye-distance
        // ratio computed above.
        val position = detectionPositioner.computePosition(
            imageSize,
            points,
            aspects.eyeDistanceToImageShorterSideRatio
        )

        val quality = qualityEvaluator.evaluate(marker, settings.faceQuality)

        // Each optional part below is null when its query flag is off, so the Face fields may hold
        // null.
        val livenessAttribute = settings
            .takeIf { it.evaluatePassiveLiveness }
            ?.run { evaluateLiveness(marker = marker) }

        val image = settings
            .takeIf { it.createFullFrontalImage }
            ?.run { marker.cropImage }

        val template = settings
            .takeIf { it.createTemplate }
            ?.run { toTemplate(marker = marker) }

        // Every KeypointID except UNKNOWN is requested from the marker.
        val keypoints = marker.getKeypoints(
            KeypointID.values()
                .filterNot { it == KeypointID.UNKNOWN }
                .toSet()
        ).mapNotNull {
            // The raw score is normalized against Ranges.range10000 using the shared store held by
            // keypointsScoreNormalizer.
            val normalizedScore = keypointsScoreNormalizer.store.normalize(
                it.score.toFloat(),
                Ranges.range10000
            )

            // Keypoint positions are expressed relative to the image dimensions
            it.pos.let { size ->
                val point = PointDouble(
                    size.x.toDouble() / imageSize.width,
                    size.y.toDouble() / imageSize.height
                )

                // Each position is divided by the image width or height. For example, x = 320 in a
                // 640-wide image becomes 0.5.
                FaceKeypoint(
                    point,
                    normalizedScore.toDouble()
                )
            }.run {
                // Each entry is keyed by its KeypointID. If the same ID appears twice, toMap keeps
                // the last one.
                it.keypointID to this
            }
        }.toMap().run {
            // The map is looked up for each ID, so any ID the marker did not return becomes a null
            // argument.
            FaceKeypoints(
                this[KeypointID.FACE_RIGHT_EYE_OUTER_CORNER],
                this[KeypointID.FACE_RIGHT_EYE_CENTRE],
                this[KeypointID.FACE_RIGHT_EYE_INNER_CORNER],
                this[KeypointID.FACE_LEFT_EYE_INNER_CORNER],
                this[KeypointID.FACE_LEFT_EYE_CENTRE],
                this[KeypointID.FACE_LEFT_EYE_OUTER_CORNER],
                this[KeypointID.FACE_NOSE_ROOT],
                this[KeypointID.FACE_NOSE_RIGHT_BOTTOM],
                this[KeypointID.FACE_NOSE_TIP],
                this[KeypointID.FACE_NOSE_LEFT_BOTTOM],
                this[KeypointID.FACE_NOSE_BOTTOM],
                this[KeypointID.FACE_MOUTH_RIGHT_CORNER],
                this[KeypointID.FACE_MOUTH_CENTER],
                this[KeypointID.FACE_MOUTH_LEFT_CORNER],
                this[KeypointID.FACE_MOUTH_UPPER_EDGE],
                this[KeypointID.FACE_MOUTH_LOWER_EDGE],
                this[KeypointID.FACE_RIGHT_EYEBROW_OUTER_END],
                this[KeypointID.FACE_RIGHT_EYEBROW_INNER_END],
                this[KeypointID.FACE_LEFT_EYEBROW_INNER_END],
                this[KeypointID.FACE_LEFT_EYEBROW_OUTER_END],
                this[KeypointID.FACE_RIGHT_EDGE],
                this[KeypointID.FACE_CHIN_TIP],
                this[KeypointID.FACE_LEFT_EDGE],
            )
        }
        return FaceDetector.Face(
            confidence = faceConfidence,
            position = position,
            faceAspects = aspects,
            faceQuality = quality,
            passiveLivenessFaceAttribute = livenessAttribute,
            faceKeypoints = keypoints,
            fullFrontalBgrRawImage = image,
            template = template
        )
    }

    /**
     * The module check runs outside the try, so a failed check propagates to the caller. Inside
     * the try, only IFaceException is turned into a null result.
     */
    fun evaluateLiveness(marker: Marker2): FaceAttribute? {
        ModuleValidator.requireModule(ModuleId.FACE_PASSIVE_LIVENESS)
        val pipeline = PipelineBundle(
            marker,
            passiveLivenessConfiguration.faceProcessor,
            passiveLivenessConfiguration.config
        )
        return try {
            // Conditions are checked under the name produced for the passive-liveness-nearby
            // conditions ID.
            val modality = ConditionsText.conditionsName(
                ConditionsId.IFACE_CONDITIONS_ID_PASSIVE_LIVENESS_NEARBY
            )
            val result = ConditionsValidator.checkConditions(
                pipeline.frameSource,
                modality
            )

            // The score is read from the pipeline's frameSource, which must be a FaceWrapper or
            // the cast throws.
            val score = (pipeline.frameSource as FaceWrapper).getNormalizedAttribute(FaceAttributeId.PASSIVE_LIVENESS_NEARBY)
            FaceAttribute(
                score,
                result
            )
        } catch (_: IFaceException) {
            null
        }
    }

    fun refineFace(
        face: FaceDetector.Face,
        marker: Marker2,
        settings: FaceDetectionQuery
    ): FaceDetector.Face = when {
        // The query is compared with a default-constructed query through equals. Any difference
        // blocks the calling thread in runBlocking until DetectFaceLambda returns, and its result
        // is cast to Face.
        settings != FaceDetectionQuery() -> runBlocking {
            DetectFaceLambda(this@FaceDetectionConverter, marker, settings, face)(this) as FaceDetector.Face
        }

        else -> face
    }

    companion object {
        @JvmStatic
        fun toTemplate(marker: Marker2): Template {
            // The module check runs first, and the marker must be a FaceWrapper or the cast
            // throws.
            ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION)
            val detectedFace = marker as FaceWrapper
            return detectedFace.face
                .createTemplate()
                .use {
                    val data = it.serialize()
                    // The embedding info is fetched for the template with index 0, and its version
                    // is stored alongside the serialized bytes.
                    val embeddingInfo = detectedFace.faceHandlerHolder.handler.getEmbeddingInfo(
                        it,
                        0
                    )
                    Template(
                        data,
                        embeddingInfo.version
                    )
                }
        }
    }
}
