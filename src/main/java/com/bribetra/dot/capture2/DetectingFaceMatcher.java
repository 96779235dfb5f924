/*
 * Compares a reference face with a probe image by detecting one face in each image, taking that
 * face's template and scoring the two templates with the template matcher. The image-to-image
 * overload turns the reference image into a template and passes it to the Template overload, which
 * passes its bytes to the byte-array overload. That last overload detects the probe face and
 * computes the score. Each overload checks for the face verification module before doing any work.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.similarity.FaceMatcher;
import com.bribetra.dot.face.similarity.Template;
import com.bribetra.dot.face.similarity.TemplateMatcher;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DetectingFaceMatcher implements FaceMatcher {
    public final FaceDetector detector;

    public final TemplateMatcher templateMatcher;

    @Override
    public final FaceMatcher.Result match(FaceImage faceImage, FaceImage probeFaceImage) {
        ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION);
        // A limit of 1 is passed to detection and only the first returned face is used, so any
        // other faces in the image are ignored.
        List<FaceDetector.Face> detectedFaces = this.detector.detect(faceImage, new FaceDetectionQuery(new FaceQualityQuery(), false, false, true), 1);

        FaceDetector.Face face = CollectionsKt.firstOrNull(detectedFaces);
        Template template = null;
        if (face != null) {
            template = face.getTemplate();
        }

        // A missing face and a detected face without a template both end up here as
        // REFERENCE_FACE_NOT_DETECTED.
        if (template == null) {
            throw new FaceMatcher.MatchException(FaceMatcher.MatchException.Error.REFERENCE_FACE_NOT_DETECTED, null);
        } else {
            return match(template, probeFaceImage);
        }
    }

    @Override
    public final FaceMatcher.Result match(Template template, FaceImage faceImage) {
        // Checked again because this overload can be called directly, not only from the
        // image-to-image overload.
        ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION);
        return match(template.getBytes(), faceImage);
    }

    @Override
    public final FaceMatcher.Result match(byte[] template, FaceImage faceImage) {
        ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION);

        List<FaceDetector.Face> detectedFaces = this.detector.detect(faceImage, new FaceDetectionQuery(new FaceQualityQuery(), false, false, true), 1);

        FaceDetector.Face face = CollectionsKt.firstOrNull(detectedFaces);
        Template probeTemplate = null;
        if (face != null) {
            probeTemplate = face.getTemplate();
        }
        // As with the reference, no face or a face without a template both give
        // PROBE_FACE_NOT_DETECTED.
        if (probeTemplate == null) {
            throw new FaceMatcher.MatchException(FaceMatcher.MatchException.Error.PROBE_FACE_NOT_DETECTED, null);
        } else {
            try {
                // The result carries the template matcher's score unchanged. A TemplateMatcher
                // failure is rethrown as a TEMPLATE error, with the original exception kept as its
                // cause.
                return new FaceMatcher.Result(this.templateMatcher.match(template, probeTemplate.getBytes()).getScore());
            } catch (TemplateMatcher.MatchException e) {
                throw new FaceMatcher.MatchException(FaceMatcher.MatchException.Error.TEMPLATE, e);
            }
        }
    }

    public DetectingFaceMatcher(FaceDetector detector, TemplateMatcher templateMatcher) {
        this.detector = detector;
        this.templateMatcher = templateMatcher;
    }
}
