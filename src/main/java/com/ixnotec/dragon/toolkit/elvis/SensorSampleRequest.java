package com.ixnotec.dragon.toolkit.elvis;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioLevelListener;
import com.ixnotec.dragon.toolkit.audio.AudioOptions;
import com.ixnotec.dragon.toolkit.audio.AudioSourceInfo;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.ResultEntry;
import com.ixnotec.dragon.toolkit.audio.filters.ForwardingFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import strings.NativeReporter;

/**
 * The recognizer behind the factories of ElvisRecognizer: every engine call runs on one handler,
 * the one given or, without one, the one that createHandler makes; listeners are called there too.
 * One session (recognition, adaptation, wakeup or endpointing) runs at a time.
 */
abstract class SensorSampleRequest extends ElvisRecognizer {
    enum Mode {
        RECOGNITION, ADAPTATION, ENDPOINTING, WAKEUP
    }

    final ElvisNativeEngine engine;
    final Handler handler;
    String currentName;
    boolean active;
    PendingGrammar grammarUpdate;
    Grammar activeGrammar = new Grammar();
    Session currentSession;
    private List<String> wakeupPhrases = new ArrayList<String>();

    SensorSampleRequest(ElvisNativeEngine engine, Handler handler) {
        this.engine = engine;
        this.handler = handler != null ? handler : createHandler();
    }

    protected abstract Handler createHandler();

    /** The quality of the first available model for this language and rate, else the standard one. */
    static String availableModelQuality(SensorSampleRequest recognizer, String languageName, int frequencyHz) {
        for (ElvisModelInfo model : recognizer.getAvailableModels()) {
            if (model.language.name.equals(languageName) && model.frequencyHz == frequencyHz) {
                return model.quality;
            }
        }
        return ElvisQuality.STANDARD;
    }

    /** A finished session takes no more audio. */
    static void stopInput(SensorSampleRequest recognizer) {
        if (recognizer.currentSession != null) {
            recognizer.currentSession.setInput(null);
        }
    }

    /** After release no session and no grammar update is current. */
    static void clearSession(SensorSampleRequest recognizer) {
        stopInput(recognizer);
        recognizer.currentSession = null;
        recognizer.grammarUpdate = null;
    }

    /** Runs a session over the stream's chunks on the handler until the engine or the stream ends it. */
    static final class Session extends ForwardingFilter<AudioChunk> {
        final SensorSampleRequest recognizer;
        final Mode mode;
        final Grammar grammar;
        final ResultListener resultListener;
        final AudioLevelListener levelListener;
        final AdaptationStepListener adaptationListener;
        final Callback callback;
        boolean wakeupFlag;
        boolean saveAdaptation;
        boolean finished;

        Session(SensorSampleRequest recognizer, Mode mode, ResultListener resultListener, AdaptationStepListener adaptationListener) {
            this.recognizer = recognizer;
            this.mode = mode;
            this.grammar = recognizer.activeGrammar;
            this.resultListener = resultListener;
            this.levelListener = resultListener instanceof AudioLevelListener ? (AudioLevelListener) resultListener : null;
            this.adaptationListener = adaptationListener;
            this.callback = new Callback(this);
        }

        @Override
        public void onChunksAvailable(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> listener) {
            recognizer.handler.post(new Runnable() {
                public final void run() {
                    feed();
                }
            });
        }

        @Override
        protected void onSourceClosed(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> listener) {
            recognizer.handler.post(new Finish(this, false));
        }

        /** Feeds what the stream holds; a state other than 1 (still listening) ends the session. */
        final void feed() {
            AudioChunk chunk;
            while (!finished && (chunk = nextInputChunk()) != null) {
                int state;
                if (mode == Mode.WAKEUP) {
                    state = recognizer.engine.feedAudioAt(chunk.samples, chunk.timestamp);
                } else if (mode == Mode.ENDPOINTING) {
                    state = recognizer.engine.feedEndpointingAudio(chunk.samples);
                } else {
                    state = recognizer.engine.feedAudio(chunk.samples);
                }
                callback.onLevel(chunk.level(), state != 1);
                if (state != 1) {
                    new Finish(this, false).run();
                }
            }
        }

        static final class Finish implements Runnable {
            final SensorSampleRequest.Session session;
            final boolean cancelled;

