package com.ixnotec.nina.mobile;

import static strings.NativeReporter.decode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog engine's answer to a request. It carries the same event variables as the connect
 * response (dialog id, user id, timeout and the open-dictation flag), named by the same keys.
 */
public final class DialogEngineResponse {
    /** Where the request came from; set by the client once the response is read. */
    public InputSource inputSource;

    private String dialogId;
    private String userId;
    private final int timeout;
    private String openDictation;

    /**
     * @throws IllegalArgumentException when an event is malformed or the timeout is not a number
     */
    public DialogEngineResponse(JSONObject json) {
        String timeoutValue = null;
        JSONArray events = decode(1283).equals(json.optString(decode(1282)))
                ? json.optJSONArray(decode(1286)) : null;
        try {
            for (int i = 0; null != events && i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                String name = event.getString(decode(1291));
                String value = event.getString(decode(1292));
                if (decode(1293).equals(name)) {
                    dialogId = value;
                } else if (decode(1294).equals(name)) {
                    userId = value;
                } else if (decode(1295).equals(name)) {
                    timeoutValue = value;
                } else if (decode(1296).equals(name)) {
                    openDictation = value;
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        timeout = null == timeoutValue ? 0 : Integer.parseInt(timeoutValue.trim());
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getUserId() {
        return userId;
    }

    /** The server's timeout in seconds; 0 when it sent none. */
    public int getTimeout() {
        return timeout;
    }

    public boolean isNextRecognitionOpenDictation() {
        return Boolean.parseBoolean(openDictation);
    }
}
