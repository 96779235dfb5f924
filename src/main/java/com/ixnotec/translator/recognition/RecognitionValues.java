/*
 * Holds speech recognition settings, turns them into a task string for the server and carries them
 * across Android parcels. RecognitionValuesBuilder starts from preset endpointing and timing
 * values, and build() pushes each one through private setters into a new RecognitionValues, whose
 * constructor has already created the TaskBuilder. Each toString() call wraps the current fields
 * in a Parameter, puts that in a Command carrying the id, installs it on the shared TaskBuilder
 * and returns the builder's text. writeToParcel and the Parcel constructor must keep the same
 * field order, and the noise level is not among the parcelled fields.
 */
package com.ixnotec.translator.recognition;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixnotec.translator.AudioType;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translator.result.NoiseLevel;
import com.ixnotec.translator.task.Command;
import com.ixnotec.translator.task.Parameter;
import com.ixnotec.translator.task.Task;
import com.ixnotec.translator.task.TaskBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import strings.E;

public class RecognitionValues implements Task, Parcelable {
    @SpeechDetector
    public static final String ADAPTIVE = null;
    /**
     * {@link RecognitionValues.SpeechDetector}
     */
    public static final String LEGACY = null;

    static {
        E.a(RecognitionValues.class, 1194);
    }

    /**
     * Android's Parcelable contract requires this public static field; rebuilding goes through the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<RecognitionValues> CREATOR = new Creator<RecognitionValues>() {
        @Override
        public RecognitionValues createFromParcel(Parcel in) {
            return new RecognitionValues(in);
        }

        @Override
        public RecognitionValues[] newArray(int size) {
            return new RecognitionValues[size];
        }
    };
    private boolean considerNegativeRatios;
    private int beginNoiseSampleFrames;
    private boolean stopOnEndOfSpeech;
    private boolean endPointDetection;
    private int endOfSpeechHistoryFrames;
    private int endOfSpeechVoicedFrames;
    private int startOfSpeechTimeoutSeconds;
    private int startOfSpeechHistoryFrames;
    private int startOfSpeechVoicedFrames;
    private int utteranceMaxTimeSeconds;
    private double voiceThreshold;
    private String speechDetector;
    private String id;
    private String sessionId;
    private boolean wordStream;
    private boolean statistics;
    private String sensitivity;
    /**
     * Stored as given, with no copy, so later changes to the caller's array show up in the next
     * toString output.
     */
    private String[] activeDynamicVocabularySets;
    /**
     * Created once in the private constructor and reused for the object's lifetime; setSessionId
     * and toString both write into it rather than building a new one.
     */
    private TaskBuilder taskBuilder;
    /**
     * Optional; when null no noise level key is sent. It is not parcelled, so a copy rebuilt from
     * a Parcel always has it null.
     */
    private NoiseLevel noiseLevel;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
     * mirrored on the other, or every later value is read from the wrong position. this() runs
     * first so the TaskBuilder exists before setSessionId forwards the session id into it.
     */
    protected RecognitionValues(Parcel in) {
        this();
        setSessionId(in.readString());
        id = in.readString();
        endPointDetection = in.readByte() != 0;
        speechDetector = in.readString();
        beginNoiseSampleFrames = in.readInt();
        voiceThreshold = in.readDouble();
        startOfSpeechVoicedFrames = in.readInt();
        startOfSpeechHistoryFrames = in.readInt();
        endOfSpeechVoicedFrames = in.readInt();
        endOfSpeechHistoryFrames = in.readInt();
        considerNegativeRatios = in.readByte() != 0;
        stopOnEndOfSpeech = in.readByte() != 0;
        wordStream = in.readByte() != 0;
        // A null array written by writeStringArray comes back as null here, so an absent
        // vocabulary list stays absent from the parameters after the round trip.
        activeDynamicVocabularySets = in.createStringArray();
        sensitivity = in.readString();
        startOfSpeechTimeoutSeconds = in.readInt();
        utteranceMaxTimeSeconds = in.readInt();
        statistics = in.readByte() != 0;
    }

    /**
     * The sessionId field is still null when the TaskBuilder is created, so the real value arrives
     * afterwards through setSessionId, as both build() and the Parcel constructor do.
     */
    private RecognitionValues() {
        taskBuilder = new TaskBuilder(sessionId);
        taskBuilder.setType(E.a(7705));
    }

    /**
     * Wraps the parameters in a command named by a fixed E.a key and tagged with this task's id;
     * the id may still be null if neither the builder nor setId supplied one.
     */
    @NonNull
    private Command getCommand(Parameter parameter) {
        Command command = new Command();
        command.setName(E.a(7706));
        command.setId(id);
        command.setParameter(parameter);
        return command;
    }

