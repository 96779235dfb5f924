package com.dortevik.revelocksdklib.utils;

import org.json.JSONObject;

/**
 * Reads optional values from a JSON object: null when the key is missing, null or of another type.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static String readString(JSONObject object, String key) {
        Object value = object.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public static Integer readInteger(JSONObject object, String key) {
        Object value = object.opt(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}
