/*
 * Wraps a recognition error value with an integer code and serializes both into a JSON object
 * under two keys.
 */
package com.ixnotec.dragon.toolkit.b.recognition;

import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import org.json.JSONObject;

import strings.NativeReporter;

public class ErrorResult implements JsonSerializable
{
    private final int code;
    private final Parameter2 error;
    
    /**
     * Public instances always carry code 0, because only the private constructor accepts another
     * code.
     */
    public ErrorResult(final Parameter2 error) {
        this(0, error);
    }
    
    private ErrorResult(final int code, final Parameter2 error) {
        this.code = code;
        this.error = error;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public Parameter2 getError() {
        return this.error;
    }
    
    @Override
    public JSONObject toJSON() {
        final OptionalJsonObject optionalJsonObject = new OptionalJsonObject();
        // Two entries are written: the boxed code and the error value as given.
        optionalJsonObject.putOptional(NativeReporter.get(8553), (Integer)this.code);
        optionalJsonObject.putOptional(NativeReporter.get(8554), this.error);
        return optionalJsonObject;
    }
}