            Finish(SensorSampleRequest.Session session, boolean cancelled) {
                this.session = session;
                this.cancelled = cancelled;
            }

            /**
             * The finished guard makes this run once per session.
             */
            public final void run() {
                if (this.session.finished) {
                    return;
                }
                boolean stopped;
                // stopped is true when the engine actually halted. Modes that are not handled here count
                // as stopped.
                if (this.session.mode != SensorSampleRequest.Mode.RECOGNITION && this.session.mode != SensorSampleRequest.Mode.ADAPTATION) {
                    if (this.session.mode == SensorSampleRequest.Mode.ENDPOINTING) {
                        stopped = this.session.recognizer.engine.endpoint();
                    } else {
                        stopped = true;
                    }
                } else {
                    stopped = this.session.recognizer.engine.setPaused(this.cancelled);
                }
                this.session.finished = true;
                ElvisAdaptationResult adaptationResult = null;
                // Recognition runs only when not cancelled and stopped.
                ElvisResult elvisResult = !this.cancelled && stopped && this.session.mode == SensorSampleRequest.Mode.RECOGNITION
                        ? this.session.recognizer.engine.recognize(this.session.grammar) : null;
                // Wakeup takes its result even when cancelled and skips flush.
                if (this.session.mode == SensorSampleRequest.Mode.WAKEUP) {
                    this.session.recognizer.engine.getSlotId(this.session.recognizer.currentName);
                    elvisResult = this.session.recognizer.engine.finishRecognition(this.session.wakeupFlag);
                } else {
                    if (!this.cancelled && stopped && this.session.mode == SensorSampleRequest.Mode.ADAPTATION) {
                        adaptationResult = this.session.recognizer.engine.getAdaptationResult();
                        // A successful adaptation counts as failed if it could not be saved
                        if (adaptationResult.getStatus() && this.session.saveAdaptation
                                && !this.session.recognizer.engine.setGrammarActive(this.session.recognizer.currentName, false)) {
                            adaptationResult = new ElvisAdaptationResult(false, adaptationResult.getMiscLogging());
                        }
                    }
                    // All other modes flush.
                    this.session.recognizer.engine.flush();
                }
                // This cleanup runs even for a cancelled session, but no result is posted for it.
                SensorSampleRequest.stopInput(this.session.recognizer);
                if (this.cancelled) {
                    return;
                }
                this.session.recognizer.handler.post(new Report(this, adaptationResult, elvisResult));
            }

            /**
             * Posted end of a session: an adaptation reports its result, a recognition or wakeup its result or,
             * without one, an error. An endpointing session has no listener to tell.
             */
            static final class Report implements Runnable {
                final Finish finish;
                final ElvisAdaptationResult adaptationResult;
                final ElvisResult result;

                Report(Finish finish, ElvisAdaptationResult adaptationResult, ElvisResult result) {
                    this.finish = finish;
                    this.adaptationResult = adaptationResult;
                    this.result = result;
                }

                public final void run() {
                    SensorSampleRequest.Session session = this.finish.session;
                    if (session.mode == SensorSampleRequest.Mode.ADAPTATION) {
                        if (session.adaptationListener instanceof ElvisRecognizer.AdaptationProgressListener && this.adaptationResult != null) {
                            ((ElvisRecognizer.AdaptationProgressListener) session.adaptationListener).onComplete(this.adaptationResult);
                        } else if (session.adaptationListener != null) {
                            session.adaptationListener.onComplete(this.adaptationResult != null && this.adaptationResult.getStatus());
                        }
                    } else if (this.result != null && session.mode == SensorSampleRequest.Mode.WAKEUP) {
                        session.callback.onWakeupResult(this.result);
                    } else if (this.result != null) {
                        session.callback.onResult(this.result);
                    } else if (session.resultListener != null && session.recognizer.currentSession == session) {
                        session.resultListener.onError(new ElvisError(ElvisError.Reason.CANT_START));
                    }
                }
            }
        }

        /**
         * A session's reports to its listeners, each posted to the handler.
         */
        static final class Callback {
            final SensorSampleRequest.Session session;

            Callback(SensorSampleRequest.Session session) {
                this.session = session;
            }

            /** The final result. */
            void onResult(ElvisResult result) {
                this.session.recognizer.handler.post(new ResultDelivery(this, result));
            }

