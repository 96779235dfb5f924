package com.dynatrace.android.agent.conf;

import org.json.JSONObject;

/**
 * The host agent's server configuration: the timestamp of the replay settings, the replay
 * settings and the server's own settings object.
 */
public final class ServerConfiguration {

    private final long timestamp;

    private final ReplayConfiguration replayConfiguration;

    private final JSONObject settings;

    private ServerConfiguration(Builder builder) {
        this.timestamp = builder.timestamp;
        this.replayConfiguration = builder.replayConfiguration;
        this.settings = builder.settings;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ReplayConfiguration getReplayConfiguration() {
        return replayConfiguration;
    }

    public JSONObject getSettings() {
        return settings;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder that starts from this configuration; with keepReplay false, the replay settings and
     * their timestamp are left out.
     */
    public Builder newBuilder(boolean keepReplay) {
        Builder builder = new Builder().withSettings(settings);
        if (keepReplay) {
            builder.withTimestamp(timestamp).withReplayConfiguration(replayConfiguration);
        }
        return builder;
    }

    @Override
    public String toString() {
        return "ServerConfiguration(timestamp=" + timestamp + ", settings=" + settings + ")";
    }

    public static final class Builder {

        private long timestamp;

        private ReplayConfiguration replayConfiguration = ReplayConfiguration.builder().build();

        private JSONObject settings = new JSONObject();

        public Builder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder withReplayConfiguration(ReplayConfiguration replayConfiguration) {
            this.replayConfiguration = replayConfiguration;
            return this;
        }

        public Builder withSettings(JSONObject settings) {
            this.settings = settings;
            return this;
        }

        public ServerConfiguration build() {
            return new ServerConfiguration(this);
        }
    }
}