    /**
     * Collects every setting under its own E.a key in a fixed order. Primitive settings are always
     * written, while the vocabulary list and the noise level are added only when non-null; with
     * builder defaults, for example, the start-of-speech timeout goes out as 5 and the utterance
     * limit as 30.
     */
    @NonNull
    private Parameter getParameter() {
        Parameter parameter = new Parameter();
        parameter.setParameter(E.a(7707), endPointDetection);
        parameter.setParameter(E.a(7708), speechDetector);
        parameter.setParameter(E.a(7709), beginNoiseSampleFrames);
        parameter.setParameter(E.a(7710), voiceThreshold);
        parameter.setParameter(E.a(7711), startOfSpeechVoicedFrames);
        parameter.setParameter(E.a(7712), startOfSpeechHistoryFrames);
        parameter.setParameter(E.a(7713), endOfSpeechVoicedFrames);
        parameter.setParameter(E.a(7714), endOfSpeechHistoryFrames);
        parameter.setParameter(E.a(7715), considerNegativeRatios);
        parameter.setParameter(E.a(7716), stopOnEndOfSpeech);
        parameter.setParameter(E.a(7717), wordStream);
        setVocabularySets(parameter);
        parameter.setParameter(E.a(7718), sensitivity);
        parameter.setParameter(E.a(7719), startOfSpeechTimeoutSeconds);
        parameter.setParameter(E.a(7720), utteranceMaxTimeSeconds);
        parameter.setParameter(E.a(7721), statistics);
        if (noiseLevel != null) {
            parameter.setParameter(E.a(7722), noiseLevel.toString());
        }
        return parameter;
    }

    private void setActiveDynamicVocabularySets(String[] activeDynamicVocabularySets) {
        this.activeDynamicVocabularySets = activeDynamicVocabularySets;
    }

    private void setBeginNoiseSampleFrames(int beginNoiseSampleFrames) {
        this.beginNoiseSampleFrames = beginNoiseSampleFrames;
    }

    private void setConsiderNegativeRatios(boolean considerNegativeRatios) {
        this.considerNegativeRatios = considerNegativeRatios;
    }

    private void setEndOfSpeechHistoryFrames(int endOfSpeechHistoryFrames) {
        this.endOfSpeechHistoryFrames = endOfSpeechHistoryFrames;
    }

    private void setEndOfSpeechVoicedFrames(int endOfSpeechVoicedFrames) {
        this.endOfSpeechVoicedFrames = endOfSpeechVoicedFrames;
    }

    private void setEndPointDetection(boolean endPointDetection) {
        this.endPointDetection = endPointDetection;
    }

    private void setNoiseLevel(NoiseLevel noiseLevel) {
        this.noiseLevel = noiseLevel;
    }

    private void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    private void setSpeechDetector(String speechDetector) {
        this.speechDetector = speechDetector;
    }

    private void setStartOfSpeechHistoryFrames(int startOfSpeechHistoryFrames) {
        this.startOfSpeechHistoryFrames = startOfSpeechHistoryFrames;
    }

    private void setStartOfSpeechTimeoutSeconds(int startOfSpeechTimeoutSeconds) {
        this.startOfSpeechTimeoutSeconds = startOfSpeechTimeoutSeconds;
    }

    private void setStartOfSpeechVoicedFrames(int startOfSpeechVoicedFrames) {
        this.startOfSpeechVoicedFrames = startOfSpeechVoicedFrames;
    }

    private void setStatistics(boolean statistics) {
        this.statistics = statistics;
    }

    private void setStopOnEndOfSpeech(boolean stopOnEndOfSpeech) {
        this.stopOnEndOfSpeech = stopOnEndOfSpeech;
    }

    private void setUtteranceMaxTimeSeconds(int utteranceMaxTimeSeconds) {
        this.utteranceMaxTimeSeconds = utteranceMaxTimeSeconds;
    }

    /**
     * Reads the stored names and writes them into the given Parameter as one JSONArray; an empty
     * array still adds an empty JSONArray entry, while a null field adds no key at all.
     */
    private void setVocabularySets(Parameter parameter) {
        if (activeDynamicVocabularySets != null) {
            JSONArray array = new JSONArray();
            for (String name : activeDynamicVocabularySets) {
                array.put(name);
            }
            parameter.setParameter(E.a(7723), array);
        }
    }

    private void setVoiceThreshold(double voiceThreshold) {
        this.voiceThreshold = voiceThreshold;
    }

    private void setWordStream(boolean wordStream) {
        this.wordStream = wordStream;
    }