            /** A wakeup result that comes before the session ends. */
            void onWakeupResult(ElvisResult result) {
                this.session.recognizer.handler.post(new ResultDelivery(this, result));
            }

            void onLevel(float level, boolean finished) {
                this.session.recognizer.handler.post(new LevelDelivery(this, level, finished));
            }

            /**
             * Posted result delivery. The listener is optional, and nothing is delivered once another session
             * becomes current.
             */
            static final class ResultDelivery implements Runnable {
                final Callback callback;
                final ElvisResult result;

                ResultDelivery(Callback callback, ElvisResult result) {
                    this.callback = callback;
                    this.result = result;
                }

                public final void run() {
                    // Ignore results of a session that is no longer current
                    if (this.callback.session.recognizer.currentSession != this.callback.session) {
                        return;
                    }
                    if (this.callback.session.resultListener != null) {
                        this.callback.session.resultListener.onResult(this.result);
                    }
                }
            }

            /**
             * Posted level update. The listener is optional, and it is dropped once another session becomes
             * current.
             */
            static final class LevelDelivery implements Runnable {
                final Callback callback;
                final boolean finished;
                final float level;

                LevelDelivery(Callback callback, float level, boolean finished) {
                    this.callback = callback;
                    this.level = level;
                    this.finished = finished;
                }

                public final void run() {
                    // Ignore updates of a session that is no longer current
                    if (this.callback.session.recognizer.currentSession != this.callback.session) {
                        return;
                    }
                    if (this.callback.session.levelListener != null) {
                        this.callback.session.levelListener.onLevel(this.level, this.finished);
                    }
                }
            }
        }
    }

    /** A grammar that replaces the one on the engine: its word slots are built, then it is saved. */
    final class PendingGrammar {
        final Grammar target;
        final Grammar loaded;
        final RebuildListener listener;

        PendingGrammar(Grammar target, Grammar loaded, RebuildListener listener) {
            this.target = target;
            this.loaded = loaded;
            this.listener = listener;
        }

        /** Without a full rebuild, a target equal to the loaded grammar is taken as it is. */
        void start(final boolean fullRebuild) {
            handler.post(new Runnable() {
                public final void run() {
                    if (grammarUpdate != PendingGrammar.this) {
                        return;
                    }
                    boolean built = true;
                    if (fullRebuild || !target.equals(loaded)) {
                        for (WordSlot slot : target.getSlots()) {
                            built &= engine.addWordSlot(slot) == 0;
                        }
                        built = built && engine.saveGrammar(currentName, target);
                    }
                    grammarUpdate = null;
                    if (built) {
                        activeGrammar = target;
                        listener.onComplete(target, new ArrayList<RebuildListener.SkippedWord>());
                    } else {
                        listener.onError(new ElvisError(5));
                    }
                }
            });
        }
    }

    /**
     * Does the initialize work, then posts the outcome to the handler whether it succeeded or not.
     */
    static final class InitializeTask implements Runnable {
        final SensorSampleRequest recognizer;
        final ElvisRecognizer.InitializeListener listener;
        final String name;
        final ElvisConfig configuration;

        InitializeTask(SensorSampleRequest recognizer, String name, ElvisConfig configuration, ElvisRecognizer.InitializeListener listener) {
            this.recognizer = recognizer;
            this.name = name;
            this.configuration = configuration;
            this.listener = listener;
        }

        public final void run() {
            boolean success;
            this.recognizer.currentName = this.name;

            ElvisConfig elvisConfig = this.configuration;
            String languageName = elvisConfig.languageName;
            int frequencyHz = elvisConfig.frequencyHz;
            String elvisServerURL = elvisConfig.customConfig;
            String quality;
            // equals is called on the fixed value, so a null quality is passed on unchanged.
            if (NativeReporter.a(23643).equals(this.configuration.quality)) {
                quality = SensorSampleRequest.availableModelQuality(this.recognizer, languageName, frequencyHz);
            } else {
                quality = this.configuration.quality;
            }
            // A custom config always wins. Without one, whole kHz is used, e.g. 22050 gives 22.
            if (elvisServerURL == null && languageName != null) {
                elvisServerURL = ElvisLanguages.buildRequestUrl(languageName, quality, frequencyHz / 1000);
            }
            // Grammar files are added and active is set only after the vocabulary item is accepted.
            if (this.recognizer.engine.setVocabularyItem(languageName, frequencyHz, elvisServerURL)) {
                this.recognizer.engine.addGrammarFile(this.recognizer.currentName, NativeReporter.a(23644), false);
                this.recognizer.engine.addGrammarFile(this.recognizer.currentName, NativeReporter.a(23645), true);
                success = true;
                this.recognizer.active = true;
            } else {
                success = false;
            }
            this.recognizer.handler.post(new Outcome(this, success));
        }

