/*
 * Base for results that wrap a JSONObject, built either by parsing a string or from an existing
 * object, and exposed through getRawResult and toString.
 */
package com.ixnotec.dragon.toolkit.result;

import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Base class for JSON-backed result objects.
 *
 */
public abstract class JsonResult {
    protected final JSONObject _rawResult;

    public JsonResult(String jsonResult) {
        // Rejects an empty string but lets null through.
        Preconditions.requireNullOrNonEmpty(NativeReporter.get(34437), jsonResult);
        JSONObject json = null;
        try {
            json = new JSONObject(jsonResult);
        }catch (JSONException e) {
            // A parse failure is logged rather than thrown and leaves _rawResult null, so
            // subclasses must cope with a null raw result.
            Logger2.logError(this, NativeReporter.get(34438), e);
        }
        _rawResult = json;
    }
    
    public JsonResult(JSONObject jsonResult) {
        Preconditions.requireNonNull(NativeReporter.get(34439), jsonResult);
        Objects.toString(jsonResult);
        _rawResult = jsonResult;
    }
    
    /**
     * Return the raw result as a JSONObject.
     * @return raw result
     */
    public JSONObject getRawResult() {
        return _rawResult;
    }
   
    @Override
    public String toString() {
        final StringBuilder localBuilder;
        // Wraps the raw JSON between two strings from NativeReporter; a null result is appended as
        // "null".
        localBuilder = new StringBuilder(NativeReporter.get(34440));
        localBuilder.append(_rawResult);
        localBuilder.append(NativeReporter.get(34441));
        return localBuilder.toString();
    }
}
