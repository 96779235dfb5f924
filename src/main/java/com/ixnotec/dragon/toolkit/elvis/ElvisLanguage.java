/*
 * Describes a recognizer language by a name, used for equality and JSON, and a description, used
 * for display. createFromJSON never builds a new object: it looks the name up among the shared
 * instances in ElvisLanguages.ALL_LANGUAGES and fails if none matches.
 */
package com.ixnotec.dragon.toolkit.elvis;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

public class ElvisLanguage implements JsonSerializable {
    public final String name;
    /** A description of the language. */
    public final String description;

    static {
        NativeReporter.a(ElvisLanguage.class, 1515);
    }

    ElvisLanguage(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public static ElvisLanguage createFromJSON(JSONObject json) throws JSONException {
        String name = json.getString(NativeReporter.a(61792));
        // Linear search in ALL_LANGUAGES order; the first instance whose name matches is returned.
        for (ElvisLanguage candidate : ElvisLanguages.ALL_LANGUAGES) {
            if (candidate.name.equals(name)) {
                return candidate;
            }
        }

        // The unmatched name is appended to the message to show which value was rejected.
        throw new JSONException(NativeReporter.a(61793) + name);
    }

    /**
     * Returns description of the language
     */
    @Override
    public final String toString() {
        return description;
    }

    @Override
    public final boolean equals(Object o) {
        // Only the name is compared, so two instances with different descriptions but the same
        // name are equal.
        if (o == null) {
        	return false;
        }
        if (!(o instanceof ElvisLanguage)) {
        	return false;
        }

        ElvisLanguage other = (ElvisLanguage)o;
        if (!other.name.equals(name)) {
        	return false;
        }

        return true;
    }
    
    @Override
    public final int hashCode() {
    	assert false: NativeReporter.a(61794);
        return -1;
    }

    /**
     * @return A JSONObject that contains the name of the language
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject jsonRecord = new OptionalJsonObject();
        jsonRecord.putOptional(NativeReporter.a(61795), name);
        return jsonRecord;
    }

}
