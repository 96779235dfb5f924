package com.bribetra.dot.face.passiveliveness;

import strings.E;

public final class R {
    private R() { }

    public static final class raw {
        public static final int face_attribute_passive_liveness_nearby;

        public static final int face_attribute_passive_liveness_nearby_sha1;

        private raw() { }

        static {
            face_attribute_passive_liveness_nearby = 0;
            face_attribute_passive_liveness_nearby_sha1 = 0;
            E.a(raw.class, 1191);
        }
    }
}
