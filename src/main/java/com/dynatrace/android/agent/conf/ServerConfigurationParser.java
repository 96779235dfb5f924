package com.dynatrace.android.agent.conf;

import org.json.JSONObject;

/**
 * Reads the server's configuration objects into the host agent's builders.
 */
public class ServerConfigurationParser {

    public void parseServerConfiguration(ServerConfiguration.Builder builder, JSONObject config) {
        builder.withSettings(config);
    }

    public void parseManualReplayConfiguration(ServerConfiguration.Builder builder,
            ReplayConfiguration.Builder replayBuilder, JSONObject config) {
        replayBuilder.withCaptureEnabled(config.optBoolean("capture", false));
    }

    public void parseDefaultReplayConfiguration(ServerConfiguration.Builder builder,
            ReplayConfiguration.Builder replayBuilder, JSONObject config) {
        if (config.has("capture")) {
            replayBuilder.withCaptureEnabled(config.optBoolean("capture"));
        }
    }
}
