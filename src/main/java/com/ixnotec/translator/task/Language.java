package com.ixnotec.translator.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

/**
 * A {@code Language} holds the language codes of the service.
 */
public class Language {

    /**
     * The language code for the service
     */
    public static final String EN_US = null;

    static {
        // Assigns the constant above when the class is initialized
        NativeReporter.initFields(Language.class, 1322);
    }

    /**
     * Marks String values meant to be one of the language codes above. It is kept only in source,
     * so there is no run-time check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LanguageType {}
}
