package com.ixnotec.translator.synthesis;

import android.media.AudioFormat;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixnotec.translator.AudioType;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translator.ssml.SsmlBuilder;
import com.ixnotec.translator.ssml.SsmlObject;
import com.ixnotec.translator.ssml.SsmlVoice;
import com.ixnotec.translator.task.Command;
import com.ixnotec.translator.task.Parameter;
import com.ixnotec.translator.task.Task;
import com.ixnotec.translator.task.TaskBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

/**
 * A data container for a synthesis request values.
 */

public class SynthesisValues implements Task, Parcelable {

    /**
     * Only these seven strings go through the Parcel; data and taskBuilder are not written or
     * read.
     */
    private String sessionId;
    private String id;
    private String type;
    private String sensitivity;
    private Object data;
    private String voice;
    private String statistics;
    private String language;

    public static final String SSML = null;
    public static final String TEXT = null;

    static {
        NativeReporter.register(SynthesisValues.class, 930);
    }

    private TaskBuilder taskBuilder;

    /**
     * The task builder is created while sessionId is still null; setSessionId later updates both
     * copies.
     */
    public SynthesisValues() {
        this.taskBuilder = new TaskBuilder(this.sessionId);
        this.taskBuilder.setType(NativeReporter.getString(9644));
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every field.
     */
    protected SynthesisValues(Parcel in) {
        // Creates the TaskBuilder before any field is read.
        this();
        setSessionId(in.readString());
        id = in.readString();
        type = in.readString();
        sensitivity = in.readString();
        voice = in.readString();
        statistics = in.readString();
        language = in.readString();
    }

    public static final Creator<SynthesisValues> CREATOR = new Creator<SynthesisValues>() {
        @Override
        public SynthesisValues createFromParcel(Parcel in) {
            return new SynthesisValues(in);
        }

        @Override
        public SynthesisValues[] newArray(int size) {
            return new SynthesisValues[size];
        }
    };

    /**
     * Wraps the parameter set in a command that carries this request's id.
     */
    @NonNull
    private Command getCommand(Parameter parameter) {
        Command command = new Command();
        command.setId(id);
        command.setParameter(parameter);
        command.setName(NativeReporter.getString(9645));
        return command;
    }

    /**
     * Collects the request parameters; SSML data is sent without a separate voice parameter.
     */
    @NonNull
    private Parameter getParameter() {
        Parameter parameter = new Parameter();
        parameter.setParameter(NativeReporter.getString(9647), statistics);
        parameter.setParameter(NativeReporter.getString(9648), sensitivity);

        // This must run before the data parameter is added at the end, so that parameter carries
        // the converted SSML string. setSsmlData may also replace type, and type must not be null
        // because equals is called on it.
        if (type.equals(NativeReporter.getString(9649))|| data instanceof SsmlObject) {
            this.setSsmlData();
        } else {
            parameter.setParameter(NativeReporter.getString(9650), voice);
        }
        parameter.setParameter(NativeReporter.getString(9646), type);
        parameter.setParameter(NativeReporter.getString(9651), data);
        return parameter;
    }

    private void setLanguage(String language) {
        this.language = language;
    }

    private void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * Turns data into SSML text. An SsmlObject is rendered with toString and type is switched. Any
     * other value is cast to String and wrapped in a minimal document built from voice and
     * language, so data of another type fails with ClassCastException.
     */
    private void setSsmlData() {
        if (data instanceof SsmlObject) {
            this.setType(NativeReporter.getString(9652));
            this.data = data.toString();
        } else {
            SsmlVoice ssmlVoice = new SsmlVoice(voice);
            ssmlVoice.setLanguages(language);
            this.data = SsmlBuilder.createSimpleSsmlDocument(language, false, ssmlVoice, (String) data).toString();
        }
    }

    private void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    private void setType(@Type String type) {
        this.type = type;
    }

    private void setVoice(String voice) {
        this.voice = voice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AudioType getAudioType() {
        // The session codec must not be null, since equals is called on it.
        final String speechSynthesisCodec = NinaMobileController.getInstance().getNinaSetting().getSessionValues().getSpeechSynthesisCodec();
        // 16 bit PCM; 16 kHz unless the session codec matches the 8 kHz one
        if (!speechSynthesisCodec.equals(NativeReporter.getString(9653))) {
            return new AudioType(AudioFormat.ENCODING_PCM_16BIT, 16000);
        }
        return new AudioType(AudioFormat.ENCODING_PCM_16BIT, 8000);
    }

    public void setData(Object data) {
        // Only String data is length-checked: 63000 chars passes, 63001 throws. An SsmlObject or
        // null is stored without a check.
        if (data != null && data instanceof String && ((String) data).length() > 63000) {
            throw new RuntimeException(NativeReporter.getString(9654)); // Fail fast...
        }
        this.data = data;
    }

    /** {@inheritDoc}*/
    @Override
    public void setId(String id) {
        this.id = id;
    }

    /** {@inheritDoc}*/
    @Override
    public void setSessionId(String sessionId) {
        // Keeps the task builder's session id in step with this field.
        this.sessionId = sessionId;
        this.taskBuilder.setSessionId(sessionId);
    }

    /** {@inheritDoc}*/
    @Override
    public String toString() {
        // Rebuilds the command from the current fields on every call. getParameter may rewrite
        // data and type; data is put back afterwards, so a later call converts the same input.
        Object given = data;
        this.taskBuilder.setCommand(this.getCommand(getParameter()));
        data = given;
        return this.taskBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor's reading order.
        dest.writeString(sessionId);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(sensitivity);
        dest.writeString(voice);
        dest.writeString(statistics);
        dest.writeString(language);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type { }

    /**
     * Use this builder to create the appropriate SynthesisValues object
     */
    public static class NinaSynthesisValuesBuilder {
        private Object data;
        private String id;
        private String language;
        private String sensitivity;
        private String sessionId;
        private String statistics;
        private String type;
        private String voice;

        /**
         * Constructor
         */
        public NinaSynthesisValuesBuilder() {
            // Default values for type, sensitivity, voice and language. Data, id, sessionId and
            // statistics stay null unless set.
            type = NativeReporter.getString(26379);
            sensitivity = NativeReporter.getString(26380);
            voice = NativeReporter.getString(26381);
            language = NativeReporter.getString(26382);
        }

        /**
         * Creates the SynthesisValues object from the values set on this builder
         * @return A SynthesisValues object
         */
        public SynthesisValues build() {
            // Every value goes through the setters, so an over-long String makes build throw the
            // same RuntimeException as setData.
            SynthesisValues synthesisValues = new SynthesisValues();
            synthesisValues.setSessionId(this.sessionId);
            synthesisValues.setId(this.id);
            synthesisValues.setType(this.type);
            synthesisValues.setSensitivity(this.sensitivity);
            synthesisValues.setData(this.data);
            synthesisValues.setVoice(this.voice);
            synthesisValues.setStatistics(this.statistics);
            synthesisValues.setLanguage(this.language);
            return synthesisValues;
        }

        /**
         * Sets the data to synthesize
         * @param data A text or an SSML object
         * @return A NinaSynthesisValuesBuilder object
         */
        NinaSynthesisValuesBuilder setData(Object data) {
            // Not checked here; the length limit is applied when build calls
            // SynthesisValues.setData.
            this.data = data;
            return this;
        }

        /**
         * Sets the ID for this SynthesisValues object
         * @param id The request ID
         * @return A NinaSynthesisValuesBuilder object
         */
        NinaSynthesisValuesBuilder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Set the language to choose the speech synthesis voice
         * @param language The languages for this synthesis request
         * @return A NinaSynthesisValuesBuilder object
         */
        public NinaSynthesisValuesBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * Sets the sensitivity for this SynthesisValues object
         *
         * @param sensitivity - The sensitivity of the application
         * @return A NinaSynthesisValuesBuilder object
         */
        public NinaSynthesisValuesBuilder setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        /**
         * Sets the session ID for this SynthesisValues object
         * @param sessionId The session ID
         * @return A NinaSynthesisValuesBuilder object
         */
        NinaSynthesisValuesBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Set the statistics code
         * @param statistics the statistics code
         * @return A NinaSynthesisValuesBuilder object
         */
        public NinaSynthesisValuesBuilder setStatistics(String statistics) {
            this.statistics = statistics;
            return this;
        }

        /**
         * Set the text type
         * @param type The type of this text
         * @return A NinaSynthesisValuesBuilder object
         */
        public NinaSynthesisValuesBuilder setType(@Type String type) {
            this.type = type;
            return this;
        }

        /**
         * Set the voice model for this request
         * @param voice The voice
         * @return A NinaSynthesisValuesBuilder object
         */
        public NinaSynthesisValuesBuilder setVoice(String voice) {
            this.voice = voice;
            return this;
        }
    }

}
