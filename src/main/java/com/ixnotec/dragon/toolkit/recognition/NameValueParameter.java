package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/** A named text value sent with a request. */
public class NameValueParameter extends RecognitionParameter {
    private final String value;

    public NameValueParameter(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    void sendTo(Transport transport) throws SpeechException, ConnectionException {
        transport.sendParameter(name, value);
    }
}
