/*
 * Declares a handler that is told about an application language change and reports through a
 * callback whether the language is ready.
 */
package com.ixnotec.dragon.toolkit.language;

public abstract class LanguageChangeHandler {

    public interface LanguageChangeCallback {
        void onLanguageReady(boolean ready);
    }

    public abstract void onApplicationLanguageChange(Object obj, LanguageChangeCallback languageChangeCallback);
}
