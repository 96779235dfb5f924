/*
 * Holds a key and a display label. Equality depends on the key alone, JSON output carries only the
 * key, and the string form is the label.
 */
package com.ixnotec.dragon.toolkit.nativearch;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import org.json.JSONObject;

import strings.NativeReporter;

/**
 * An item identified by a key, shown by its label.
 *
 */
public class TaggedValue implements JsonSerializable {
    private static final boolean assertionsOff;
    public String key;
    public String label;

    static {
        assertionsOff = false;
        NativeReporter.init(TaggedValue.class, 1329);
    }

    @Override
    public final boolean equals(final Object other) {
        // evaluate null pointer, then type
        if (other == null) {
            return false;
        } else if (!(other instanceof TaggedValue)) {
            return false;
        } else {
            final TaggedValue that = (TaggedValue) other;

            // Throws NullPointerException when the other item's key is null; labels are not
            // compared.
            if (!that.key.equals(this.key)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The static block sets assertionsOff to false, so every call throws AssertionError and
        // instances cannot go into hash-based collections.
        if (!assertionsOff) {
            throw new AssertionError(NativeReporter.get(5888));
        }

        return -1;
    }

    @Override
    public JSONObject toJSON() {
        final OptionalJsonObject jsonObj;
        jsonObj = new OptionalJsonObject();
        // Only the key is written, under a name from NativeReporter; the label is left out.
        jsonObj.putOptional(NativeReporter.get(5889), key);
        return jsonObj;
    }

    @Override
    public final String toString() {
        return label;
    }
}
