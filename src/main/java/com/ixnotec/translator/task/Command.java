package com.ixnotec.translator.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * A {@code Command} is an instruction for the service to perform a task.
 */
public class Command {

    /**
     * Command type for canceling the current request
     */
    public static final String CANCEL_COMMAND = null;

    /**
     * Command type for ending session
     */
    public static final String END_SESSION = null;

    /**
     * Command type for speech recognition
     */
    public static final String SPEECH_RECOGNITION = null;

    /**
     * Command type for speech synthesis
     */
    public static final String SPEECH_SYNTHESIS = null;

    /**
     * Command type for uploading dynamic vocabulary
     */
    public static final String UPLOAD_DYNAMIC_VOCABULARY = null;

    /**
     * Marks String values meant to be one of the command types above. It is kept only in source,
     * so nothing checks it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}

    private String id;
    private String name;
    private Parameter parameter;

    static {
        // Assigns the constants above when the class is initialized
        NativeReporter.initFields(Command.class, 803);
    }

    /**
     * Appends the parameter as a JSONObject to the given JSONObject for the command.
     *
     * @param commandJsonObject the JSONObject to add the Parameter
     * @throws JSONException if there is an error parsing the JSONObject
     */
    private void appendParameters(JSONObject commandJsonObject) throws JSONException {
        // With no parameter set, the parameter key is left out of the command JSON entirely.
        if (parameter != null) {
            // Parsing the parameter's JSON text nests it as an object instead of a quoted string.
            JSONObject parameterJsonObject = new JSONObject(parameter.toString());
            commandJsonObject.put(NativeReporter.getString(5468), parameterJsonObject);
        }
    }

    /**
     * Gets the command id
     *
     * @return id the command id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the command name
     *
     * @return name the command name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the command id
     *
     * @param id the command id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the command name
     *
     * @param name the command name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the command parameters
     *
     * @param parameter the parameters for this command
     */
    public void setParameter(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        JSONObject commandJsonObject = new JSONObject();

        // Any JSONException makes the whole command serialize to null, never to a partial object,
        // so callers must handle a null string.
        try {
            // org.json drops a key whose value is null, so an unset name or id is simply absent.
            commandJsonObject.put(NativeReporter.getString(5469), name);
            commandJsonObject.put(NativeReporter.getString(5470), id);
            appendParameters(commandJsonObject);
        } catch (JSONException jsonException) {
            return null;
        }

        return commandJsonObject.toString();
    }
}
