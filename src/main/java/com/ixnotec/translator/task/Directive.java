package com.ixnotec.translator.task;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * A {@code Directive} is an instruction from the service to perform a task.
 */
public class Directive {

    private final String name;

    /**
     * Constructs a {@code Directive}.
     *
     * @param name the name of the directive
     */
    public Directive(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        JSONObject directiveJsonObject = new JSONObject();
        try {
            // A null name leaves the key out. A JSONException makes toString return null rather
            // than partial JSON.
            directiveJsonObject.put(NativeReporter.getString(65048), name);
        } catch (JSONException jsonException) {
            return null;
        }
        return directiveJsonObject.toString();
    }
}
