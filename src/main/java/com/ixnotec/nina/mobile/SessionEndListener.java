package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.Result2;

import strings.NativeReporter;

/**
 * Listens for the end of the Recognition Session whether was aborted early or finished successfully.
 */
class SessionEndListener extends BaseRecognitionListener {
    /**
     * Disconnects the connection when the session ends, whether through a result that ends it or
     * through any error.
     */
    private static final String TAG = SystemInfo2.withDebugPrefix(NativeReporter.getString(968));
    private NinaMobileConnection session;

    /**
     * Ends the session when the server responds with a successful result.
     *
     * @param recognitionId for logging.
     * @param result        Json data.
     * @param isFinalObject whether this is the final result.
     */
    @Override
    public void onResult(NetworkSession recognitionId, Result2 result, boolean isFinalObject) {
        super.onResult(recognitionId, result, isFinalObject);
        // The decision comes from result.isFinal(), not from isFinalObject. Other results leave the
        // connection open.
        if (result.isFinal()) {
            endSession();
        }
    }

    /**
     * When the network session fails, close our listening logic.
     *
     * @param recognitionId for logging.
     * @param error         sent by server.
     */
    @Override
    public void onError(NetworkSession recognitionId, Parameter2 error) {
        // The base class logs first, and every error then disconnects, including one with code 0.
        super.onError(recognitionId, error);
        endSession();
    }

    /**
     * Constructor to set up the session management for when the session is finally ready.
     *
     * @param sessionId the Mobile controller session id for logging.
     * @param session   the connection to close when the session ends.
     */
    SessionEndListener(long sessionId, NinaMobileConnection session) {
        super(sessionId, NativeReporter.getString(969), TAG);
        this.session = session;
    }

    /**
     * Closes the connection. This method may be overridden.
     */
    void endSession() {
        // Subclasses can override this to change what ending the session does.
        session.disconnect();
    }

}
