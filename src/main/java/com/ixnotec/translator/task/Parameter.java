package com.ixnotec.translator.task;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@code Parameter} Parameter information of the task.
 */
public class Parameter {

    /**
     * This is a HashMap, so key order in the JSON output is not fixed. Setting an existing key
     * replaces its value.
     */
    private final Map<String, Object> parameters = new HashMap<>();

    /**
     * Gets the parameter value
     *
     * @param key the key value
     * @return the parameter corresponding to the key value
     */
    public Object getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Sets the parameter value
     *
     * @param key the key value
     * @param value the parameter value
     */
    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    @Override
    public String toString() {
        JSONObject parametersJsonObject = new JSONObject();

        for (String key : parameters.keySet()) {
            try {
                // A null value adds no key. A value JSONObject rejects, such as a NaN double,
                // makes the whole result null.
                parametersJsonObject.put(key, parameters.get(key));
            } catch (JSONException jsonException) {
                return null;
            }
        }

        return parametersJsonObject.toString();
    }
}
