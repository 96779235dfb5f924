package com.ixnotec.nina.mobile;

import android.os.SystemClock;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.b.recognition.ErrorResult;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionRequest;
import com.ixnotec.dragon.toolkit.b.recognition.ResultEvent;
import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.nina.mobile.listeners.Interpretation;
import com.ixnotec.nina.mobile.listeners.InterpretationError;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.mobile.listeners.RecordingStopped;
import strings.NativeReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The handle for a single recognition session, exposing deferreds to notifications, and
 * methods to cancel.
 */
class RecognitionSession {
    private static final String LOG_TAG = SystemInfo2.withDebugPrefix(NativeReporter.getString(631));

    /**
     * Lifecycle states of the session:
     * <p/>
     * <ul>
     * <li>NOT_STARTED (object created)</li>
     * <li>STARTING (start called, recorder not started yet)</li>
     * <li>LISTENING (recorder started)</li>
     * <li>PROCESSING (end of audio sent to the recognizer)</li>
     * <li>CANCELLING (cancel called while listening or forced)</li>
     * <li>COMPLETED (session finished)</li>
     * </ul>
     */
    enum SessionState {
        NOT_STARTED,
        STARTING,
        LISTENING,
        PROCESSING,
        CANCELLING,
        COMPLETED
    }

    /**
     * Runs startRecording() later on the host handler's thread (queued by start()), so recorder
     * setup never happens inside the caller's start() call.
     */
    static class BeginTask implements Runnable {
        private final RecognitionSession session;

        public BeginTask(RecognitionSession session) {
            this.session = session;
        }

        @Override
        public void run() {
            session.startRecording();
        }
    }

    /**
     * Runs on the single-thread executor, not the handler, because awaitPromptsIdle() can block.
     * It builds the request and then posts the actual audio send back to the handler.
     */
    static class StartTask implements Runnable {
        final RecognitionSession session;
        final RecognitionCallbacks callbacks;
        private RequestFactory buffer = new RequestFactory();
        private final DeferredObject<Interpretation, InterpretationError, Object> listener;

        StartTask(RecognitionSession session, DeferredObject<Interpretation, InterpretationError, Object> listener, RecognitionCallbacks callbacks) {
            this.session = session;
            this.listener = listener;
            this.callbacks = callbacks;
        }