        /**
         * Posted initialize outcome; a null listener gets no callback.
         */
        static final class Outcome implements Runnable {
            final InitializeTask task;
            final boolean success;

            Outcome(InitializeTask task, boolean success) {
                this.task = task;
                this.success = success;
            }

            public final void run() {
                if (this.task.listener != null) {
                    this.task.listener.onLoaded(this.task.recognizer, this.success);
                }
            }
        }
    }

    static final class ReleaseTask implements Runnable {
        final SensorSampleRequest recognizer;
        final ElvisRecognizer.ReleaseListener listener;

        ReleaseTask(SensorSampleRequest recognizer, ElvisRecognizer.ReleaseListener listener) {
            this.recognizer = recognizer;
            this.listener = listener;
        }

        /**
         * The engine is cancelled only if active. The cleanup always runs, and a null listener gets no
         * callback.
         */
        public final void run() {
            if (this.recognizer.active) {
                this.recognizer.engine.cancel();
            }
            this.recognizer.active = false;
            SensorSampleRequest.clearSession(this.recognizer);
            if (this.listener != null) {
                this.recognizer.handler.post(new Report(this));
            }
        }

        /**
         * Posted release report.
         */
        static final class Report implements Runnable {
            final ReleaseTask task;

            Report(ReleaseTask task) {
                this.task = task;
            }

            public final void run() {
                this.task.listener.onReleased(this.task.recognizer);
            }
        }
    }

    /**
     * Clears the engine's grammar on the handler, then posts the outcome.
     */
    static final class ClearGrammarTask implements Runnable {
        final SensorSampleRequest recognizer;
        final ElvisRecognizer.RebuildListener listener;
        final List words;

        ClearGrammarTask(SensorSampleRequest recognizer, ElvisRecognizer.RebuildListener listener, List words) {
            this.recognizer = recognizer;
            this.listener = listener;
            this.words = words;
        }

        public final void run() {
            this.recognizer.handler.post(new Outcome(this, this.recognizer.engine.isRunning()));
        }

        static final class Outcome
        implements Runnable {
            final ClearGrammarTask task;
            final boolean success;

            Outcome(ClearGrammarTask task, boolean success) {
                this.task = task;
                this.success = success;
            }

            /**
             * Notifies an optional listener, then resets the active grammar.
             */
            public final void run() {
                if (this.task.listener != null) {
                    if (this.success) {
                        this.task.listener.onComplete(this.task.recognizer.activeGrammar, this.task.words);
                    } else {
                        this.task.listener.onError(new ElvisError(5));
                    }
                }
                // The reset comes after the callback so onComplete receives the grammar that was active.
                this.task.recognizer.activeGrammar = new Grammar();
            }
        }
    }

    private void startSession(final Session session, final AudioStream<AudioChunk> stream, final List<String> words, final int beginTimeoutMs, final int endTimeoutMs) {
        // A running session is cancelled on the handler before the new one starts there.
        finishSession(true);
        currentSession = session;
        handler.post(new Runnable() {
            public final void run() {
                boolean started;
                if (!active) {
                    started = false;
                } else if (session.mode == Mode.WAKEUP) {
                    started = engine.startRecognition(words, false, 0, beginTimeoutMs, endTimeoutMs, 0, 0, false);
                } else if (session.mode == Mode.ENDPOINTING) {
                    started = engine.startEndpointing(beginTimeoutMs, endTimeoutMs, true, null);
                } else if (session.mode == Mode.ADAPTATION) {
                    started = engine.unloadGrammar(words.get(0));
                } else {
                    started = engine.removeWords(words);
                }
                if (!started) {
                    session.finished = true;
                    if (currentSession == session) {
                        currentSession = null;
                    }
                    if (session.resultListener != null) {
                        session.resultListener.onError(new ElvisError(ElvisError.Reason.CANT_START));
                    } else if (session.adaptationListener != null) {
                        session.adaptationListener.onComplete(false);
                    }
                    return;
                }
                session.setInput(stream);
                session.feed();
            }
        });
    }

