package com.bribetra.dot.face;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int animation_smile;
        public static final int eye_gaze_liveness_object = 0;

        static {
            animation_smile = 0;
            NativeReporter.initClass(drawable.class, 1177);
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int content;
        public static final int detection;
        public static final int eye_gaze_liveness_primary_object;
        public static final int eye_gaze_liveness_secondary_object;
        public static final int instruction;
        public static final int instruction_anchor = 0;
        public static final int placeholder;
        public static final int preview = 0;

        static {
            content = 0;
            detection = 0;
            eye_gaze_liveness_primary_object = 0;
            eye_gaze_liveness_secondary_object = 0;
            instruction = 0;
            placeholder = 0;
            NativeReporter.initClass(id.class, 555);
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int dot_face_fragment_eye_gaze_liveness;
        public static final int dot_face_fragment_face_simple_capture;
        public static final int dot_face_fragment_smile_liveness;

        static {
            dot_face_fragment_eye_gaze_liveness = 0;
            dot_face_fragment_face_simple_capture = 0;
            dot_face_fragment_smile_liveness = 0;
            NativeReporter.initClass(layout.class, 1254);
        }

        private layout() {
        }
    }
}