        @Override
        public void run() {
            if (!session.isActive()) {
                NinaLog.logInfo(LOG_TAG, NativeReporter.getString(63157) + listener.getId() + NativeReporter.getString(63158));
                return;
            }
            try{
                NinaMobileController controller = NinaMobileController.getInstance();
                controller.awaitPromptsIdle();
                // Checked again after the wait: a cancel or a result that settled the listener
                // while prompts were playing clears active, and then nothing more may be started.
                if (!session.isActive()) {
                    NinaLog.logInfo(LOG_TAG, NativeReporter.getString(63157) + listener.getId() + NativeReporter.getString(63159));
                    return;
                }

                try {
                    // A recorder failure here resolves the listener as SPEECH_NOT_DETECTED rather
                    // than rejecting it. The resolve also clears active, so later tasks stop.
                    session.prepareRecording();
                } catch (SpeechRecorder.RecorderException e) {
                    // recording could not start, so finish with no speech
                    session.emitNoSpeech();
                    return;
                }

                NinaLog.logDebug(LOG_TAG, NativeReporter.getString(63160));
                VocabularyManager dialog = controller.getDialogState();

                String sessionNamespace;
                JsonValue.JsonObject2 sessionParams;
                String requestNamespace;
                JsonValue.JsonObject2 requestParams;
                // Two request shapes. With retry enabled and no dialog session open, it uses token
                // params plus a vocabulary field. Otherwise it uses session params, default params
                // with the endpoint user id, vocabulary strings only when entries are active, and
                // the streaming flag.
                if (dialog.isRetryEnabled() && !dialog.isSessionActive()) {
                    NinaLog.logDebug(LOG_TAG, NativeReporter.getString(63161));
                    sessionNamespace = NativeReporter.getString(63162);
                    sessionParams = buffer.createTokenParams(listener.getId(), session.language);
                    requestNamespace = NativeReporter.getString(63163);
                    requestParams = buffer.createFieldParams(dialog.buildVocabularyText());
                } else {
                    NinaLog.logDebug(LOG_TAG, NativeReporter.getString(63164));
                    sessionNamespace = NativeReporter.getString(63165);
                    sessionParams = buffer.createSessionParams(listener.getId(), session.language);
                    requestNamespace = NativeReporter.getString(63166);
                    requestParams = buffer.createDefaultParams();
                    buffer.addUserIdParam(requestParams, dialog.getEndpoint());

                    if(dialog.hasActiveEntries()) {
                        buffer.addParamList(requestParams, dialog.getVocabularyStrings());
                    }

                    // Fixed at construction; true only when the version is supported, update
                    // listeners exist and the setting is on.
                    if (session.wordStreamingEnabled) {
                        requestParams.putString(NativeReporter.getString(63167), NativeReporter.getString(63168));
                    }
                }

                final RecognitionRequest request =
                    buffer.createSessionRequest(sessionNamespace, sessionParams, requestNamespace);
                request.addPayload(buffer.createDefaultRequest(requestParams));
                Runnable sendAudioTask = new Runnable() {
                    @Override
                    public void run() {
                        session.sendAudio(listener.getId(), callbacks, request);
                    }
                };

                // Posted to the handler so the recognizer is started on the same thread as
                // BeginTask and CancelTask. sendAudio re-checks isActive when it finally runs.
                session.post2(sendAudioTask);

            } catch (InterruptedException e) {
                // Interrupted while waiting for prompts: finish() first, so the recorder is
                // cancelled, then reject with EXCEPTION.
                final String message = NativeReporter.getString(63169);
                NinaLog.logError(LOG_TAG, message);
                session.finish();
                listener.reject(new InterpretationError(listener.getId(), InterpretationError.Reason.EXCEPTION, e,
                                                        message));
            }
        }
    }

    static class CancelTask implements Runnable {
        final RecognitionSession session;

        CancelTask(RecognitionSession session) {
            this.session = session;
        }

        @Override
        public void run() {
            session.confirmCancel();
        }
    }

    /**
     * Handles the solution response by raising any resulting notifications
     */
    static class RecognitionCallbacks implements com.ixnotec.dragon.toolkit.b.recognition.RecognitionSession.SessionListener {
        final RecognitionSession session;
        private final DeferredObject<Interpretation, InterpretationError, Object> listener;
        private final DeferredObject<RecordingStopped, RecordingError,
            Object> recordingListener;
        private ResultHandler resultHandler;

        public RecognitionCallbacks(DeferredObject<Interpretation, InterpretationError, Object> listener,
                                    DeferredObject<RecordingStopped, RecordingError, Object> recordingListener,
                                    RecognitionSession session) {
            this.listener = listener;
            this.recordingListener = recordingListener;
            this.resultHandler = new ResultHandler(listener, NativeReporter.getString(63129), InputSource.SPEECH);
            this.session = session;
        }

