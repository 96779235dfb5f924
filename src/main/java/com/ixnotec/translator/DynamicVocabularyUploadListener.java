/*
 * Told whether an uploaded dynamic vocabulary came back valid or not.
 */
package com.ixnotec.translator;

public interface DynamicVocabularyUploadListener {
    public void onUploadFailed();
    public void onUploadSuccess();
}
