package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.Result2;
import com.ixnotec.nina.mobile.listeners.Connect;
import com.ixnotec.nina.mobile.listeners.ConnectError;

/**
 * Settles a connect request: the server's final result connects it, an error fails it. The name
 * that the server gives the session is kept as the session token.
 */
class ConnectResponseHandler extends BaseRecognitionListener {
    private final DeferredObject<Connect, ConnectError, Object> deferred;

    ConnectResponseHandler(DeferredObject<Connect, ConnectError, Object> deferred) {
        super(deferred.getId(), ConnectResponseHandler.class.getSimpleName(), VocabularyManager.getLogTag());
        this.deferred = deferred;
    }

    @Override
    public void onMessage(String sessionName) {
        NinaMobileController.getInstance().getDialogState().setSessionToken(sessionName);
    }

    @Override
    public void onResult(NetworkSession session, Result2 result, boolean isFinalObject) {
        super.onResult(session, result, isFinalObject);
        if (result.isFinal()) {
            deferred.resolve(new Connect(deferred.getId()));
        }
    }

    @Override
    public void onError(NetworkSession session, Parameter2 error) {
        super.onError(session, error);
        deferred.reject(new ConnectError(deferred.getId(), ConnectError.Reason.OTHER, null,
                resultBuffer.getErrorMessage(error)));
    }
}