        @Override
        public void onError(ErrorResult errorResult) {
            // Set before awaitStop() so the recorder's done and fail callbacks return early
            // instead of emitting no-speech, rejecting or calling stopListening.
            session.cancelled = true;
            if (session.awaitStop()) {
                // the recorder was stopped, report it
                final RecordingStopped progress =
                    new RecordingStopped(recordingListener.getId());
                recordingListener.resolve(progress);
                try {
                    // The wait is capped at 2000 ms. A timeout or an interrupt is only logged or
                    // ignored, and handling of the error result continues.
                    if (!session.stopLatch.await(2000, TimeUnit.MILLISECONDS)) {
                        NinaLog.logWarning(LOG_TAG,
                                           NinaMobileController.appendSessionId(listener.getId(),
                                                                                NativeReporter.getString(63130)));
                    }
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
            // Only a() == 0 goes to the result handler. Any other value rejects the listener with
            // INTERPRETATION_ERROR.
            if (errorResult.getCode() == 0) {
                resultHandler.handleResponse(null, errorResult.getError());
            } else {
                NinaLog.logError(LOG_TAG, NativeReporter.getString(63131) + errorResult.toJSON());
                listener.reject(new InterpretationError(listener.getId(),
                                                        InterpretationError.Reason.INTERPRETATION_ERROR, null,
                                                        NativeReporter.getString(63132)));
            }
            // Whatever the outcome, the session is finished on the handler once the recorder has
            // ended, or after 1000 ms.
            StopPoller poller = new StopPoller(session);
            session.post2(poller);
        }

        @Override
        public void onMessage(String s) {
            // ignored
        }

        @Override
        public void onResult(ResultEvent resultEvent) {
            boolean isComplete = resultEvent.isComplete();
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(63133) + resultEvent.getText()
                                     + NativeReporter.getString(63134) + isComplete);
            if (isComplete) {
                // finish() sets COMPLETED but leaves active untouched, so the final result below
                // still gets delivered unless the listener already settled.
                session.finish();
            }
            String source = isComplete ? NativeReporter.getString(63135) : NativeReporter.getString(63136);
            // active turns false only once the listener is resolved or rejected, so results
            // arriving after that are dropped.
            if (!session.isActive()) {
                NinaLog.logInfo(LOG_TAG, NativeReporter.getString(63137) + source
                                         + NativeReporter.getString(63138) + listener.getId() + NativeReporter.getString(63139));
                return;
            }

            JsonValue.JsonObject2 params = resultEvent.getParameters();
            if (isComplete) {
                resultHandler.sendResult(params);
            } else {
                // handle partial result
                try {
                    // A partial result that is null or fails to parse is only logged. It never
                    // rejects the listener.
                    RecognitionResult result = resultHandler.parseResult(false, params);
                    if (null != result) {
                        listener.notifyProgress(result);
                    } else {
                        NinaLog.logWarning(LOG_TAG, NativeReporter.getString(63140));
                    }
                } catch (Exception e) {
                    NinaLog.logWarning(LOG_TAG,
                                       NativeReporter.getString(63141) + e.toString());
                    NinaLog.logVerbose(LOG_TAG, NinaLog.getStackTraceText(e));
                }
            }
        }
    }

    /**
     * Polls until the recorder has ended, or gives up once the timer expires, and then finishes the session.
     */
    static class StopPoller implements Runnable {
        RecognitionSession session;
        ElapsedTimer timer;

        public StopPoller(RecognitionSession session) {
            this.session = session;
            this.timer = new ElapsedTimer(1000);
        }

        @Override
        public void run() {
            // start() records only the first call, so the 1000 ms budget counts from the first
            // run, not from each re-post.
            timer.start();
            if (session.isFinished()) {
                session.finish();
                return;
            }
            if (timer.isExpired()) {
                NinaLog.logError(LOG_TAG, NativeReporter.getString(63089));
                session.finish();
            } else {
                // Re-posts itself to the handler and polls again on the next pass.
                session.post2(this);
            }
        }
    }

    /**
     * Simple timer to abstract time and monitor for expiration.
     */
    static class ElapsedTimer {

        private int timeoutMs;
        /**
         * -1 means not started. isExpired() stays false until start() is called.
         */
        private long startedAt = -1;

