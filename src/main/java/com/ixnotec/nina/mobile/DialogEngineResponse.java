package com.ixnotec.nina.mobile;

import org.json.JSONObject;

/**
 * The dialog engine's answer to a request. It carries the same event variables as the connect
 * response (dialog id, user id, timeout and the open-dictation flag), read the same way.
 */
public final class DialogEngineResponse {
    /** Where the request came from; set by the client once the response is read. */
    public InputSource inputSource;

    private final DialogEngineClient.ConnectResponse variables;

    /**
     * @throws IllegalArgumentException when the timeout is not a number
     */
    public DialogEngineResponse(JSONObject json) {
        this.variables = new DialogEngineClient.ConnectResponse(json);
        getTimeout();
    }

    public String getDialogId() {
        return variables.getDialogId();
    }

    public String getUserId() {
        return variables.getUserId();
    }

    /** The server's timeout in seconds; 0 when it sent none. */
    public int getTimeout() {
        String timeout = variables.getTimeout();
        return null == timeout ? 0 : Integer.parseInt(timeout.trim());
    }

    public boolean isNextRecognitionOpenDictation() {
        return Boolean.parseBoolean(variables.getExtraValue());
    }
}
