package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;

import java.util.ArrayList;
import java.util.List;

/**
 * One request to the server: a command with its parameters, then what is added to it until it is
 * completed. A scheduler hands it a transport when its turn comes; its state (waiting, streaming,
 * sending the conditional parameters, completed) does the sending and tells the listener.
 */
public class NetworkSession {

    /** Told what becomes of a request. */
    public interface HostListener {
        /** The request got its turn; parameters added from now on go out as they come. */
        void onReady(NetworkSession session);

        /** The command and the parameters known so far were committed. */
        void onFinished(NetworkSession session);

        /** The server named the session. */
        void onMessage(String message);

        void onResult(NetworkSession session, Result2 result, boolean success);

        /** The request ended without a result; an error whose request id is 0 is a plain close. */
        void onError(NetworkSession session, Parameter2 error);
    }

    /** Told once the request is over, whatever ended it. */
    public interface SessionCallback {
        void onFinished(NetworkSession session);
    }

    private final String name;
    private final JsonObject2 params;
    private final HostListener listener;
    private final boolean streaming;
    private final int timeout;
    private final List<RecognitionParameter> parameters = new ArrayList<RecognitionParameter>();
    private int priority;
    private boolean ended;
    private String sessionId;
    private SessionCallback callback;
    private TaskState state;

    /** A request that may start only once it is completed. */
    public NetworkSession(String name, JsonObject2 params, HostListener listener, int timeout) {
        this(name, params, listener, 1, false, timeout);
    }

    /**
     * @param streaming whether the request may start before it is completed, its parameters then
     *                  following as they are added
     */
    public NetworkSession(String name, JsonObject2 params, HostListener listener, int priority,
            boolean streaming, int timeout) {
        this.name = name;
        this.params = params;
        this.listener = listener;
        this.priority = priority;
        this.streaming = streaming;
        this.timeout = timeout;
        this.state = new ForwardState(this);
    }

    public String getName() {
        return name;
    }

    public JsonObject2 getParams() {
        return params;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The session name that the server gave, or null before it gave one. */
    public String getTag() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    HostListener getListener() {
        return listener;
    }

    List<RecognitionParameter> getParameters() {
        return parameters;
    }

    SessionCallback getSessionCallback() {
        return callback;
    }

    void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    TaskState getState() {
        return state;
    }

    /** The previous state stops before the next one starts. */
    void setState(TaskState next) {
        TaskState previous = state;
        state = next;
        previous.stop();
        next.start();
    }

    boolean canStart() {
        return streaming || ended;
    }

    boolean isEnded() {
        return ended;
    }

    /** The request's turn has come: it sends over this transport from now on. */
    void setTransport(Transport transport) {
        state.attach(transport);
    }

    /** Adds a parameter; once the request is streaming it goes out at once. */
    public void add(RecognitionParameter parameter) {
        parameters.add(parameter);
        state.enqueue(parameter);
    }

    /** Nothing more is added: the request is committed as soon as it runs. */
    public void complete() {
        if (!ended) {
            ended = true;
            state.finish();
        }
    }

    void deliverResult(Result2 result, boolean success) {
        listener.onResult(this, result, success);
    }

    /** Ends the request without telling the listener; the transport, if any, is cancelled. */
    public void cancel() {
        if (!(state instanceof CompletionState)) {
            setState(new CompletionState(state.session, this));
        }
    }
}
