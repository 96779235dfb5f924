/*
 * Base state of the recognition state machine. schedule swaps the host's current state, and the
 * hook methods do nothing unless a subclass overrides them. The send methods wrap library events
 * into Parameter2 reports with a type: 1 for events and codes, 2 for results, 3 for errors and 4
 * for parameter failures. These reports are posted to the Handler. A report reaches the host only
 * when the state was built with usesHost, and in that case the host is first moved to
 * CompletionState.
 */
package com.ixnotec.dragon.toolkit.recognition;

import android.os.Handler;

import com.ixnotec.sdk.client.core.api.network.session.PartialText;

abstract class TaskState {
    protected final NetworkSession host;
    private final Handler handler;
    protected final Transport session;
    private boolean active;
    private final boolean persistent;
    private final boolean notifiesHost;

    void handleEvent(PartialText partialResult) {
    }

    void enqueue(RecognitionParameter parameter) {
    }

    void stop() {
        this.active = false;
    }

    void attach(Transport session) {
    }

    void finish() {
    }

    final void sendEvent(short id) {
        this.post(new Parameter2(this.host, 1, id));
    }

    void start() {
        this.active = true;
    }

    final void logMessage(String message) {
        this.host.getListener().onMessage(message);
    }

    /**
     * Error code 10 maps to type 5 and every other code to type 1.
     */
    final void sendCode(short error_code) {
        int eid;
        if (error_code != 10) {
            eid = 1;
        } else {
            eid = 5;
        }
        this.post(new Parameter2(this.host, eid, 268369920));
    }

    final void sendError(int errType, String errCode) {
        this.post(new Parameter2(this.host, 3, errCode, null, null, errType));
    }


    final void sendResult(String resultText, String query) {
        this.post(new Parameter2(this.host, 2, null, query, resultText, 0));
    }

    /**
     * Runs on the Looper of the thread that built this state. When notifiesHost is false the event
     * is dropped. Otherwise the host moves to CompletionState first and then receives onError.
     */
    final void post(final Parameter2 event) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (notifiesHost) {
                    schedule(new CompletionState(session, host));
                    host.getListener().onError(host, event);
                }
            }
        });
    }

    protected final void schedule(TaskState state) {
        this.host.setState(state);
    }

    /**
     * usesHost decides whether posted events reach the host. The Handler requires a Looper on the
     * constructing thread.
     */
    TaskState(Transport sessionRequest, boolean usesHost, boolean closesSession, NetworkSession context) {
        this.host = context;
        this.notifiesHost = usesHost;
        this.persistent = closesSession;
        this.session = sessionRequest;
        this.handler = new Handler();
    }

    /**
     * By default it declines: the host is switched to CompletionState and given a type-0 error.
     */
    void startSession() {
        this.schedule(new CompletionState(this.session, this.host));
        this.host.getListener().onError(this.host, new Parameter2(this.host, 0));
    }

}
