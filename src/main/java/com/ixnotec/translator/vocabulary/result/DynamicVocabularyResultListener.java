package com.ixnotec.translator.vocabulary.result;

/**
 * The listener interface for vocabulary information.
 */
public interface DynamicVocabularyResultListener {

    /**
     * Invoked when the dynamic vocabulary upload result is received
     *
     * @param result the result of the upload request
     */
    void onUploaded(DynamicVocabularyResult result);
}
