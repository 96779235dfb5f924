package com.bribetra.dot.face.eyegazeliveness;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int face_liveness;
        public static final int face_liveness_sha1;

        static {
            face_liveness = 0;
            face_liveness_sha1 = 0;
            NativeReporter.initClass(raw.class, 1398);
        }
    }
}