    /**
     * Nothing special such as a file descriptor is written by writeToParcel, so no content flags
     * are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looks up the codec through the controller singleton's current session values on every call,
     * so the result follows the session at call time rather than any field of this object.
     */
    public AudioType getAudioType() {
        String serverCodec = NinaMobileController.getInstance().getNinaSetting().getSessionValues().getSpeechRecognitionCodec();
        // narrowband audio for one codec, wideband for all others
        if (serverCodec.equals(E.a(7724))) {
            return new AudioType(2, 8000);
        }
        return new AudioType(2, 16000);
    }

    public int getStartOfSpeechTimeoutSeconds() {
        return startOfSpeechTimeoutSeconds;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the field and the TaskBuilder in step: the field is what gets parcelled, while the
     * builder's copy is what appears in toString output.
     */
    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        taskBuilder.setSessionId(sessionId);
    }

    /**
     * Rebuilds the command from the current field values and installs it on the shared TaskBuilder
     * each time, so the call both changes the builder and reflects any setter calls made since the
     * previous one.
     */
    @Override
    public String toString() {
        taskBuilder.setCommand(getCommand(getParameter()));
        return taskBuilder.toString();
    }

    /**
     * The order here defines the parcel layout read back by the Parcel constructor; each boolean
     * travels as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(id);
        dest.writeByte((byte) (endPointDetection ? 1 : 0));
        dest.writeString(speechDetector);
        dest.writeInt(beginNoiseSampleFrames);
        dest.writeDouble(voiceThreshold);
        dest.writeInt(startOfSpeechVoicedFrames);
        dest.writeInt(startOfSpeechHistoryFrames);
        dest.writeInt(endOfSpeechVoicedFrames);
        dest.writeInt(endOfSpeechHistoryFrames);
        dest.writeByte((byte) (considerNegativeRatios ? 1 : 0));
        dest.writeByte((byte) (stopOnEndOfSpeech ? 1 : 0));
        dest.writeByte((byte) (wordStream ? 1 : 0));
        dest.writeStringArray(activeDynamicVocabularySets);
        dest.writeString(sensitivity);
        dest.writeInt(startOfSpeechTimeoutSeconds);
        dest.writeInt(utteranceMaxTimeSeconds);
        dest.writeByte((byte) (statistics ? 1 : 0));
    }

    /**
     * SOURCE retention means the compiler drops this marker, so it has no effect at run time on
     * the values passed to setSpeechDetector.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeechDetector {
    }

    /**
     * Starts from preset values so callers override only what they need; vocabulary sets,
     * statistics, considerNegativeRatios, id, session id and noise level stay at Java defaults of
     * null or false unless set.
     */
    public static class RecognitionValuesBuilder {
        private boolean endPointDetection = true;
        private @SpeechDetector
        String speechDetector = E.a(65731);
        /**
         * Start-of-speech defaults use 7 voiced and 15 history frames and end-of-speech defaults 5
         * voiced and 50 history frames, after 10 noise sample frames with a threshold of 4.0; all
         * are passed to the parameter list unchanged.
         */
        private int beginNoiseSampleFrames = 10;
        private double voiceThreshold = 4.0;
        private int startOfSpeechVoicedFrames = 7;
        private int startOfSpeechHistoryFrames = 15;
        private int endOfSpeechVoicedFrames = 5;
        private int endOfSpeechHistoryFrames = 50;
        private boolean considerNegativeRatios;
        private boolean stopOnEndOfSpeech = true;
        private boolean wordStream = true;
        private String[] activeDynamicVocabularySets;
        private String sensitivity = E.a(65732);
        /**
         * Default time limits, in seconds by their names, are 5 for the start-of-speech timeout
         * and 30 for the utterance; build() copies them with no range check, so zero or negative
         * values go through as given.
         */
        private int startOfSpeechTimeoutSeconds = 5;
        private int utteranceMaxTimeSeconds = 30;
        private boolean statistics;
        private String id;
        private String sessionId;
        private NoiseLevel noiseLevel;

