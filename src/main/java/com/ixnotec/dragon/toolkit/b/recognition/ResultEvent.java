/*
 * Read-only view of a recognition Result2 that exposes its text, parameters and final flag, and
 * serializes it by nesting the result's own JSON under one key.
 */
package com.ixnotec.dragon.toolkit.b.recognition;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.Result2;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import org.json.JSONObject;

import strings.NativeReporter;

public class ResultEvent implements JsonSerializable
{
    private final Result2 result;
    
    public ResultEvent(final Result2 result) {
        this.result = result;
    }
    
    /**
     * Text is taken from the result's getCode value.
     */
    public String getText() {
        return this.result.getCode();
    }
    
    public JsonValue.JsonObject2 getParameters() {
        return this.result.getResults();
    }
    
    public boolean isComplete() {
        return this.result.isFinal();
    }
    
    @Override
    public JSONObject toJSON() {
        // The wrapper holds one entry, and no fields of the result are copied separately.
        final OptionalJsonObject optionalJsonObject = new OptionalJsonObject();
        final JSONObject json = this.result.toJSON();
        optionalJsonObject.putOptional(NativeReporter.get(8568), json);
        return optionalJsonObject;
    }
}
