package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.nina.mobile.listeners.Interpretation;
import com.ixnotec.nina.mobile.listeners.InterpretationError;

/**
 * Turns what the recognition server sends into the interpretation of a request: the text of a
 * result is the string under the handler's result key; a final result settles the request, and an
 * error that ends the session without one rejects it.
 */
final class ResultHandler {
    private final DeferredObject<Interpretation, InterpretationError, Object> listener;
    private final String resultKey;
    private final InputSource inputSource;

    ResultHandler(DeferredObject<Interpretation, InterpretationError, Object> listener, String resultKey,
            InputSource inputSource) {
        this.listener = listener;
        this.resultKey = resultKey;
        this.inputSource = inputSource;
    }

    /** The recognized text of the parameters, or null when they hold none. */
    RecognitionResult parseResult(boolean isFinal, JsonValue.JsonObject2 params) {
        JsonValue text = params == null ? null : params.get(resultKey);
        if (!(text instanceof JsonValue.JsonString)) {
            return null;
        }
        return new RecognitionResult(listener.getId(), ((JsonValue.JsonString) text).value);
    }

    /** Resolves the request with the final result; a result without text counts as no speech. */
    void sendResult(JsonValue.JsonObject2 params) {
        RecognitionResult result = parseResult(true, params);
        if (result == null) {
            listener.resolve(new Interpretation(listener.getId(), inputSource,
                    Interpretation.ResultStatus.SPEECH_NOT_DETECTED));
        } else {
            listener.resolve(new Interpretation(listener.getId(), inputSource,
                    Interpretation.ResultStatus.SUCCESS, result, null, null));
        }
    }

    /** The session ended: with result parameters they settle the request, else the error rejects it. */
    void handleResponse(JsonValue.JsonObject2 params, Parameter2 error) {
        if (params != null) {
            sendResult(params);
            return;
        }
        String message = error == null ? null : new RequestFactory().getErrorMessage(error);
        listener.reject(new InterpretationError(listener.getId(), InterpretationError.Reason.INTERPRETATION_ERROR,
                null, message));
    }
}