    private void finishSession(boolean cancelled) {
        if (currentSession != null) {
            handler.post(new Session.Finish(currentSession, cancelled));
        }
    }

    @Override
    public void onApplicationLanguageChange(Object obj, final LanguageChangeCallback languageChangeCallback) {
        handler.post(new Runnable() {
            public final void run() {
                languageChangeCallback.onLanguageReady(active);
            }
        });
    }

    @Override
    public void abortAdaptation() {
        if (currentSession != null && currentSession.mode == Mode.ADAPTATION) {
            finishSession(true);
        }
    }

    @Override
    public void cancelRebuild() {
        grammarUpdate = null;
    }

    @Override
    public void cancelRecognition() {
        finishSession(true);
    }

    @Override
    @Deprecated
    public void checkAdaptationStatus(final AdaptationCheckListener listener) {
        handler.post(new Runnable() {
            public final void run() {
                listener.onComplete(engine.hasGrammar(currentName));
            }
        });
    }

    @Override
    public void checkWakeupPhrases(final List<String> list, final WakeupCheckListener wakeupCheckListener) {
        handler.post(new Runnable() {
            public final void run() {
                if (!active) {
                    wakeupCheckListener.onError(new ElvisError(ElvisError.Reason.NOT_INITIALIZED));
                    return;
                }
                List<String> accepted = new ArrayList<String>();
                for (String phrase : list) {
                    if (engine.activateGrammar(phrase)) {
                        accepted.add(phrase);
                    }
                }
                wakeupCheckListener.onComplete(accepted);
            }
        });
    }

    @Override
    public void clearAdaptation(AdaptationStepListener adaptationStepListener) {
        clearAdaptation(false, adaptationStepListener);
    }

    @Override
    public void clearAdaptation(final boolean clearFastaccess, final AdaptationStepListener adaptationStepListener) {
        handler.post(new Runnable() {
            public final void run() {
                boolean cleared = engine.unloadGrammar(currentName) && engine.setGrammarActive(currentName, clearFastaccess);
                if (adaptationStepListener != null) {
                    adaptationStepListener.onComplete(cleared);
                }
            }
        });
    }

    @Override
    public void clearGrammar(RebuildListener listener) {
        handler.post(new ClearGrammarTask(this, listener, Collections.<RebuildListener.SkippedWord>emptyList()));
    }

    @Override
    public void clearWuWAdaptation(AdaptationProgressListener listener) {
        clearWuWAdaptation(false, listener);
    }

    @Override
    public void clearWuWAdaptation(final boolean fastaccess, final AdaptationProgressListener listener) {
        handler.post(new Runnable() {
            public final void run() {
                boolean cleared = engine.setGrammarActive(currentName, fastaccess);
                if (listener != null) {
                    listener.onComplete(new ElvisAdaptationResult(cleared, null));
                }
            }
        });
    }

    @Override
    public void createBlob(final BlobActionListener listener, final List<String> strList, String str, final int timeoutMs, final int startLatency, final int endLatency, final boolean createSwiArpa, final int priority) {
        handler.post(new Runnable() {
            public final void run() {
                int[] blob = engine.createBlob(strList, startLatency, endLatency, timeoutMs, createSwiArpa, priority);
                listener.onBlobCreate(blob != null, blob);
            }
        });
    }

    @Override
    public void enableRecognitionLogging(String str, String str2, int maxLogs) {
        engine.enableRecognitionLogging(str, maxLogs, str2);
    }

    @Override
    public void enableRecognitionLogging(String str, String str2, int maxLogs, String str3) {
        engine.enableRecognitionLogging(str, maxLogs, str2);
    }

    @Override
    public void enableVerboseAndroidLogging(boolean enable) {
        // The engine interface takes no logging level.
    }

    @Override
    public void evaluateWakeupPhrase(final EvaluatePhraseListener listener, final String audioURL) {
        handler.post(new Runnable() {
            public final void run() {
                int score = engine.getWordIndex(audioURL);
                listener.onPhraseEvaluation(score >= 0, score);
            }
        });
    }

