package com.ixnotec.nina.mobile;

import org.json.JSONArray;

/**
 * The application that talks to the dialog server: its company, name and version.
 */
final class AppInfo2 {
    final String companyName;
    final String applicationName;
    final String applicationVersion;

    AppInfo2(String companyName, String applicationName, String applicationVersion) {
        this.companyName = companyName;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
    }

    /** The three values in order, as a JSON array; the server is sent its digest. */
    String serialize() {
        return new JSONArray().put(companyName).put(applicationName).put(applicationVersion).toString();
    }
}
