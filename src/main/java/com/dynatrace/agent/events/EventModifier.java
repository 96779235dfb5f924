/*
 * Single-method callback that maps a JSON event and a parameter array to a JSONObject.
 */
package com.dynatrace.agent.events;

import org.json.JSONObject;

@FunctionalInterface
public interface EventModifier {
    JSONObject a(JSONObject event, Object[] params);
}
