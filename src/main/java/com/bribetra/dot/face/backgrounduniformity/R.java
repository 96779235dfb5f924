package com.bribetra.dot.face.backgrounduniformity;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int face_attribute_background_uniformity;
        public static final int face_attribute_background_uniformity_sha1;

        static {
            face_attribute_background_uniformity = 0;
            face_attribute_background_uniformity_sha1 = 0;
            NativeReporter.initClass(raw.class, 1172);
        }

        private raw() {
        }
    }
}
