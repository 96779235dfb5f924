package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/** A command with its parameters, sent after the request's own command. */
public class NamedRequest extends RecognitionPayload {
    private final JsonObject2 params;

    public NamedRequest(String command, JsonObject2 params) {
        super(command);
        this.params = params;
    }

    @Override
    void sendTo(Transport transport) throws SpeechException, ConnectionException {
        transport.sendCommand(name, params);
    }
}
