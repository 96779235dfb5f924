/*
 * Plain telemetry record holding a context, an action, a long timestamp and string parameters,
 * with Lombok-generated accessors.
 */
package sk.tb.mobapp.analytics.types;

import java.util.Map;

import lombok.Data;

/**
 * Informácie pre reporting (telemetria)
 *
 */

@Data
public class AnalyticsData {

    private String context;

    private String action;

    private long timestamp;

    /**
     * Extra string key/value pairs for the event; stays null unless set.
     */
    private Map<String, String> parameters;

}