    @Override
    public Constraint findConstraint(String name) {
        return activeGrammar.getConstraintByName(name);
    }

    @Override
    public WordSlot findWordSlot(String name) {
        return activeGrammar.getWordSlotByName(name);
    }

    @Override
    public void forgetBlob(final BlobActionListener listener) {
        handler.post(new Runnable() {
            public final void run() {
                listener.onBlobForget(engine.getLatency() == 0);
            }
        });
    }

    /** The engine interface lists no models, so none is known. */
    @Override
    public List<ElvisModelInfo> getAvailableModels() {
        return new ArrayList<ElvisModelInfo>();
    }

    @Override
    public List<ElvisModelInfo> getAvailableModels(int modelTypeFilter) {
        return getAvailableModels();
    }

    @Override
    public List<ElvisModelInfo> getAvailableModels(ElvisLanguage language) {
        List<ElvisModelInfo> models = new ArrayList<ElvisModelInfo>();
        for (ElvisModelInfo model : getAvailableModels()) {
            if (model.language.name.equals(language.name)) {
                models.add(model);
            }
        }
        return models;
    }

    @Override
    public int getRecognitionLoggingStatus() {
        return engine.getState();
    }

    @Override
    public void initialize(ElvisConfig config, String name) {
        initialize(config, name, null);
    }

    @Override
    public void initialize(ElvisConfig config, String name, InitializeListener listener) {
        handler.post(new InitializeTask(this, name, config, listener));
    }

    @Override
    public void loadGrammar(Grammar grammar, RebuildListener listener) {
        grammarUpdate = new PendingGrammar(grammar, activeGrammar, listener);
        grammarUpdate.start(false);
    }

    @Override
    public void loadState(RebuildListener listener) {
        loadStateAndGrammar(null, listener);
    }

    @Override
    public void loadStateAndGrammar(Grammar grammar, RebuildListener listener) {
        PendingGrammar pending = new PendingGrammar(grammar, null, listener);
        grammarUpdate = pending;
        handler.post(new SensorSampleRequest$11(this, pending, grammar, listener));
    }

    @Override
    public boolean logMiscInfo(String str, String str2) {
        return engine.logMiscInfo(str, str2);
    }

    @Override
    public void release() {
        release(null);
    }

    @Override
    public void release(ReleaseListener listener) {
        handler.post(new ReleaseTask(this, listener));
    }

    @Override
    public void saveState() {
        saveState(null);
    }

