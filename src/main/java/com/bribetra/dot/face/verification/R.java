package com.bribetra.dot.face.verification;

import strings.E;

public final class R {
    private R() { }

    public static final class raw {
        public static final int face_verification_fast;

        public static final int face_verification_fast_sha1;

        private raw() { }

        static {
            face_verification_fast = 0;
            face_verification_fast_sha1 = 0;
            E.a(raw.class, 1415);
        }
    }
}
