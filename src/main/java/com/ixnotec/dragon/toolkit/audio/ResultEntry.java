/*
 * Holds one result entry in one of two forms, a name/value pair or a structured data object, each
 * with an integer code. The constructors fill one form and leave the other form's fields null, and
 * both strings pass through clip first. toJSON writes a flag key that fromJSON reads back to
 * choose the form: a data object under that key selects the data form, and anything else means the
 * name and value keys are read. equals and hashCode cover all four fields, so TaggedResult can
 * build its own equality on top of them.
 */
package com.ixnotec.dragon.toolkit.audio;

import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class ResultEntry implements JsonSerializable, Serializable {
    private final int code;
    private final JsonObject2 data;
    private final String name;
    private final String value;

    /**
     * The name/value form without a code takes -1 as its code.
     */
    public ResultEntry(String name, String value) {
        this(-1, name, value);
    }

    public String getName() {
        return this.name;
    }

    public ResultEntry(int code, String name, String value) {
        // A null name is rejected before any field is assigned; a null value is allowed and is
        // stored as null.
        Preconditions.requireNonNull(NativeReporter.decode(14321), (Object) name);
        this.name = clip(name);
        this.value = clip(value);
        this.data = null;
        this.code = code;
    }

    /**
     * The flag key holds the data object in the data form and a boolean otherwise. The code is
     * required. In the name form, the name is required and the value falls back to null.
     */
    public static ResultEntry fromJSON(JSONObject json) throws JSONException {
        String dataKey = NativeReporter.decode(14322);
        // The short-circuit matters: getBoolean runs only when the key does not hold an object, so
        // a missing or non-boolean flag throws JSONException, and false selects the name form.
        boolean json2 = json.optJSONObject(dataKey) != null || json.getBoolean(dataKey);
        int code = json.getInt(NativeReporter.decode(14323));
        if (json2) {
            return new ResultEntry(code, JsonObject2.parseObject(json.getJSONObject(dataKey)));
        }
        return new ResultEntry(code, json.getString(NativeReporter.decode(14324)), json.optString(NativeReporter.decode(14325), null));
    }

    /**
     * Returns null for null input; otherwise it returns a copy, and a copy longer than 400
     * characters is shortened.
     */
    private static String clip(String value) {
        String result = null;
        if (value != null) {
            String result2 = new String(value);
            if (result2.length() > Math.round(400.0f)) {
                // The warning carries the full, uncut text after the fixed prefix.
                StringBuilder append = new StringBuilder(NativeReporter.decode(14326)).append(result2);
                Logger2.logWarning(ResultEntry.class, append.toString());
                result2 = result2.substring(0, 399);
            }
            result = result2;
        }
        return result;
    }

    /**
     * The data form has no null check, and its name and value are always null.
     */
    public ResultEntry(int code, JsonObject2 data) {
        this.name = null;
        this.value = null;
        this.data = data;
        this.code = code;
    }

    public String getValue() {
        return this.value;
    }

    public int getCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain ResultEntry.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResultEntry other = (ResultEntry) obj;
        JsonObject2 jsonObject2 = this.data;
        if (jsonObject2 == null) {
            if (other.data != null) {
                return false;
            }
        } else if (!jsonObject2.equals(other.data)) {
            return false;
        }
        String value = this.value;
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        String name = this.name;
        if (name == null) {
            // The code is compared only after data, value and name all match; nulls match only
            // nulls.
            return other.name == null && this.code == other.code;
        } else {
            return name.equals(other.name) && this.code == other.code;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int nameHash;
        JsonObject2 jsonObject2 = this.data;
        // The hash folds in data, value, name and code in that order with factor 31. For example,
        // with all three fields null and code -1: 31*31 = 961, 961*31 = 29791, 29791*31 = 923521,
        // plus -1 gives 923520.
        int hashCode = ((jsonObject2 == null ? 0 : jsonObject2.hashCode()) + 31) * 31;
        String value = this.value;
        int hashCode2 = ((value == null ? 0 : value.hashCode()) + hashCode) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        return ((nameHash + hashCode2) * 31) + this.code;
    }

    @Override // com.ixnotec.dragon.toolkit.util.JsonSerializable
    public JSONObject toJSON() {
        OptionalJsonObject result = new OptionalJsonObject();
        String dataKey = NativeReporter.decode(14327);
        // The flag is written first as a boolean. For the data form it is overwritten below with
        // the data object, which is exactly what fromJSON checks for.
        result.putOptional(dataKey, Boolean.valueOf(this.data != null));
        result.putOptional(NativeReporter.decode(14328), Integer.valueOf(this.code));
        if (this.data != null) {
            result.putOptional(dataKey, this.data.toJSON());
        } else {
            // The name and value keys are written only in the name form, matching what fromJSON
            // reads when the flag is not an object.
            result.putOptional(NativeReporter.decode(14329), this.name);
            result.putOptional(NativeReporter.decode(14330), this.value);
        }
        return result;
    }

    public final String toString() {
        // All four fields go into the text, including the nulls of whichever form is unused.
        StringBuilder builder = new StringBuilder(NativeReporter.decode(14331));
        builder.append(this.name).append(NativeReporter.decode(14332)).append(this.value);
        builder.append(NativeReporter.decode(14333)).append(this.data).append(NativeReporter.decode(14334));
        builder.append(this.code).append(NativeReporter.decode(14335));
        return builder.toString();
    }
}
