/*
 * Holds a start time, an end time and a string-to-string parameter map, each stored and returned
 * as given with no parsing or checks.
 */
package com.ixnotec.translator.result;

import java.util.HashMap;
import java.util.Map;

public class Statistics {

    /**
     * A missing key yields null from getParameter; setting an existing key replaces its earlier
     * value.
     */
    private final Map<String, String> parameters = new HashMap<>();
    private String startTime;
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
