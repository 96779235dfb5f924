package com.ralderel.sdk.module.mobilecobrowsing;

/**
 * The resources of this part of the SDK, which ship in the app's resources.
 */
public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int compose_view = sk.tb.ib.tatraandroid.R.id.compose_view;
    }

    public static final class layout {
        private layout() {
        }

        public static final int cobrowsing_frame_container = sk.tb.ib.tatraandroid.R.layout.cobrowsing_frame_container;
        public static final int indicator_container = sk.tb.ib.tatraandroid.R.layout.indicator_container;
    }
}
