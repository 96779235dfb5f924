package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.sdk.core.common.transport.data.AudioException;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/**
 * Sends the data of a request to the server.
 */
interface Transport {
    /**
     * Cancels the session.
     */

	void cancel();

    /**
     * Sends the specified parameter.
     * 
     * @param tag of the parameter
     * @param value to be sent
     * @throws SpeechException speech error
     * @throws ConnectionException connection error
     */
    void sendParameter(String tag, String value) throws SpeechException, ConnectionException;

    /**
     * Sends audio to the server.
     * 
     * @param mimeType to be sent
     * @param audioChunk audio to be sent
     * @param finalAudio whether this is the last chunk
     * @throws SpeechException speech error
     * @throws ConnectionException connection error
     * @throws AudioException audio error
     */
    void sendAudio(final String mimeType, final AudioChunk audioChunk, final boolean finalAudio)
            throws SpeechException, ConnectionException, AudioException;

    /**
     * Sends text.
     * 
     * @param text
     * @throws SpeechException
     * @throws ConnectionException
     */
    void sendText(final String text) throws SpeechException, ConnectionException;

    /**
     * Send a command.
     * 
     * @param command
     * @param message
     * @throws SpeechException
     * @throws ConnectionException
     */
    void sendCommand(final String command, final JsonObject2 message) throws SpeechException, ConnectionException;

    /**
     * Send a command with a timeout.
     * 
     * @param commandTag
     * @param message
     * @param timeout
     */
    void sendCommandWithTimeout(String commandTag, JsonObject2 message, int timeout);

    /**
     * Send a command and set a callback listener to get the results.
     * 
     * @param commandTag
     * @param message
     * @param listener
     * @throws SpeechException
     * @throws ConnectionException
     */
    void sendCommandWithListener(String commandTag, JsonObject2 message, ResponseCallback listener)
            throws SpeechException, ConnectionException;

    /**
     * Finishes the session.
     * 
     * @throws SpeechException
     * @throws ConnectionException
     */
    void finish() throws SpeechException, ConnectionException;
}
