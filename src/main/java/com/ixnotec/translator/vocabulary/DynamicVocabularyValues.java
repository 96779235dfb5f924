package com.ixnotec.translator.vocabulary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixnotec.translator.task.Command;
import com.ixnotec.translator.task.Parameter;
import com.ixnotec.translator.task.Task;
import com.ixnotec.translator.task.TaskBuilder;

import org.json.JSONArray;

import strings.NativeReporter;

/**
 * Dynamic vocabulary values task object.
 */
public class DynamicVocabularyValues implements Task, Parcelable {

    /**
     * Creator for the Dynamic Vocabulary Values.
     */
    public static final Creator<DynamicVocabularyValues> CREATOR = new Creator<DynamicVocabularyValues>() {
        @Override
        public DynamicVocabularyValues createFromParcel(Parcel source) {
            return new DynamicVocabularyValues(source);
        }

        @Override
        public DynamicVocabularyValues[] newArray(int size) {
            return new DynamicVocabularyValues[size];
        }
    };

    /**
     * This is not written to the parcel, so a copy read back from a parcel has no vocabulary until
     * setVocabulary is called.
     */
    private JSONArray vocabulary;
    private TaskBuilder taskBuilder;

    private String sessionId;
    private String id;
    /**
     * This is stored and parcelled only. toString sends the fixed type set on the task builder,
     * not this value.
     */
    private String type;

    /**
     * Constructs a DynamicVocabularyValues object.
     */
    public DynamicVocabularyValues() {
        // sessionId is still null at this point, so the builder starts without a session.
        // setSessionId fills it in later.
        taskBuilder = new TaskBuilder(sessionId);
        taskBuilder.setType(NativeReporter.getString(28297));
    }

    /**
     * Constructs a DynamicVocabularyValues object from a parcel.
     *
     * @param parcel the parcelable object containing the DynamicVocabularyValues object
     */
    protected DynamicVocabularyValues(Parcel parcel) {
        // Read order must match the write order in writeToParcel: session id, id, type.
        sessionId = parcel.readString();
        id = parcel.readString();
        type = parcel.readString();
        // The restored session id is handed to the builder so that toString includes it.
        taskBuilder = new TaskBuilder(sessionId);
        taskBuilder.setType(NativeReporter.getString(28297));
    }

    /**
     * Creates the upload Command with the given parameters.
     *
     * @param parameter the command parameters
     * @return the newly created Command with the given parameters
     */
    @NonNull
    private Command getCommand(Parameter parameter) {
        Command command = new Command();
        command.setId(id);
        command.setParameter(parameter);
        command.setName(NativeReporter.getString(28298));
        return command;
    }

    /**
     * Create the Parameter object.
     *
     * @return the newly created parameter
     */
    @NonNull
    private Parameter getParameter() {
        Parameter parameter = new Parameter();
        // A null vocabulary leaves the key out, so the parameter object serializes as {}.
        parameter.setParameter(NativeReporter.getString(28299), vocabulary);
        return parameter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setSessionId(String sessionId) {
        // This updates the builder as well as the field. The builder's copy is what toString
        // sends, and the field is what gets parcelled.
        taskBuilder.setSessionId(sessionId);
        this.sessionId = sessionId;
    }

    /**
     * Set the dynamic vocabulary type.
     *
     * @param type the type of vocabulary
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set the dynamic vocabulary JSONArray.
     *
     * @param vocabulary the dynamic vocabulary array
     */
    public void setVocabulary(JSONArray vocabulary) {
        this.vocabulary = vocabulary;
    }

    @Override
    public String toString() {
        // The command is rebuilt on every call and replaces the one set before. Any change to id
        // or vocabulary since the last call therefore shows up.
        taskBuilder.setCommand(getCommand(getParameter()));
        return taskBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(id);
        dest.writeString(type);
    }

    /**
     * Dynamic Vocabulary builder.
     */
    public static class DynamicVocabularyValuesBuilder {

        private String id;
        private String sessionId;
        /**
         * This default is used when setType is never called. Passing null replaces it with null.
         */
        private String type = NativeReporter.getString(68942);
        private JSONArray vocabulary;

        /**
         * Build a dynamic vocabulary object
         *
         * @return DynamicVocabularyValues object
         */
        public DynamicVocabularyValues build() {
            DynamicVocabularyValues dynamicVocabularyValues = new DynamicVocabularyValues();

            // setSessionId on the built object also pushes the session into its TaskBuilder, which
            // the no-arg constructor left without one.
            dynamicVocabularyValues.setSessionId(sessionId);
            dynamicVocabularyValues.setId(id);
            dynamicVocabularyValues.setType(type);
            dynamicVocabularyValues.setVocabulary(vocabulary);

            return dynamicVocabularyValues;
        }

        /**
         * Set the task declarative id.
         *
         * @param id The task id
         * @return DynamicVocabularyValuesBuilder
         */
        public DynamicVocabularyValuesBuilder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Set the session associated with the task.
         *
         * @param sessionId The task session id
         * @return DynamicVocabularyValuesBuilder
         */
        public DynamicVocabularyValuesBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Set the type of dynamic vocabulary.
         *
         * @param type the vocabulary type.
         * @return DynamicVocabularyValuesBuilder
         */
        public DynamicVocabularyValuesBuilder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Set the json array vocabulary.
         *
         * @param vocabulary the json array containing the dynamic words
         * @return DynamicVocabularyValuesBuilder
         */
        public DynamicVocabularyValuesBuilder setVocabulary(JSONArray vocabulary) {
            this.vocabulary = vocabulary;
            return this;
        }
    }
}
