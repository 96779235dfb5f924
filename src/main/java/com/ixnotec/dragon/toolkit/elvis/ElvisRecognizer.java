/*
 * Declares the abstract speech-recognizer API: initialization, grammar and state loading,
 * recognition, speech detection, wakeup modes, adaptation, blob handling and logging. Results come
 * back through the nested listener interfaces. Many operations take a listener and return void, so
 * their outcome arrives through callbacks such as onResult, onComplete or onError rather than as a
 * return value. The class is abstract, so callers get an instance from the static factories, which
 * choose the concrete subclass. Class initialization records whether the native library loaded, so
 * callers can read LOAD_NATIVE_LIBRARY_SUCCESS before creating a recognizer.
 */
package com.ixnotec.dragon.toolkit.elvis;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioOptions;
import com.ixnotec.dragon.toolkit.audio.AudioSourceInfo;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.file.FileManager;
import com.ixnotec.dragon.toolkit.audio.ResultEntry;
import com.ixnotec.dragon.toolkit.language.LanguageChangeHandler;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public abstract class ElvisRecognizer extends LanguageChangeHandler {

    /**
     * Integer codes for the wakeup mode. The static block, like those in the other holders,
     * registers the class with NativeReporter the first time the class is loaded.
     */
    public static final class EngineWakeupMode {
        public static final int REGULAR = 0;

        public static final int SEAMLESS = 0;

        static {
            NativeReporter.registerClass(EngineWakeupMode.class, 304);
        }
    }

    /**
     * Receives the outcome of evaluateWakeupPhrase: whether the phrase was gated, and its score.
     */
    public interface EvaluatePhraseListener {
        void onPhraseEvaluation(boolean gated, int score);
    }

    /**
     * Integer codes for the supported audio sampling frequencies.
     */
    public static final class Frequencies {
        public static final int FREQ_16KHZ = 0;

        public static final int FREQ_8KHZ = 0;

        static {
            NativeReporter.registerClass(Frequencies.class, 1012);
        }
    }

    /**
     * Adds nothing to ElvisLanguages; it only exposes the inherited members under the
     * ElvisRecognizer name.
     */
    public static final class Languages extends ElvisLanguages {
    }

    /**
     * Integer codes naming the stages of recognition logging.
     */
    public static final class Logging {
        public static final int LOGGING_COMPLETE = 0;

        public static final int LOGGING_DISABLED = 0;

        public static final int LOGGING_ERROR = 0;

        public static final int LOGGING_IN_PROGRESS = 0;

        public static final int LOGGING_NOT_STARTED = 0;

        static {
            NativeReporter.registerClass(Logging.class, 493);
        }
    }

    /**
     * Builds a new DefaultElvisRecognizer on every call, with no file manager or handler.
     */
    public static ElvisRecognizer createElvisImpersonator() {
        return new DefaultElvisRecognizer();
    }

    /**
     * Builds a SharedHandlerElvisRecognizer from the file manager alone; the overload below also
     * passes a caller-chosen Handler.
     */
    public static ElvisRecognizer createElvisRecognizer(FileManager fileManager) {
        return new SharedHandlerElvisRecognizer(fileManager);
    }

    public static ElvisRecognizer createElvisRecognizer(FileManager fileManager, Handler useHandler) {
        return new SharedHandlerElvisRecognizer(fileManager, useHandler);
    }

    public static final String TAG_NVC_SESSION_ID = null;
    public static final boolean LOAD_NATIVE_LIBRARY_SUCCESS;

    static {
        NativeReporter.registerClass(ElvisRecognizer.class, 1535);
        // The flag is copied once, when the class initializes, so later changes to
        // NativeElvisImpl.libraryLoaded are not reflected here.
        LOAD_NATIVE_LIBRARY_SUCCESS = NativeElvisImpl.libraryLoaded;
    }

    public abstract void abortAdaptation();

    public abstract void cancelRebuild();

    public abstract void cancelRecognition();

    @Deprecated
    public abstract void checkAdaptationStatus(AdaptationCheckListener listener);

    public abstract void checkWakeupPhrases(List<String> list, WakeupCheckListener wakeupCheckListener);

    public abstract void clearAdaptation(AdaptationStepListener adaptationStepListener);

    public abstract void clearAdaptation(boolean clearFastaccess, AdaptationStepListener adaptationStepListener);

    public abstract void clearGrammar(RebuildListener listener);

    public abstract void clearWuWAdaptation(AdaptationProgressListener listener);

    public abstract void clearWuWAdaptation(boolean fastaccess, AdaptationProgressListener listener);

    public abstract void createBlob(BlobActionListener listener, List<String> strList, String str, int timeoutMs, int startLatency, int endLatency, boolean createSwiArpa, int priority);

    public abstract void enableRecognitionLogging(String str, String str2, int maxLogs);

    public abstract void enableRecognitionLogging(String str, String str2, int maxLogs, String str3);

    public abstract void enableVerboseAndroidLogging(boolean enable);

    public abstract void evaluateWakeupPhrase(EvaluatePhraseListener listener, String audioURL);

    public abstract Constraint findConstraint(String name);

    public abstract WordSlot findWordSlot(String name);

    public abstract void forgetBlob(BlobActionListener listener);

    public abstract List<ElvisModelInfo> getAvailableModels();

    public abstract List<ElvisModelInfo> getAvailableModels(int modelTypeFilter);

    public abstract List<ElvisModelInfo> getAvailableModels(ElvisLanguage language);

    public abstract int getRecognitionLoggingStatus();

    public abstract void initialize(ElvisConfig config, String name);

    public abstract void initialize(ElvisConfig config, String name, InitializeListener listener);

    public abstract void loadGrammar(Grammar grammar, RebuildListener listener);

    public abstract void loadState(RebuildListener listener);

    public abstract void loadStateAndGrammar(Grammar grammar, RebuildListener listener);

    public abstract boolean logMiscInfo(String str, String str2);

    public abstract void release();

    public abstract void release(ReleaseListener listener);

    public abstract void saveState();

    public abstract void saveState(SaveListener listener);

    @Deprecated 
    public abstract void setActiveConstraintNames(List<String> list);

    @Deprecated 
    public abstract void setActiveConstraints(List<Constraint> list);

    public abstract void setCustomPronunciations(List<ResultEntry> list);

    @Deprecated
    public abstract void setWakeupPenalty(int penalty);

    @Deprecated
    public abstract void setWakeupPhrases(List<String> list);

    /**
     * Copies the varargs into a list sized to the argument count, then delegates to the abstract
     * list overload. Because this method is final, subclasses implement only the list version and
     * both entry points behave the same.
     */
    @Deprecated
    public final void setWakeupPhrases(String... phrases) {
        List<String> list = new ArrayList<String>(phrases.length);
        for (String phrase : phrases) {
            list.add(phrase);
        }
        setWakeupPhrases(list);
    }

    public abstract void startAdaptation(AudioStream<AudioChunk> stream, String str, boolean saveFastAccess, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions, AdaptationStepListener adaptationStepListener);

    public abstract void startAdaptation(AudioStream<AudioChunk> stream, String str, boolean saveFastAccess, AudioSourceInfo audioSourceInfo, AdaptationStepListener adaptationStepListener);

    @Deprecated
    public abstract void startRecognition(AudioStream<AudioChunk> stream, AudioSourceInfo audioSourceInfo, ResultListener listener);

    public abstract void startRecognition(AudioStream<AudioChunk> stream, List<String> list, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions, ResultListener resultListener);

    public abstract void startRecognition(AudioStream<AudioChunk> stream, List<String> list, AudioSourceInfo audioSourceInfo, ResultListener listener);

    @Deprecated
    public abstract void startSeamlessWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, ResultListener listener);

    @Deprecated
    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, int maxDeprecated, boolean skipCheck, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions);

    @Deprecated
    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, AudioSourceInfo audioSourceInfo);

    @Deprecated
    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, int timeoutMs, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions);

    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, AudioSourceInfo audioSourceInfo);

    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, EndpointingParam param, AudioSourceInfo audioSourceInfo, AudioOptions audioOptions);

    public abstract void startSpeechDetection(AudioStream<AudioChunk> stream, boolean skipCheck, AudioSourceInfo audioSourceInfo);

    @Deprecated
    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, ResultListener resultListener);

    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, WakeupParam wakeupParam, AudioOptions audioOptions, ResultListener resultListener);

    @Deprecated
    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, int commandStartTimeoutMs, int commandEndTimeoutMs, ResultListener listener);

    @Deprecated
    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int commandStartTimeoutMs, int commandEndTimeoutMs, ResultListener resultListener);

    @Deprecated
    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, int wakeupTimeoutMs, ResultListener resultListener);

    @Deprecated
    public abstract void startWakeupMode(AudioStream<AudioChunk> stream, List<String> list, ResultListener resultListener);

    public abstract void stopListening();

    /**
     * Callbacks for createBlob and forgetBlob; each reports a success flag, and blob creation also
     * delivers an int array.
     */
    public interface BlobActionListener {
        void onBlobCreate(boolean arg0, int[] arg1);

        void onBlobForget(boolean arg0);
    }

    @Deprecated
    public interface AdaptationCheckListener {
        public void onComplete(boolean adaptationAvailable);
    }

    @Deprecated
    public interface AdaptationStepListener {
        public void onComplete(boolean success);
    }

    /**
     * Because this extends the deprecated AdaptationStepListener, an implementor must provide both
     * onComplete(boolean) and onComplete(ElvisAdaptationResult).
     */
    public interface AdaptationProgressListener extends AdaptationStepListener {
        public void onComplete(ElvisAdaptationResult adaptationResult);
    }

    /**
     * Receives the result of checkWakeupPhrases, either a list of phrases through onComplete or an
     * ElvisError through onError.
     */
    public interface WakeupCheckListener {
        void onComplete(List<String> list);

        void onError(ElvisError error);
    }

    public interface ReleaseListener {
        void onReleased(ElvisRecognizer recognizer);
    }

    public interface SaveListener {
        void onSaved(ElvisRecognizer recognizer, boolean success);
    }

    public interface ResultListener {
        void onError(ElvisError error);

        void onResult(ElvisResult elvisResult);
    }

    /**
     * Taken by loadGrammar, loadState, loadStateAndGrammar and clearGrammar. On success it
     * receives the grammar together with the words that were skipped.
     */
    public interface RebuildListener {
        void onComplete(Grammar grammar, List<SkippedWord> list);

        void onError(ElvisError error);

        /**
         * Pairs a skipped word with the id of its slot. The constructor is package-private, so
         * only code in this package creates instances, and the private fields have no setters.
         */
        public class SkippedWord {
            private ResultEntry word;
            private String slotId;

            SkippedWord(ResultEntry word, String slotId) {
                this.word = word;
                this.slotId = slotId;
            }

            public String getSlotId() {
                return this.slotId;
            }

            public ResultEntry getWord() {
                return this.word;
            }
        }
    }

    /**
     * Receives the outcome of the three-argument initialize: the recognizer itself and whether
     * loading succeeded.
     */
    public interface InitializeListener {
        void onLoaded(ElvisRecognizer recognizer, boolean success);
    }
}
