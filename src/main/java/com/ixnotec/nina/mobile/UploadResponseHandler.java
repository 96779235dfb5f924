package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.Result2;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularyError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularySet;

/**
 * Settles a vocabulary upload: once the server's final result comes, the vocabularies are stored
 * under the name that the server gave the upload's session, and the request is resolved; an error
 * fails it and stores nothing.
 */
class UploadResponseHandler extends BaseRecognitionListener {
    private final DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> deferred;
    private final DynamicVocabulary[] vocabularies;
    private String sessionName;

    UploadResponseHandler(DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> deferred,
            DynamicVocabulary[] vocabularies) {
        super(deferred.getId(), UploadResponseHandler.class.getSimpleName(), VocabularyManager.getLogTag());
        this.deferred = deferred;
        this.vocabularies = vocabularies;
    }

    @Override
    public void onMessage(String sessionName) {
        this.sessionName = sessionName;
    }

    @Override
    public void onResult(NetworkSession session, Result2 result, boolean isFinalObject) {
        super.onResult(session, result, isFinalObject);
        if (result.isFinal()) {
            VocabularyManager dialogState = NinaMobileController.getInstance().getDialogState();
            for (DynamicVocabulary vocabulary : vocabularies) {
                dialogState.addEntry(vocabulary, sessionName);
            }
            deferred.resolve(new DynamicVocabularySet(deferred.getId()));
        }
    }

    @Override
    public void onError(NetworkSession session, Parameter2 error) {
        super.onError(session, error);
        deferred.reject(new DynamicVocabularyError(deferred.getId(), DynamicVocabularyError.Reason.OTHER, null,
                resultBuffer.getErrorMessage(error)));
    }
}
