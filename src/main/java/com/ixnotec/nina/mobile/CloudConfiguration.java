package com.ixnotec.nina.mobile;

import org.json.JSONArray;

/**
 * The cloud configuration that a connect sends (the server application and the server's log
 * level); the server is sent its digest too.
 */
final class CloudConfiguration {
    private String applicationName;
    private LogLevel2 logLevel;

    void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    void setLogLevel(LogLevel2 logLevel) {
        this.logLevel = logLevel;
    }

    /** The two values in order, as a JSON array, as AppInfo2 serializes its own. */
    String serialize() {
        return new JSONArray().put(applicationName).put(String.valueOf(logLevel)).toString();
    }
}
