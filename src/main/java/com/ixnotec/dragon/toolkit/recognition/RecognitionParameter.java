package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.sdk.core.common.transport.data.AudioException;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/**
 * Something a request sends after its command: a named value, a payload or an audio stream. It
 * sends itself over the request's transport.
 */
public abstract class RecognitionParameter {
    final String name;

    protected RecognitionParameter(String name) {
        this.name = name;
    }

    abstract void sendTo(Transport transport) throws SpeechException, ConnectionException, AudioException;

    /** Whether the parameter is only done once a later condition is met (see ConditionalTask). */
    boolean isConditional() {
        return false;
    }
}
