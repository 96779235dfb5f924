package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.Result2;

import strings.NativeReporter;

/**
 * Base listener for toolkit recognition sessions. It logs each event with a session prefix and
 * leaves the other callbacks as optional hooks for subclasses.
 */
abstract class BaseRecognitionListener implements NetworkSession.HostListener {

    protected String tag;
    protected String sessionName;
    private final long sessionId;
    protected JsonReader2 recognizerState;
    protected RequestFactory resultBuffer;

    @Override
    public void onMessage(String s) {
        //this is made available as a hook method
    }

    @Override
    public void onReady(NetworkSession session) {
        NinaLog.logDebug(tag, getLogPrefix() + NativeReporter.getString(975));
    }

    @Override
    public void onError(NetworkSession session, Parameter2 error) {
        // Errors from the toolkit are always reported with reportEmptyError set to true.
        reportError(session, error, true);
    }

    void reportError(NetworkSession session, Parameter2 content, boolean reportEmptyError) {
        // getRequestId() == 0 is logged only at info level.
        if (content.getRequestId() == 0) {
            NinaLog.logInfo(tag, getLogPrefix() + NativeReporter.getString(976));
        } else if (reportEmptyError || 2 != content.getRequestId()) {
            NinaLog.logError(tag, getLogPrefix() + NativeReporter.getString(977)
                                  + resultBuffer.getErrorMessage(content)
                                  + NativeReporter.getString(978) + content.getRequestId() + NativeReporter.getString(979) + content.getFormat()
                                  + NativeReporter.getString(980) + content.getType() + NativeReporter.getString(980) + content.getValue() + NativeReporter.getString(980) + content.getName()
                                  + NativeReporter.getString(981));
        }
    }

    @Override
    public void onResult(NetworkSession session, Result2 result, boolean isFinalObject) {
        NinaLog.logDebug(tag, getLogPrefix() + NativeReporter.getString(982) + isFinalObject);
        JsonValue jsonResult = result.getResults();
        // The JSON body is logged only when getResults() returns one.
        if (jsonResult != null) {
            NinaLog.logLeveled(NinaLogLevel.VERBOSE, tag, getLogPrefix() +
                                                          NativeReporter.getString(983) +
                                                          jsonResult.toString());
        }
    }

    @Override
    public void onFinished(NetworkSession session) {
        //this is made available as an optional hook method
    }

    /**
     * Prefixes log messages with the session name and ID.
     *
     * @return the prefix for log messages.
     */
    protected String getLogPrefix() {
        // Combines sessionName and sessionId so log lines from different sessions can be told
        // apart.
        return sessionName + NativeReporter.getString(973) + sessionId + NativeReporter.getString(974);
    }

    /**
     * Constructor to initialize this listener.
     *
     * @param sessionId   the session id for logging.
     * @param sessionName the session name for logging.
     * @param tag         for logging.
     */
    public BaseRecognitionListener(long sessionId, String sessionName, String tag) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.tag = tag;
        recognizerState = new JsonReader2();
        resultBuffer = new RequestFactory();
    }
}