    @Override
    public void saveState(final SaveListener listener) {
        handler.post(new Runnable() {
            public final void run() {
                boolean saved = engine.saveGrammar(currentName, activeGrammar);
                if (listener != null) {
                    listener.onSaved(SensorSampleRequest.this, saved);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setActiveConstraintNames(List<String> list) {
        List<Constraint> constraints = new ArrayList<Constraint>();
        for (String name : list) {
            Constraint constraint = findConstraint(name);
            if (constraint != null) {
                constraints.add(constraint);
            }
        }
        setActiveConstraints(constraints);
    }

    @Override
    @Deprecated
    public void setActiveConstraints(final List<Constraint> list) {
        handler.post(new Runnable() {
            public final void run() {
                for (Constraint constraint : list) {
                    engine.addConstraint(constraint.getId(), 0, 0, true, false);
                }
            }
        });
    }

    @Override
    public void setCustomPronunciations(final List<ResultEntry> list) {
        handler.post(new Runnable() {
            public final void run() {
                for (ResultEntry entry : list) {
                    engine.setAudioSource(entry);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void setWakeupPenalty(int penalty) {
        // The engine interface takes no penalty.
    }

    @Override
    @Deprecated
    public void setWakeupPhrases(List<String> list) {
        wakeupPhrases = new ArrayList<String>(list);
    }

    @Override
    public void startAdaptation(AudioStream<AudioChunk> stream, String str, boolean saveFastAccess, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions, AdaptationStepListener adaptationStepListener) {
        Session session = new Session(this, Mode.ADAPTATION, null, adaptationStepListener);
        session.saveAdaptation = saveFastAccess;
        startSession(session, stream, Collections.singletonList(str), 0, 0);
    }

    @Override
    public void startAdaptation(AudioStream<AudioChunk> stream, String str, boolean saveFastAccess, AudioSourceInfo audioSourceInfo, AdaptationStepListener adaptationStepListener) {
        startAdaptation(stream, str, saveFastAccess, audioSourceInfo, null, adaptationStepListener);
    }

    @Override
    @Deprecated
    public void startRecognition(AudioStream<AudioChunk> stream, AudioSourceInfo audioSourceInfo, ResultListener listener) {
        startRecognition(stream, Collections.singletonList(currentName), audioSourceInfo, null, listener);
    }

    @Override
    public void startRecognition(AudioStream<AudioChunk> stream, List<String> list, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions, ResultListener resultListener) {
        startSession(new Session(this, Mode.RECOGNITION, resultListener, null), stream, list, 0, 0);
    }

    @Override
    public void startRecognition(AudioStream<AudioChunk> stream, List<String> list, AudioSourceInfo audioSourceInfo, ResultListener listener) {
        startRecognition(stream, list, audioSourceInfo, null, listener);
    }

    @Override
    @Deprecated
    public void startSeamlessWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, ResultListener listener) {
        Session session = new Session(this, Mode.WAKEUP, listener, null);
        session.wakeupFlag = true;
        startSession(session, stream, list, wakeupTimeoutMs, 0);
    }

    @Override
    @Deprecated
    public void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, int maxDeprecated, boolean skipCheck, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions) {
        startSession(new Session(this, Mode.ENDPOINTING, null, null), stream, null, timeoutMs, maxDeprecated);
    }

    @Override
    @Deprecated
    public void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, AudioSourceInfo audioSourceInfo) {
        startSpeechDetection(stream, timeoutMs, 0, false, audioSourceInfo, null);
    }

    @Override
    @Deprecated
    public void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions) {
        startSpeechDetection(stream, timeoutMs, 0, false, audioSourceInfo, audioOptions);
    }

    @Override
    public void startSpeechDetection(AudioStream<AudioChunk> stream, AudioSourceInfo audioSourceInfo) {
        startSpeechDetection(stream, 0, 0, false, audioSourceInfo, null);
    }

    @Override
    public void startSpeechDetection(AudioStream<AudioChunk> stream, EndpointingParam param, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions) {
        startSpeechDetection(stream, param.getIgnoreDuration(), param.getSilenceDuration(), false, audioSourceInfo, audioOptions);
    }

    @Override
    public void startSpeechDetection(AudioStream<AudioChunk> stream, boolean skipCheck, AudioSourceInfo audioSourceInfo) {
        startSpeechDetection(stream, 0, 0, skipCheck, audioSourceInfo, null);
    }

    @Override
    @Deprecated
    public void startWakeupMode(AudioStream<AudioChunk> stream, ResultListener resultListener) {
        startWakeupMode(stream, wakeupPhrases, 0, 0, 0, resultListener);
    }

    @Override
    public void startWakeupMode(AudioStream<AudioChunk> stream, WakeupParam wakeupParam, AudioOptions audioOptions, ResultListener resultListener) {
        startWakeupMode(stream, wakeupParam.getKeywords(), 0, wakeupParam.getCommandStartBailout(), wakeupParam.getCommandEndBailout(), resultListener);
    }

    @Override
    @Deprecated
    public void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, int commandStartTimeoutMs, int commandEndTimeoutMs, ResultListener listener) {
        startSession(new Session(this, Mode.WAKEUP, listener, null), stream, list, commandStartTimeoutMs, commandEndTimeoutMs);
    }

    @Override
    @Deprecated
    public void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int commandStartTimeoutMs, int commandEndTimeoutMs, ResultListener resultListener) {
        startWakeupMode(stream, list, 0, commandStartTimeoutMs, commandEndTimeoutMs, resultListener);
    }

    @Override
    @Deprecated
    public void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, ResultListener resultListener) {
        startWakeupMode(stream, list, wakeupTimeoutMs, 0, 0, resultListener);
    }

    @Override
    @Deprecated
    public void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, ResultListener resultListener) {
        startWakeupMode(stream, list, 0, 0, 0, resultListener);
    }

    @Override
    public void stopListening() {
        finishSession(false);
    }
}
