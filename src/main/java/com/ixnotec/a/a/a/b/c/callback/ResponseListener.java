package com.ixnotec.a.a.a.b.c.callback;

import java.util.List;

/**
 * This interface includes the methods to receive response notifications during the processing of a response in the
 * Client Framework.
 * 
 * The ResponseListener is passed to {@link RequestFactory#createRequest}, along with the other elements required to
 * make a request.
 * 
 * @see com.ixnotec.a.a.a.b.c.callback.RequestFactory
 * @see com.ixnotec.a.a.a.b.c.callback.ResponseHandler
 */
public interface ResponseListener {
    /**
     * Receives a text result.
     * 
     * @param transcription The text
     */
    void onText(String transcription);

    /**
     * Receives a result code.
     * 
     * @param errorCode The result code
     */
    void onCode(short errorCode);

    /**
     * Receives result data together with a list of results.
     * 
     * @param data                 The received bytes
     * @param recoResultsContainer the list of results
     */
    void onBytes(byte[] data, final List recoResultsContainer);

    /**
     * Receives a processing state code.
     * 
     * @param statusCode the status code
     */
    void onState(short statusCode);

    /**
     * Called when processing has finished.
     */
    void onFinish();

}
