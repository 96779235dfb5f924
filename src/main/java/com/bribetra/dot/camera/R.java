package com.bribetra.dot.camera;

import strings.NativeReporter;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int camera_layout = 0;
        public static final int preview;

        static {
            preview = 0;
            NativeReporter.a(R.id.class, 1243);
        }

        private id() {
        }
    }
}
