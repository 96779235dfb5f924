/*
 * Holds a key and a display label. equals and hashCode both use only the key, so items with the
 * same key but different labels count as the same item in hash maps and sets.
 */
package com.ixnotec.dragon.toolkit.nativeloader;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import org.json.JSONObject;

import strings.NativeReporter;

/**
 * An item identified by a key, shown by its label.
 *
 */
public final class KeyValueItem implements JsonSerializable {
    public String key;
    public String label;

    @Override
    public final boolean equals(final Object other) {
        // evaluate null pointer, then type
        if (other == null) {
            return false;
        } else if (!(other instanceof KeyValueItem)) {
            return false;
        } else {
            final KeyValueItem that = (KeyValueItem) other;

            // A null key on this item throws NullPointerException here, as it does in hashCode.
            return this.key.equals(that.key);
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
    
    @Override
    public final JSONObject toJSON() {
        final OptionalJsonObject jsonObj;
        jsonObj = new OptionalJsonObject();
        // Writes only the key; toString returns the label, which may be null.
        jsonObj.putOptional(NativeReporter.get(20148), key);
        return jsonObj;
    }

    @Override
    public final String toString() {
        return label;
    }
}
