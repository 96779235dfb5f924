package com.dynatrace.android.agent.conf;

/**
 * The host agent's session replay settings, built by ServerConfigurationParser from the manual and
 * default replay objects of a response.
 */
public final class ReplayConfiguration {

    private final boolean captureEnabled;

    private ReplayConfiguration(Builder builder) {
        this.captureEnabled = builder.captureEnabled;
    }

    public boolean isCaptureEnabled() {
        return captureEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private boolean captureEnabled;

        public Builder withCaptureEnabled(boolean captureEnabled) {
            this.captureEnabled = captureEnabled;
            return this;
        }

        public ReplayConfiguration build() {
            return new ReplayConfiguration(this);
        }
    }
}
