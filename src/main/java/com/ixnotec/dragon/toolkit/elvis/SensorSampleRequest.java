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
    static String access$77300(SensorSampleRequest recognizer, String languageName, int frequencyHz) {
        for (ElvisModelInfo model : recognizer.getAvailableModels()) {
            if (model.language.name.equals(languageName) && model.frequencyHz == frequencyHz) {
                return model.quality;
            }
        }
        return ElvisQuality.STANDARD;
    }

    /** A finished session takes no more audio. */
    static void access$76700(SensorSampleRequest recognizer) {
        if (recognizer.currentSession != null) {
            recognizer.currentSession.setInput(null);
        }
    }

    /** After release no session and no grammar update is current. */
    static void access$78100(SensorSampleRequest recognizer) {
        access$76700(recognizer);
        recognizer.currentSession = null;
        recognizer.grammarUpdate = null;
    }

    /** Runs a session over the stream's chunks on the handler until the engine or the stream ends it. */
    static final class Session extends ForwardingFilter<AudioChunk> {
        final SensorSampleRequest this$0;
        final Mode mode;
        final Grammar grammar;
        final ResultListener resultListener;
        final AudioLevelListener levelListener;
        final AdaptationStepListener adaptationListener;
        final SensorSampleRequest$Session$6 callback;
        boolean wakeupFlag;
        boolean saveAdaptation;
        boolean finished;

        Session(SensorSampleRequest recognizer, Mode mode, ResultListener resultListener, AdaptationStepListener adaptationListener) {
            this.this$0 = recognizer;
            this.mode = mode;
            this.grammar = recognizer.activeGrammar;
            this.resultListener = resultListener;
            this.levelListener = resultListener instanceof AudioLevelListener ? (AudioLevelListener) resultListener : null;
            this.adaptationListener = adaptationListener;
            this.callback = new SensorSampleRequest$Session$6(this);
        }

        @Override
        public void onChunksAvailable(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> listener) {
            this$0.handler.post(new Runnable() {
                public final void run() {
                    feed();
                }
            });
        }

        @Override
        protected void onSourceClosed(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> listener) {
            this$0.handler.post(new SensorSampleRequest$Session$5(this, false));
        }

        /** Feeds what the stream holds; a state other than 1 (still listening) ends the session. */
        final void feed() {
            AudioChunk chunk;
            while (!finished && (chunk = nextInputChunk()) != null) {
                int state;
                if (mode == Mode.WAKEUP) {
                    state = this$0.engine.feedAudioAt(chunk.samples, chunk.timestamp);
                } else if (mode == Mode.ENDPOINTING) {
                    state = this$0.engine.feedEndpointingAudio(chunk.samples);
                } else {
                    state = this$0.engine.feedAudio(chunk.samples);
                }
                callback.onLevel(chunk.level(), state != 1);
                if (state != 1) {
                    new SensorSampleRequest$Session$5(this, false).run();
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
            handler.post(new SensorSampleRequest$Session$5(currentSession, cancelled));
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
        handler.post(new SensorSampleRequest$12(this, listener, Collections.<RebuildListener.SkippedWord>emptyList()));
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
    public Constraint findConstraint(String str) {
        return activeGrammar.getConstraintByName(str);
    }

    @Override
    public WordSlot findWordSlot(String str) {
        return activeGrammar.getWordSlotByName(str);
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
    public void initialize(ElvisConfig config, String str) {
        initialize(config, str, null);
    }

    @Override
    public void initialize(ElvisConfig config, String str, InitializeListener listener) {
        handler.post(new SensorSampleRequest$1(this, str, config, listener));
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
        handler.post(new SensorSampleRequest$9(this, listener));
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
    public void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int i, int i2, ResultListener resultListener) {
        startWakeupMode(stream, list, 0, i, i2, resultListener);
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
