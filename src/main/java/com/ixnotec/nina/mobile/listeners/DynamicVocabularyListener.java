package com.ixnotec.nina.mobile.listeners;

/**
 * Told whether a dynamic vocabulary was set.
 */
public interface DynamicVocabularyListener {
    void onDynamicVocabularySet(DynamicVocabularySet event);

    void onDynamicVocabularyError(DynamicVocabularyError event);
}
