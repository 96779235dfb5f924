package com.ixnotec.translator.task;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * A {@code TaskBuilder} build a {@code Task} object.
 */
public class TaskBuilder {

    private Command command;
    private Directive directive;
    private String sessionId;
    private String type;

    /**
     * Constructs a TaskBuilder object.
     *
     * @param sessionId the session associated with the task
     */
    public TaskBuilder(String sessionId) {
        // A null or empty session id is allowed. The session key is then left out of the JSON.
        this.sessionId = sessionId;
    }

    /**
     * Appends the command as a JSONObject to the given JSONObject.
     *
     * @param taskJsonObject the JSONObject to add the Command
     * @throws JSONException if there is an error parsing the JSONObject
     */
    private void appendCommand(JSONObject taskJsonObject) throws JSONException {
        if (command != null) {
            // Reparsing the command's JSON text nests it as an object. A null command adds no key.
            JSONObject commandJsonObject = new JSONObject(command.toString());
            taskJsonObject.put(NativeReporter.getString(71062), commandJsonObject);
        }
    }

    /**
     * Appends the directive as a JSONObject to the given JSONObject.
     *
     * @param taskJsonObject the JSONObject to add the Directive
     * @throws JSONException if there is an error parsing the JSONObject
     */
    private void appendDirective(JSONObject taskJsonObject) throws JSONException {
        if (directive != null) {
            JSONObject directiveJsonObject = new JSONObject(directive.toString());
            taskJsonObject.put(NativeReporter.getString(71063), directiveJsonObject);
        }
    }

    /**
     * Appends the session ID to the given task JSONObject.
     *
     * @param taskJsonObject the JSONObject to add the session ID
     * @throws JSONException if there is an error parsing the task JSONObject
     */
    private void appendSessionId(JSONObject taskJsonObject) throws JSONException {
        // TextUtils.isEmpty covers both null and "", so either one leaves the session key out.
        if (!TextUtils.isEmpty(sessionId))
            taskJsonObject.put(NativeReporter.getString(71064), sessionId);
    }

    /**
     * Set the task command.
     *
     * @param command the task command
     */
    public void setCommand(Command command) {
        this.command = command;
    }

    /**
     * Set the task directive.
     *
     * @param directive the task directive
     */
    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    /**
     * Set the task session id.
     *
     * @param sessionId the task session id
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Set the task type.
     *
     * @param type the task type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Command and directive are independent. If both are set, both appear in the task JSON.
     */
    @Override
    public String toString() {
        JSONObject taskJsonObject = new JSONObject();

        // Type is written first, and a null type leaves its key out. Any JSONException makes the
        // whole task serialize to null.
        try {
            taskJsonObject.put(NativeReporter.getString(71065), type);
            appendSessionId(taskJsonObject);
            appendCommand(taskJsonObject);
            appendDirective(taskJsonObject);
        } catch (JSONException jsonException) {
            return null;
        }

        return taskJsonObject.toString();
    }
}
