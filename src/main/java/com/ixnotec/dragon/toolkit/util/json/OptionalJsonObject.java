package com.ixnotec.dragon.toolkit.util.json;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.Logger2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Provides a common way to manage optional JSON objects
 *
 */
public final class OptionalJsonObject extends JSONObject {

    /**
     * Puts a JSON serializable object into the hashmap.
     *
     * @param key
     *            the name of the value
     * @param value
     *            JSON serializable that is bound to the given name
     * @return <code>true</code> if successful, <code>false</code> otherwise
     */
    public final boolean putSerializable(final String key, final JsonSerializable value) {
        // A null value leaves any existing entry for the key in place and reports false.
        if (value == null) {
            return false;
        }
        try {
            JSONObject json;
            // toJSON may return null. JSONObject.put with a null value removes the key, and this
            // method still returns true.
            json = value.toJSON();
            this.put(key, json);
            return true;
        } catch (final JSONException e) {
            // The tag comes from this object, so the log line carries its class name.
            Logger2.logErrorMessage(this, NativeReporter.a(3331));
            return false;
        }
    }

    /**
     *
     * Puts an optional object into the hashmap using the supplied key.
     *
     * @param key
     *            the name of the object
     * @param value
     *            object that is bound to the given name
     * @return <code>true</code> if successful, <code>false</code> otherwise
     */
    public final boolean putOptional(final String key, final Object value) {
        // Null is reported as false instead of being stored or removing the key.
        if (value == null) {
            return false;
        }

        try {
            this.put(key, value);
            return true;
        } catch (final JSONException e) {
            Logger2.logErrorMessage(this, NativeReporter.a(3332));
            return false;
        }
    }

    /**
     * <p>
     * Puts a list of JSON serializable objects into the JSON object.
     * </p>
     *
     * @param key
     *            Key for the list.
     * @param list
     *            List of items to store.
     * @return <code>true</code> if successful, <code>false</code> otherwise.
     */
    public final boolean putSerializableList(final String key, final List<? extends JsonSerializable> list) {

        // A null list returns false without changing this object; an empty list stores an empty
        // array.
        if (list != null) {
            final JSONArray array = new JSONArray();
            for (final JsonSerializable item : list) {
                // A null element in the list throws NullPointerException here.
                final JSONObject json = item.toJSON();
                // One item with no JSON aborts the whole list. Nothing is stored and the items
                // already converted are discarded.
                if (json == null) {
                    return false;
                }
                array.put(json);
            }
            return this.putOptional(key, array);
        }

        return false;
    }

}
