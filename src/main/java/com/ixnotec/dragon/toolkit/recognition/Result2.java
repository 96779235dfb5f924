package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonInt;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonString;
import com.ixnotec.dragon.toolkit.c.values.ValueConverter;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;
import com.ixnotec.sdk.client.core.api.network.session.PartialText;

import org.json.JSONObject;

import strings.E;

/**
 * A result built from a server message.
 */
public class Result2 implements JsonSerializable {

    /** The JSON object tree converted from the server message. */
    private JsonObject2 requestId;
    private final String message;
    private String root;
    private String code;

    /**
     * Falls back to the default code when the tree is null, the key is absent or the value is not
     * a string (type 193). The type check must come before the cast to JsonString.
     */
    private static String readCode(JsonObject2 json) {
        String code = E.a(42983);
        if (json != null) {
            JsonValue tmpVal = json.get(E.a(42982));
            if (tmpVal != null && tmpVal.getType() == 193) {
                code = ((JsonString) tmpVal).value;
            }
        }
        return code;
    }

    /**
     * Same fallback rule as readCode: a default text unless the key holds a string.
     */
    private static String readMessage(JsonObject2 json) {
        String message = E.a(42985);
        if (json != null) {
            JsonValue tmpVal = json.get(E.a(42984));
            if (tmpVal != null && tmpVal.getType() == 193) {
                message = ((JsonString) tmpVal).value;
            }
        }
        return message;
    }
    
    public String getMessage() {
        return this.message;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * The converted tree is read twice, so the code and the text always come from the same
     * conversion.
     */
    Result2(NetworkSession networkStatus, PartialText bytes) {
        requestId = ValueConverter.fromNativeMap(bytes.getContent());
        this.code = readCode(requestId);
        // The text read from the server message goes into root and into message.
        this.root = readMessage(requestId);
        // message holds the server text, and that is what getMessage and toJSON return.
        this.message = this.root;
    }

    /** Returns the JSON object tree of the results. */
    public JsonObject2 getResults() {
        return this.requestId;
    }

    /**
     * Returns whether the recognition results are the final results.
     * 
     * @return {@code true} if the recognition results are the final results; {@code false} if the recognition results are temporary (partial)
     *         results.
     */
    public boolean isFinal() {
        // Treated as final unless a flag says otherwise. A top-level flag wins over the one inside
        // the nested object. Only an int 1 means final; 0 or any other int means partial, and a
        // non-int value leaves the default of true.
        boolean isFinal = true;
        if (this.requestId == null) {
            return isFinal;
        }
        JsonValue v = this.requestId.get(E.a(42986));
        if (v == null) {
            JsonObject2 nbest = this.requestId.getObject(E.a(42987));
            if (nbest != null) {
                v = nbest.get(E.a(42986));
            }
        }
        if (v != null && v instanceof JsonInt) {
            isFinal = ((JsonInt) v).value == 1;
        }
        return isFinal;
    }

    /**
     * Returns the JSON representation of the results.
     * 
     * @return JSONObject
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject result = new OptionalJsonObject();
        // The tree is left out when the conversion produced null.
        if (this.requestId != null) {
            result.putOptional(E.a(42988), this.requestId.toJSON());
        }
        result.putOptional(E.a(42989), this.message);
        return result;
    }
}
