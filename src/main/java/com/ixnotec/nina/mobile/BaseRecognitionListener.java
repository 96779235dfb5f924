package com.ixnotec.nina.mobile;

import strings.NativeReporter;

/**
 * Base listener for toolkit recognition sessions. It logs each event with a session prefix and
 * leaves the other callbacks as optional hooks for subclasses.
 */
abstract class BaseRecognitionListener implements com.ixnotec.dragon.toolkit.b.n.a_2 {

    protected String tag;
    protected String sessionName;
    private final long sessionId;
    protected JsonReader2 recognizerState;
    protected RequestFactory resultBuffer;

    @Override
    public void a(String s) {
        //this is made available as a hook method
    }

    @Override
    public void a(com.ixnotec.dragon.toolkit.b.n session) {
        NinaLog.logDebug(tag, getLogPrefix() + NativeReporter.getString(975));
    }

    @Override
    public void a(com.ixnotec.dragon.toolkit.b.n session, com.ixnotec.dragon.toolkit.b.o error) {
        // Errors from the toolkit are always reported with reportEmptyError set to true.
        reportError(session, error, true);
    }

    void reportError(com.ixnotec.dragon.toolkit.b.n session, com.ixnotec.dragon.toolkit.b.o content, boolean reportEmptyError) {
        // b() == 0 is logged only at info level.
        if (content.b() == 0) {
            NinaLog.logInfo(tag, getLogPrefix() + NativeReporter.getString(976));
        } else if (reportEmptyError || 2 != content.b()) {
            NinaLog.logError(tag, getLogPrefix() + NativeReporter.getString(977)
                                  + resultBuffer.getErrorMessage(content)
                                  + NativeReporter.getString(978) + content.b() + NativeReporter.getString(979) + content.f()
                                  + NativeReporter.getString(980) + content.c() + NativeReporter.getString(980) + content.d() + NativeReporter.getString(980) + content.e()
                                  + NativeReporter.getString(981));
        }
    }

    @Override
    public void a(com.ixnotec.dragon.toolkit.b.n session, com.ixnotec.dragon.toolkit.b.p result, boolean isFinalObject) {
        NinaLog.logDebug(tag, getLogPrefix() + NativeReporter.getString(982) + isFinalObject);
        com.ixnotec.dragon.toolkit.c.a_2 jsonResult = result.c();
        // The JSON body is logged only when c() returns one.
        if (jsonResult != null) {
            NinaLog.logLeveled(NinaLogLevel.VERBOSE, tag, getLogPrefix() +
                                                          NativeReporter.getString(983) +
                                                          jsonResult.toString());
        }
    }

    @Override
    public void b(com.ixnotec.dragon.toolkit.b.n session) {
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
