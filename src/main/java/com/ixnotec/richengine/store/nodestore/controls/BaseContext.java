package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import strings.NativeReporter;

public class BaseContext {
    /**
     * Not final and not initialized here, so these stay null until something assigns them.
     */
    public static String TEXT_STYLE;
    public static String TEXT_ALIGNMENT;
    public static String MARGIN_LEFT;
    public static String TEXT_SIZE;
    public static String TEXT_COLOR;

    Map<String,Object> properties = new HashMap<>();

    /**
     * Stores the current value only if it is a string, number or boolean. Nested objects, arrays
     * and nulls are consumed but store nothing.
     */
    public void setProperty(String newKey, JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY
                    || reader.peek() == JsonToken.NULL) { // nested values and nulls are skipped

                reader.skipValue();
            }

            if (reader.peek() == JsonToken.STRING) {
                properties.put(newKey, reader.nextString());
            }

            if (reader.peek() == JsonToken.NUMBER) {
                // Every reader casts to Integer, so a fractional value keeps its whole part.
                properties.put(newKey, (int) reader.nextDouble());
            }

            if (reader.peek() == JsonToken.BOOLEAN) {
                properties.put(newKey, reader.nextBoolean());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setProperty(String newKey, String newValue) {
        properties.put(newKey,newValue);
    }

    public void setProperty(String newKey, int newValue) {
        properties.put(newKey,newValue);
    }

    public Object getProperty(String contextProperty) {
        return properties.get(contextProperty);
    }

    public boolean hasProperty(String contextProperty) {
        return properties.containsKey(contextProperty);
    }

    static {
        NativeReporter.initFields(BaseContext.class, 654);
    }
}
