/*
 * An immutable parameter record: the constructors copy in a request id, type, value, name and
 * format, and take flags from the given NetworkSession's tag. The shorter constructors pass null
 * for the strings, 0 for the format, and 4 for the request id when none is given. toJSON writes
 * every field except flags.
 */
package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import org.json.JSONObject;

import strings.E;

/**
 * Represents a parameter.
 */
public class Parameter2 implements JsonSerializable {
    /**
     * Copied once from networkStatus.getTag() at construction, so later tag changes on the session
     * are not seen.
     */
    private final String flags;
    private final int requestId;
    private final String type;
    private final String value;
    private final String name;
    private final int format;

    /**
     * The request id defaults to 4 here, and the format to 0.
     */
    Parameter2(NetworkSession networkStatus) {
        this(networkStatus, 4, null, null, null, 0);
    }

    public Parameter2(NetworkSession networkStatus, int requestId) {
        this(networkStatus, requestId, null, null, null, 0);
    }

    Parameter2(NetworkSession networkStatus, int requestId, int format) {
        this(networkStatus, requestId, null, null, null, format);
    }

    /**
     * All other constructors delegate here; networkStatus must be non-null, because getTag is
     * called on it.
     */
    Parameter2(NetworkSession networkStatus, int requestId, String type, String value, String name, int format) {
        this.requestId = requestId;
        this.type = type;
        this.value = value;
        this.name = name;
        this.format = format;
        this.flags = networkStatus.getTag();
    }
    
    /**
     * Returns the flags.
     * 
     * @return String
     */
    public String getFlags(){
        return flags;
    }

    /**
     * Returns requestId
     * 
     * @return int
     */
    public int getRequestId() {
        return requestId;
    }

    /**
     * Returns type.
     * 
     * @return String
     */
    public String getType() {
        return type;
    }

    /**
     * Returns value.
     * 
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns name.
     * 
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Returns format.
     * 
     * @return int
     */
    public int getFormat() {
        return format;
    }

    /**
     * Return the JSON representation of the parameters.
     * 
     * @return JSONObject
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject result = new OptionalJsonObject();
        // Boxing with Integer.valueOf means requestId and format are always passed as non-null
        // values, even when they are 0.
        result.putOptional(E.a(42993), Integer.valueOf(requestId));
        result.putOptional(E.a(42994), type);
        result.putOptional(E.a(42995), value);
        result.putOptional(E.a(42996), name);
        // flags is left out of the JSON; only the five fields above are written.
        result.putOptional(E.a(42997), Integer.valueOf(format));
        return result;
    }
}