        public ElapsedTimer(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        public void start() {
            if (startedAt < 0) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        public boolean isExpired() {
            if (startedAt < 0) {
                return false;
            }
            // Strictly greater: started at 5000 with a 1000 ms timeout, it reports expired from
            // 6001 on. elapsedRealtime is monotonic, so wall-clock changes do not affect it.
            return SystemClock.elapsedRealtime() > (startedAt + timeoutMs);
        }
    }


    // threading classes
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    // constants
    final String language;
    /**
     * These values are read once from the settings in the constructor, but the endpointing values
     * are the ones the session is made with. Settings changes during a session do not apply to it.
     */
    final int recordingTimeoutMs;
    final int startOfSpeechTimeoutMs;
    final boolean endpointingEnabled;
    final EndpointingValues endpointingValues;
    final AudioFormat audioSource;
    final boolean wordStreamingEnabled;

    // recognition instance variables
    private final NinaMobileConnection host;
    private DeferredObject<Interpretation, InterpretationError, Object> listener;

    // mutable fields
    private SessionState state = SessionState.NOT_STARTED;
    private com.ixnotec.dragon.toolkit.b.recognition.RecognitionSession recognizer;
    private SpeechRecorder recorder;

    /**
     * Latch counted down inside the speech recorder listener when it finishes. This is used
     * when canceling to ensure finish callbacks have been called before raising cancel error.
     */
    CountDownLatch stopLatch = new CountDownLatch(1);

    /**
     * Flag to indicate session was cancelled so listeners know to not do
     * anything meaningful.
     */
    volatile boolean cancelled = false;
    /**
     * True from construction until the listener is resolved or rejected. finish() does not clear
     * it.
     */
    private boolean active;

    /**
     * Exposes the deferred for notification.
     *
     * @return the deferred for notification.
     */
    DeferredObject<Interpretation, InterpretationError, Object> getListener() {
        return listener;
    }

    /**
     * Sets the current session lifecycle state.
     *
     * @param newState The new state.
     */
    private void setState(SessionState newState) {
        state = newState;
    }

    /**
     * Creates the listener to respond to recorder events and forward them to the
     * interpretation deferred.
     *
     * @return the deferred for recorder events.
     */
    private DeferredObject<RecordingStopped, RecordingError,
        Object> createRecordingListener(final DeferredObject<Interpretation, InterpretationError, Object> interpretationListener) {

        // The recording deferred shares the interpretation listener's id. Its callbacks count down
        // stopLatch, which cancel() and the error callback wait on.
        NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(632));

        final DeferredObject<RecordingStopped, RecordingError,
            Object> recordingListener =
            new DeferredObject<RecordingStopped, RecordingError,
                Object>(interpretationListener.getId());

        recordingListener.addProgressCallback(new ResultListener<Object>() {
            @Override
            public void onResult(Object progress) {
                NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63836));
                interpretationListener.notifyProgress(progress);
            }
        });
        recordingListener.addFailCallback(new ResultListener<RecordingError>() {
            @Override
            public void onResult(RecordingError result) {
                NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63846));
                // Counted down before the cancelled check so a waiter in cancel() is released on
                // every path.
                stopLatch.countDown();
                if (cancelled) {
                    NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63847));
                    return;
                }
                interpretationListener.reject(new InterpretationError(interpretationListener.getId(),
                                                                      InterpretationError.Reason.RECORD_ERROR,
                                                                      null, result.message));
            }
        });
        recordingListener.addDoneCallback(new ResultListener<RecordingStopped>() {
            @Override
            public void onResult(RecordingStopped result) {
                NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63837));
                interpretationListener.notifyProgress(result);
                // The cancelled path must return before calling any synchronized method. cancel()
                // holds the session lock while it waits on this latch.
                stopLatch.countDown();
                if (cancelled) {
                    // If the recording was cancelled, nothing more is done here
                    NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63838));
                    return;
                }
                // With endpointing on, a recording that ended before hasSpeechStarted() means no
                // speech. The listener is resolved as no-speech before cancel(true) issues its
                // CANCELLED rejection.
                if (endpointingEnabled && !isRecordingActive()) {
                    // detection failed
                    NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63839));
                    emitNoSpeech();
                    cancel(true);
                } else {
                    NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(63840));
                    stopListening();
                }
            }
        });
        return recordingListener;
    }

    /**
     * Cancels the session. Before listening the session is rejected right away; while listening,
     * or when forced, the recorder is stopped and the recognizer is cancelled afterwards.
     *
     * @param force cancel even if the session is no longer listening.
     * @return false if the session is in a state that cannot be cancelled, true otherwise.
     */
    public synchronized boolean cancel(boolean force) {
        NinaLog.logInfo(LOG_TAG, NativeReporter.getString(640));
        // Repeated cancels are no-ops and still report true.
        if (state == SessionState.COMPLETED || state == SessionState.CANCELLING) {
            // already complete or cancelling
            return true;
        }
        // Nothing is recording yet, so reject and complete at once. The cleared active flag makes
        // the queued startRecording() return early.
        if (state == SessionState.NOT_STARTED || state == SessionState.STARTING) {
            // not recording yet, so reject right away
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(646));
            listener.reject(new InterpretationError(listener.getId(),
                                                    InterpretationError.Reason.CANCELLED, null,
                                                    NativeReporter.getString(647)));
            setState(SessionState.COMPLETED);
            return true;

        } else if (state == SessionState.LISTENING || force) {
            String stateString = NativeReporter.getString(642);
            if (state != SessionState.LISTENING) {
                stateString += NativeReporter.getString(643);
            }
            NinaLog.logInfo(LOG_TAG, stateString);

            // CANCELLING must be set before awaitStop(), because only LISTENING and CANCELLING
            // take its recorder-stop branch. cancelled makes the recorder callbacks skip normal
            // handling.
            setState(SessionState.CANCELLING);
            cancelled = true;
            // Blocks for up to 2000 ms while holding the session lock, so recorder callbacks have
            // counted down before CANCELLED is raised.
            if (awaitStop()) {
                try {
                    // block to wait for the recorder callbacks before rejecting
                    if (!stopLatch.await(2000, TimeUnit.MILLISECONDS)) {
                        NinaLog.logWarning(LOG_TAG,
                                           NinaMobileController.appendSessionId(listener.getId(), NativeReporter.getString(644)));
                    }
                } catch (InterruptedException e) {
                    // do nothing - callback was not called
                }
            }
            listener.reject(new InterpretationError(listener.getId(),
                                                    InterpretationError.Reason.CANCELLED, null,
                                                    NativeReporter.getString(645)));
            // cancel the recognizer on the handler thread
            post2(new CancelTask(this));
            return true;

        } else {
            // cancel is refused in the other states
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(641) + state);
        }
        return false;
    }

    /**
     * All handler-thread work for the session goes through the host connection's handler.
     */
    void post2(Runnable runnable) {
        host.getHandler().post(runnable);
    }

    /**
     * Starts the recognizer with the request, the recorder's audio and the callbacks.
     */
    synchronized void sendAudio(long id, RecognitionCallbacks callbacks, RecognitionRequest request) {
        // The listener may have settled between posting and running, for example by a cancel, so
        // the send is skipped then.
        if (!isActive()) {
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(634) + listener.getId() + NativeReporter.getString(635));
            return;
        }
        NinaLog.logDebug(LOG_TAG, NativeReporter.getString(636) + id + NativeReporter.getString(637));
        AudioStream<AudioChunk> audioSource = recorder.getAudioSource();
        NinaLog.logDebug(LOG_TAG, NativeReporter.getString(638) + id + NativeReporter.getString(639));

        recognizer.start(request, audioSource, callbacks);
    }

    /**
     * Settings are read once here. Both the done and fail callbacks clear active, which gates
     * every later task.
     */
    public RecognitionSession(NinaMobileConnection host,
                              DeferredObject<Interpretation, InterpretationError, Object> listener,
                              EndpointingValues endpointingValues) {
        this.host = host;
        this.listener = listener;

        NinaMobileController controller = NinaMobileController.getInstance();
        NinaSettings settings = controller.getNinaSettings();
        this.language = settings.getDictationLanguage();
        this.recordingTimeoutMs = settings.getRecognitionRecorderTimeoutMS();
        this.startOfSpeechTimeoutMs = settings.getRecognitionStartOfSpeechTimeoutMS();
        this.endpointingEnabled = settings.isRecognitionEndpointingEnabled();
        this.endpointingValues = endpointingValues;
        this.audioSource = host.getInputCodec();
        VocabularyManager dialog = controller.getDialogState();
        Observer observer = controller.getObserver();
        boolean versionSupported = dialog.isVersionSupported();
        boolean hasListeners = observer.hasRecognitionUpdateListeners();
        boolean streamingSetting = settings.getWordStreamingEnabled();
        // Word streaming needs all three: version support, registered update listeners and the
        // setting.
        this.wordStreamingEnabled =
            versionSupported && hasListeners &&
            streamingSetting;
        this.active = true;
        listener.addFailCallback(new ErrorListener());
        listener.addDoneCallback(new InterpretationListener2());
    }

    /**
     * This resolves rather than rejects, and the resolution also clears active.
     */
    private void emitNoSpeech() {
        NinaLog.logVerbose(LOG_TAG, NativeReporter.getString(633) + listener.getState());
        Interpretation noSpeechResult =
            new Interpretation(listener.getId(), InputSource.SPEECH,
                               Interpretation.ResultStatus.SPEECH_NOT_DETECTED);
        listener.resolve(noSpeechResult);
    }

    /**
     * Used to determine the state of the recorder.
     *
     * @return true if recording has ended or if the recorder was never created, false otherwise.
     */
    synchronized boolean isFinished() {
        // True when no recorder exists, including after finish() has cleared it, so StopPoller
        // then ends on its first pass.
        return recorder == null || recorder.hasEnded();
    }


    /**
     * A session can be started only once. Any state other than NOT_STARTED throws
     * IllegalStateException.
     */
    public synchronized void start() {
        if (state != SessionState.NOT_STARTED) {
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(648) + state +
                                     NativeReporter.getString(649));
            throw new IllegalStateException(NativeReporter.getString(650));
        }
        setState(SessionState.STARTING);
        post2(new BeginTask(this));
    }

    /**
     * Starts the recorder and, once it runs, hands the request setup to the executor.
     */
    synchronized void startRecording() {
        // Skipped when a cancel already settled the listener while BeginTask was queued.
        if (!isActive()) {
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(651) + listener.getId() + NativeReporter.getString(652));
            return;
        }
        if (state != SessionState.STARTING) {
            // can only start from the STARTING state
            NinaLog.logError(LOG_TAG, NativeReporter.getString(654) + listener.getId() +
                                      NativeReporter.getString(655) + state + NativeReporter.getString(656));
        } else {
            // Get ready to start listening.
            endpointingValues.reset();

            recognizer = host.getCallbackAdapter();
            DeferredObject<RecordingStopped, RecordingError,
                Object> recordingListener = createRecordingListener(listener);
            recorder = host.createRecorder(recordingListener, audioSource, null, false, recordingTimeoutMs,
                                           startOfSpeechTimeoutMs, endpointingEnabled, endpointingValues);
            final RecognitionCallbacks callbacks = new RecognitionCallbacks(listener, recordingListener, this);
            // Blocks on the handler thread under the session lock until the recorder reports
            // whether it started.
            boolean success = recorder.startAndWait();
            if (success) {
                // LISTENING is set before the StartTask is submitted, so a cancel from then on
                // stops the recorder rather than rejecting at once.
                setState(SessionState.LISTENING);
                StartTask task = new StartTask(this, listener, callbacks);
                executor.submit(task);
            } else {
                final String error = NativeReporter.getString(653);
                NinaLog.logError(LOG_TAG, error);
                // finish() cancels the recorder before the rejection is raised.
                finish();
                listener.reject(new InterpretationError(listener.getId(),
                                                        InterpretationError.Reason.OTHER,
                                                        null, error));
            }
        }
    }

    /**
     * Closes out the session: marks it completed, drops the recognizer and cancels the recorder.
     */
    synchronized void finish() {
        // Does not settle the listener or clear active; callers that end the session in error
        // reject it themselves.
        setState(SessionState.COMPLETED);
        recognizer = null;
        if (recorder != null) {
            recorder.cancel();
            recorder = null;
        }
    }

    /**
     * Ends the audio sent to the recognizer and advances to the processing state.
     */
    public synchronized void stopListening() {
        // Only from LISTENING with an active listener. The recorder's done callback calls this
        // when speech was found or endpointing is off.
        if (state == SessionState.LISTENING) {
            if (isActive()) {
                NinaLog.logDebug(LOG_TAG, NativeReporter.getString(657));
                try {
                    recognizer.endAudio();
                    setState(SessionState.PROCESSING);
                } catch (IllegalStateException e) {
                    // the recognizer did not accept the end of audio, complete with no speech
                    NinaLog.logInfo(LOG_TAG, NativeReporter.getString(658) + e.getMessage());
                    emitNoSpeech();
                    setState(SessionState.COMPLETED);
                }
            } else {
                NinaLog.logWarning(LOG_TAG, NativeReporter.getString(659) + listener.getId());
            }
        } else {
            NinaLog.logWarning(LOG_TAG, NativeReporter.getString(660) + state +
                                        NativeReporter.getString(661) + listener.getId());
        }
    }

    /**
     * Stops the recorder while listening or cancelling. Before listening, completes the
     * session with no speech.
     *
     * @return the recorder's result of stopping, false if the recorder was not stopped.
     */
    public synchronized boolean awaitStop() {
        NinaLog.logDebug(LOG_TAG, NativeReporter.getString(662));
        // Only this branch can return true, and it passes through whatever stopRecording()
        // reports. With no recorder it returns false.
        if (state == SessionState.LISTENING || state == SessionState.CANCELLING) {
            if (recorder != null) {
                NinaLog.logDebug(LOG_TAG, NativeReporter.getString(666) + listener.getId());
                return recorder.stopRecording();
            }
        } else if (state == SessionState.NOT_STARTED || state == SessionState.STARTING) {
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(665) + listener.getId());
            emitNoSpeech();
            setState(SessionState.COMPLETED);
        } else {
            NinaLog.logInfo(LOG_TAG, NativeReporter.getString(663) + state +
                                     NativeReporter.getString(664) + listener.getId());
        }
        return false;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Cancels the recognizer if the session is cancelling.
     */
    synchronized void confirmCancel() {
        NinaLog.logDebug(LOG_TAG, NativeReporter.getString(667));
        // finish() sets COMPLETED and clears the recognizer, so this check also keeps cancel() off a
        // cleared recognizer.
        if (state == SessionState.CANCELLING) {
            recognizer.cancel();
        } else {
            NinaLog.logWarning(LOG_TAG, NativeReporter.getString(668) + state +
                                        NativeReporter.getString(669));
        }
    }

    /**
     * Checks if speech has been recorded.
     *
     * @return false if speech has not been recorded, true otherwise.
     */
    public synchronized boolean isRecordingActive() {
        // False when there is no recorder, so the done callback treats a missing recorder as no
        // speech.
        return recorder != null
               && recorder.hasSpeechStarted();
    }

    /**
     * Prepares the underlying audio recording.
     *
     * @throws SpeechRecorder.RecorderException if the recording cannot start
     */
    public synchronized void prepareRecording() throws SpeechRecorder.RecorderException {
        // Does nothing when the recorder was never created or finish() has already cleared it.
        if (null != recorder) {
            recorder.startRecording();
        }
    }

    /**
     * Any rejection, including CANCELLED, marks the session inactive.
     */
    class ErrorListener implements ResultListener<InterpretationError> {
        @Override
        public void onResult(InterpretationError result) {
            active = false;
        }
    }

    /**
     * Any resolution, including no-speech, marks the session inactive.
     */
    class InterpretationListener2 implements ResultListener<Interpretation> {
        @Override
        public void onResult(Interpretation result) {
            active = false;
        }
    }

}
