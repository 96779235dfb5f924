package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.sdk.core.common.transport.data.AudioException;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/**
 * A parameter that goes on after the command is committed, such as audio that keeps coming; it
 * tells its listener when it is done.
 */
abstract class ConditionalTask extends RecognitionParameter {
    interface ResultListener {
        void onResult(RecognitionParameter param, boolean autoClose);
    }

    ConditionalTask(String name) {
        super(name);
    }

    @Override
    final boolean isConditional() {
        return true;
    }

    /**
     * Sends what is there now.
     *
     * @return true when the task is done; false when it goes on and reports through the listener
     */
    abstract boolean sendConditionally(Transport transport, ResultListener listener)
            throws SpeechException, ConnectionException, AudioException;

    /** Stops sending and lets go of what the task holds. */
    abstract void release();
}
