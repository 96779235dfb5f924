/*
 * Holds recognizer settings in one of two exclusive forms: a language name with a quality and a
 * sample rate in hertz, or a single custom config string. In the custom form the other fields are
 * null or zero. Public constructors reject a null language, quality or custom string through
 * Preconditions. The private constructor used by createFromJSON takes the name straight from JSON
 * without checks. toJSON picks the form by whether languageName is set, and createFromJSON picks
 * it by whether the custom key is present.
 */
package com.ixnotec.dragon.toolkit.elvis;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.language.LanguageInfo;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

/**
 * Config of the recognizer: either a language, a quality and a frequency, or a custom config string.
 */
public final class ElvisConfig implements JsonSerializable {
    final String languageName;
    final String quality;
    final int frequencyHz;
    final String customConfig;

    public ElvisConfig(int frequencyHz) {
        // Delegates with ElvisLanguages.UNSPECIFIED and a quality string from NativeReporter, so
        // the caller chooses only the frequency.
        this (ElvisLanguages.UNSPECIFIED, NativeReporter.a(19226), frequencyHz);
    }

    public ElvisConfig(ElvisLanguage language, int frequencyHz) {
        this (language, NativeReporter.a(19230), frequencyHz);
    }

    public ElvisConfig(ElvisLanguage language, String quality, int frequencyHz) {
        Preconditions.requireNonNull(NativeReporter.a(19231), language);
        Preconditions.requireNonNull(NativeReporter.a(19232), (Object) quality);
        this.languageName = language.name;
        this.quality = quality;
        this.frequencyHz = frequencyHz;
        this.customConfig = null;
    }

    public ElvisConfig(LanguageInfo language, int frequencyHz) {
        this (language, NativeReporter.a(19227), frequencyHz);
    }

    public ElvisConfig(LanguageInfo language, String quality, int frequencyHz) {
        Preconditions.requireNonNull(NativeReporter.a(19228), language);
        Preconditions.requireNonNull(NativeReporter.a(19229), (Object) quality);
        // Only the name of the language that getLanguage returns is kept, so both language-based
        // constructors leave the same field layout.
        this.languageName = language.getLanguage().name;
        this.quality = quality;
        this.frequencyHz = frequencyHz;
        this.customConfig = null;
    }
    
    public ElvisConfig(String customConfig) {
        Preconditions.requireNonNull(NativeReporter.a(19233), customConfig);
        this.languageName = null;
        this.quality = null;
        // A null language name and zero frequency mark the custom form, and toJSON relies on the
        // null languageName to choose it.
        this.frequencyHz = 0;
        this.customConfig = customConfig;
    }

    private ElvisConfig(String languageName, String quality, int frequencyHz) {
        this.languageName = languageName;
        this.frequencyHz = frequencyHz;
        this.quality = quality;
        this.customConfig = null;
    }

    public static ElvisConfig createFromJSON(JSONObject json) throws JSONException {
        // optString with a null fallback gives null when the key is missing or JSON null, which
        // selects the language form. That form needs all three keys, and getString or getInt
        // throws JSONException if any is absent.
        String custom = json.optString(NativeReporter.a(19234), null);
        if (custom != null) {
            return new ElvisConfig(custom);
        }
        else {
            return new ElvisConfig(json.getString(NativeReporter.a(19235)), json.getString(NativeReporter.a(19236)), json.getInt(NativeReporter.a(19237)));
        }
        
    }

    @Override
    public final JSONObject toJSON() {
        OptionalJsonObject json = new OptionalJsonObject();
        if (languageName != null) {
            json.putOptional(NativeReporter.a(19238), languageName);
            json.putOptional(NativeReporter.a(19239), quality);
            json.putOptional(NativeReporter.a(19240), frequencyHz);
        }        
        else {
            json.putOptional(NativeReporter.a(19241), customConfig);
        }
        return json;
    }
}
