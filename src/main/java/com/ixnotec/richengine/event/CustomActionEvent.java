/*
 * Holds a custom action's object name, a map of its values, a display message and a second map set
 * only from outside. The map can be filled from a JSON object streamed through an Android
 * JsonReader. Scalar values are stored as their text. Nested arrays and objects are rebuilt into
 * one string by walking the reader with a stack of open containers and appending NativeReporter
 * text fragments around each token.
 */
package com.ixnotec.richengine.event;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Stack;

import strings.NativeReporter;

public class CustomActionEvent implements Serializable {

    public static final String CONSTANTS = null;
    public static final String RECEIPT = null;
    /**
     * The custom action object name
     */
    String customObjectName;

    /**
     * The custom action values
     */
    HashMap<String, String> customValues;

    /**
     * Message to display.
     */
    String displayMessage = NativeReporter.getString(12598);

    /**
     * Read and written only through its accessors; nothing in this class fills it.
     */
    HashMap<String, String> parsedValues;

    static {
        // A static initializer runs before instance field initializers, so this registration
        // happens before the getString call in displayMessage's default.
        NativeReporter.init(CustomActionEvent.class, 501);
    }

    /**
     * Sets the custom values.
     */
    public void setCustomValues(HashMap<String, String> customValues) {
        // Keeps the caller's map itself, so the caller's later changes show through
        // getCustomValues.
        this.customValues = customValues;
    }

    /**
     * Reads the custom values from the JSON object at the reader's position.
     * Non-string values are stored as their JSON text.
     */
    public void setCustomValues(JsonReader jReader) throws IOException {
        // The reader must be positioned at an object start, or beginObject throws
        // IllegalStateException. Any earlier map is replaced, an empty object gives an empty map,
        // and a repeated key keeps its last value.
        jReader.beginObject();
        customValues = new HashMap<String, String>();
        while (jReader.hasNext()) {
            this.customValues.put(jReader.nextName(), getValue(jReader));
        }
        jReader.endObject();
    }

    /**
     * Walks tokens until the stack is empty, which is when the container the caller already pushed
     * and entered is closed. Each begin pushes and each end pops, so the depth matches the
     * nesting.
     */
    private void getJsonArrayAsString(JsonReader Receipt, Stack stack, StringBuilder sb) throws IOException {
        while (!stack.isEmpty()) {
            switch (Receipt.peek()) {
                case BEGIN_ARRAY: {
                    // If the text so far ends with a double quote, that character is dropped
                    // before the nested container's opening text is appended.
                    if (sb.charAt(sb.length() - 1) == '"') {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    stack.push(JsonToken.BEGIN_ARRAY);
                    sb.append(NativeReporter.getString(12603));
                    Receipt.beginArray();
                }
                break;
                case END_ARRAY: {
                    // A ',' left after the last element is removed so none precedes the closing
                    // text.
                    if (sb.charAt(sb.length() - 1) == ',') {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    sb.append(NativeReporter.getString(12601));
                    stack.pop();
                    Receipt.endArray();
                    // The 12599 text follows a closed container only while an outer one is still
                    // open, so the outermost close ends the string.
                    if (!stack.isEmpty()) {
                        sb.append(NativeReporter.getString(12599));
                    }
                }
                break;
                case BEGIN_OBJECT: {
                    if (sb.charAt(sb.length() - 1) == '"') {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    stack.push(JsonToken.BEGIN_OBJECT);
                    sb.append(NativeReporter.getString(12602));
                    Receipt.beginObject();
                }
                break;
                case END_OBJECT: {
                    if (sb.charAt(sb.length() - 1) == ',') {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    sb.append(NativeReporter.getString(12600));
                    stack.pop();
                    Receipt.endObject();
                    if (!stack.isEmpty()) {
                        sb.append(NativeReporter.getString(12599));
                    }
                }
                break;

                // Each scalar is followed by the 12599 text, which the end cases strip when it is
                // a trailing ','.
                case NUMBER: {
                    // Numbers are read as their JSON text, so fractional values are kept as written.
                    sb.append(Receipt.nextString());
                    sb.append(NativeReporter.getString(12599));
                }
                break;
                case STRING: {
                    sb.append(NativeReporter.getString(12604));
                    sb.append(Receipt.nextString());
                    sb.append(NativeReporter.getString(12605));
                }
                break;
                case NAME: {
                    setName(Receipt, sb);
                }
                break;
                case BOOLEAN: {
                    sb.append(Receipt.nextBoolean());
                    sb.append(NativeReporter.getString(12599));
                }
                break;
                case NULL: {
                    Receipt.nextNull();
                    // JSON null is written as the bare word null.
                    sb.append("null");
                    sb.append(NativeReporter.getString(12599));
                }
                break;
            }
        }
    }

    /**
     * Strings, numbers, booleans and null come back as plain text, so JSON null and the string
     * "null" give the same value. For a number, nextString returns the text as written, so 1.50
     * stays "1.50".
     */
    private String getValue(JsonReader json) throws IOException{
        if (json.peek().equals(JsonToken.STRING)) {
            String str = json.nextString();

            return str;
        }

        if (json.peek().equals(JsonToken.NUMBER)) {
            return json.nextString();
        }

        if (json.peek().equals(JsonToken.BOOLEAN)) {
            return String.valueOf(json.nextBoolean());
        }

        if (json.peek().equals(JsonToken.NULL)) {
            json.nextNull();
            return "null";
        }

        Stack<JsonToken> stack = new Stack<>();
        StringBuilder sb = new StringBuilder();
        if (json.peek().equals(JsonToken.NAME)) {
            String arrayString = NativeReporter.getString(12606);
            sb.append(arrayString).append(json.nextName()).append(arrayString);
        }

        // The begin token is consumed here before the walker runs, because the walker expects the
        // stack to already hold the open container.
        if (json.peek().equals(JsonToken.BEGIN_ARRAY)) {
            stack.push(JsonToken.BEGIN_ARRAY);
            sb.append(NativeReporter.getString(12608));

            json.beginArray();
            getJsonArrayAsString(json, stack, sb);
            Log.i(NativeReporter.getString(12607), sb.toString());
        }

        if (json.peek().equals(JsonToken.BEGIN_OBJECT)) {
            stack.push(JsonToken.BEGIN_OBJECT);
            sb.append(NativeReporter.getString(12609));

            json.beginObject();
            getJsonArrayAsString(json, stack, sb);
            Log.i(NativeReporter.getString(12607), sb.toString());
        }


        // If the next token matched none of the checks, nothing was appended and the result is an
        // empty string.
        return sb.toString();
    }

    /**
     * Writes a key wrapped in the 12610 text, then the 12611 text.
     */
    private void setName(JsonReader json, StringBuilder sb) throws IOException {
        String quote = NativeReporter.getString(12610);
        sb.append(quote).append(json.nextName()).append(quote).append(NativeReporter.getString(12611));
    }

    public String getCustomObjectName() {
        return customObjectName;
    }

    public HashMap<String, String> getCustomValues() {
        return customValues;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public HashMap<String, String> getParsedValues() {
        return parsedValues;
    }

    public void setCustomObjectName(String customObjectName) {
        this.customObjectName = customObjectName;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setParsedValues(HashMap<String, String> parsedValues) {
        this.parsedValues = parsedValues;
    }
}
