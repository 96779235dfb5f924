package com.bribetra.dot.face.detection.fast;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int face_attribute_eye_status;
        public static final int face_attribute_eye_status_sha1;
        public static final int face_attribute_glasses;
        public static final int face_attribute_glasses_sha1;
        public static final int face_attribute_mouth_status;
        public static final int face_attribute_mouth_status_sha1;
        public static final int face_detector_eye_validation;
        public static final int face_detector_eye_validation_sha1;
        public static final int face_detector_fast;
        public static final int face_detector_fast_sha1;
        public static final int face_detector_landmarks_fast;
        public static final int face_detector_landmarks_fast_sha1;

        static {
            face_attribute_eye_status = 0;
            face_attribute_eye_status_sha1 = 0;
            face_attribute_glasses = 0;
            face_attribute_glasses_sha1 = 0;
            face_attribute_mouth_status = 0;
            face_attribute_mouth_status_sha1 = 0;
            face_detector_eye_validation = 0;
            face_detector_eye_validation_sha1 = 0;
            face_detector_fast = 0;
            face_detector_fast_sha1 = 0;
            face_detector_landmarks_fast = 0;
            face_detector_landmarks_fast_sha1 = 0;
            NativeReporter.initClass(raw.class, 358);
        }
    }
}