        /**
         * Creates a fresh RecognitionValues on each call, so one builder can produce several
         * instances; they still share the same vocabulary array reference. The session id is
         * applied through the instance setter so it reaches the TaskBuilder as well as the field.
         */
        public RecognitionValues build() {
            RecognitionValues recognitionValues = new RecognitionValues();
            recognitionValues.setSessionId(sessionId);
            recognitionValues.setId(id);
            recognitionValues.setEndPointDetection(endPointDetection);
            recognitionValues.setSpeechDetector(speechDetector);
            recognitionValues.setBeginNoiseSampleFrames(beginNoiseSampleFrames);
            recognitionValues.setVoiceThreshold(voiceThreshold);
            recognitionValues.setStartOfSpeechVoicedFrames(startOfSpeechVoicedFrames);
            recognitionValues.setStartOfSpeechHistoryFrames(startOfSpeechHistoryFrames);
            recognitionValues.setEndOfSpeechVoicedFrames(endOfSpeechVoicedFrames);
            recognitionValues.setEndOfSpeechHistoryFrames(endOfSpeechHistoryFrames);
            recognitionValues.setConsiderNegativeRatios(considerNegativeRatios);
            recognitionValues.setStopOnEndOfSpeech(stopOnEndOfSpeech);
            recognitionValues.setWordStream(wordStream);
            recognitionValues.setActiveDynamicVocabularySets(activeDynamicVocabularySets);
            recognitionValues.setSensitivity(sensitivity);
            recognitionValues.setStartOfSpeechTimeoutSeconds(startOfSpeechTimeoutSeconds);
            recognitionValues.setUtteranceMaxTimeSeconds(utteranceMaxTimeSeconds);
            recognitionValues.setStatistics(statistics);
            recognitionValues.setNoiseLevel(noiseLevel);
            return recognitionValues;
        }


        public RecognitionValuesBuilder setActiveDynamicVocabularySets(String[] activeDynamicVocabularySets) {
            this.activeDynamicVocabularySets = activeDynamicVocabularySets;
            return this;
        }

        public RecognitionValuesBuilder setBeginNoiseSampleFrames(int beginNoiseSampleFrames) {
            this.beginNoiseSampleFrames = beginNoiseSampleFrames;
            return this;
        }

        public RecognitionValuesBuilder setConsiderNegativeRatios(boolean considerNegativeRatios) {
            this.considerNegativeRatios = considerNegativeRatios;
            return this;
        }

        public RecognitionValuesBuilder setEndOfSpeechHistoryFrames(int endOfSpeechHistoryFrames) {
            this.endOfSpeechHistoryFrames = endOfSpeechHistoryFrames;
            return this;
        }

        public RecognitionValuesBuilder setEndOfSpeechVoicedFrames(int endOfSpeechVoicedFrames) {
            this.endOfSpeechVoicedFrames = endOfSpeechVoicedFrames;
            return this;
        }

        public RecognitionValuesBuilder setEndPointDetection(boolean endPointDetection) {
            this.endPointDetection = endPointDetection;
            return this;
        }

        /**
         * Package-private, like setSessionId below, so only code in this package can fill the task
         * id and session id before build; other callers can only set them afterwards through the
         * public Task setters.
         */
        RecognitionValuesBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public RecognitionValuesBuilder setNoiseLevel(NoiseLevel noiseLevel) {
            this.noiseLevel = noiseLevel;
            return this;
        }

        public RecognitionValuesBuilder setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        RecognitionValuesBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public RecognitionValuesBuilder setSpeechDetector(@SpeechDetector String speechDetector) {
            this.speechDetector = speechDetector;
            return this;
        }

        public RecognitionValuesBuilder setStartOfSpeechHistoryFrames(int startOfSpeechHistoryFrames) {
            this.startOfSpeechHistoryFrames = startOfSpeechHistoryFrames;
            return this;
        }

        public RecognitionValuesBuilder setStartOfSpeechTimeoutSeconds(int startOfSpeechTimeoutSeconds) {
            this.startOfSpeechTimeoutSeconds = startOfSpeechTimeoutSeconds;
            return this;
        }

        public RecognitionValuesBuilder setStartOfSpeechVoicedFrames(int startOfSpeechVoicedFrames) {
            this.startOfSpeechVoicedFrames = startOfSpeechVoicedFrames;
            return this;
        }

        public RecognitionValuesBuilder setStatistics(boolean statistics) {
            this.statistics = statistics;
            return this;
        }

        public RecognitionValuesBuilder setStopOnEndOfSpeech(boolean stopOnEndOfSpeech) {
            this.stopOnEndOfSpeech = stopOnEndOfSpeech;
            return this;
        }

        public RecognitionValuesBuilder setUtteranceMaxTimeSeconds(int utteranceMaxTimeSeconds) {
            this.utteranceMaxTimeSeconds = utteranceMaxTimeSeconds;
            return this;
        }

        public RecognitionValuesBuilder setVoiceThreshold(double voiceThreshold) {
            this.voiceThreshold = voiceThreshold;
            return this;
        }

        public RecognitionValuesBuilder setWordStream(boolean wordStream) {
            this.wordStream = wordStream;
            return this;
        }
    }
}
