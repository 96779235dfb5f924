/*
 * Holds the settings for one Recognizer run and checks them on construction: app id, language, a
 * non-empty parameter object, an audio format and a non-negative timeout, with 10000 as the
 * default timeout. ESC characters in string parameter values are replaced in place before storing.
 * Equality and hashing consider only the audio format and parameters, while toJSON writes all six
 * fields.
 */
package com.ixnotec.dragon.toolkit.b.recognizer;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import java.util.Map;

import org.json.JSONObject;

import strings.NativeReporter;

public class RecognizerConfig implements JsonSerializable
{
    private final String appId;
    private final JsonValue.JsonObject2 settings;
    private final String language;
    private final JsonValue.JsonObject2 parameters;
    private final AudioFormat audioFormat;
    private final int timeout;
    
    public RecognizerConfig(final String s, final JsonValue.JsonObject2 jsonObject2, final String s2, final JsonValue.JsonObject2 jsonObject3, final AudioFormat audioFormat) {
        // Delegates with the default timeout 10000, so the same checks apply.
        this(s, jsonObject2, s2, jsonObject3, audioFormat, 10000);
    }
    
    public String getAppId() {
        return this.appId;
    }
    
    /**
     * Settings may be null and are stored unchecked. Parameters must have at least one entry, so
     * an empty object is rejected, and a timeout of 0 is accepted.
     */
    public RecognizerConfig(final String s, final JsonValue.JsonObject2 jsonObject2, final String s2, final JsonValue.JsonObject2 jsonObject3, final AudioFormat audioFormat, final int n) {
        Preconditions.requireNonNull(NativeReporter.get(28140), s);
        Preconditions.requireNonNull(NativeReporter.get(28141), s2);
        Preconditions.requireNonNull(NativeReporter.get(28142), jsonObject3);
        Preconditions.checkArgument(NativeReporter.get(28142), NativeReporter.get(28143), jsonObject3.getEntries().size() > 0);
        Preconditions.requireNonNull(NativeReporter.get(28144), audioFormat);
        Preconditions.checkArgument(NativeReporter.get(28145), NativeReporter.get(28146), n >= 0);
        this.appId = s;
        this.settings = jsonObject2;
        this.language = s2;
        // The caller's object is modified and kept, not copied, so later changes the caller makes
        // to it show through getParameters.
        this.parameters = escapeValues(jsonObject3);
        this.audioFormat = audioFormat;
        this.timeout = n;
    }
    
    // Replaces the ESC character in the string values of the given object, in place.
    private static JsonValue.JsonObject2 escapeValues(final JsonValue.JsonObject2 jsonObject2) {
        // Each entry whose type code is 193 is cast to JsonString and its value rewritten under
        // the same key via putString, and other entries are left as they are.
        for (final Map.Entry<String, JsonValue> entry : jsonObject2.getEntries()) {
            if (193 == entry.getValue().getType()) {
                final JsonValue.JsonString str = (JsonValue.JsonString)entry.getValue();
                if (str == null) {
                    continue;
                }
                // Example: a value "a", ESC, "b" becomes "a", the replacement text and "b". Every
                // ESC occurrence is replaced, and values without ESC are rewritten unchanged.
                jsonObject2.putString(entry.getKey(), str.value.replace(String.valueOf('\u001b'), NativeReporter.get(28147)));
            }
        }
        return jsonObject2;
    }
    
    public JsonValue.JsonObject2 getSettings() {
        return this.settings;
    }
    
    public String getLanguage() {
        return this.language;
    }
    
    public JsonValue.JsonObject2 getParameters() {
        return this.parameters;
    }
    
    public AudioFormat getAudioFormat() {
        return this.audioFormat;
    }
    
    public int getTimeout() {
        return this.timeout;
    }
    
    /**
     * Two configs with different app ids, languages, settings or timeouts are still equal when
     * audio format and parameters match, and hashCode uses the same two fields to stay consistent.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final RecognizerConfig recognizerConfig = (RecognizerConfig)o;
        if (this.audioFormat == null) {
            if (recognizerConfig.audioFormat != null) {
                return false;
            }
        }
        else if (!this.audioFormat.equals(recognizerConfig.audioFormat)) {
            return false;
        }
        if (this.parameters == null) {
            if (recognizerConfig.parameters != null) {
                return false;
            }
        }
        else if (!this.parameters.equals(recognizerConfig.parameters)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return 31 * (31 + ((this.audioFormat == null) ? 0 : this.audioFormat.hashCode())) + ((this.parameters == null) ? 0 : this.parameters.hashCode());
    }
    
    @Override
    public JSONObject toJSON() {
        final OptionalJsonObject optionalJsonObject = new OptionalJsonObject();
        optionalJsonObject.putOptional(NativeReporter.get(28148), this.appId);
        // Settings is the only field converted conditionally, while parameters and audioFormat
        // were passed to requireNonNull in the constructor and are converted directly.
        optionalJsonObject.putOptional(NativeReporter.get(28149), (this.settings == null) ? null : this.settings.toJSON());
        optionalJsonObject.putOptional(NativeReporter.get(28150), this.language);
        optionalJsonObject.putOptional(NativeReporter.get(28151), this.parameters.toJSON());
        optionalJsonObject.putOptional(NativeReporter.get(28152), this.audioFormat.toJSON());
        optionalJsonObject.putOptional(NativeReporter.get(28153), (Integer)this.timeout);
        return optionalJsonObject;
    }
}
