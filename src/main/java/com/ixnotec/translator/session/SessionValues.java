/*
 * Carries the settings of one session, moves them between components as a Parcelable, and renders
 * them through toString as a task whose command bundles the settings as named parameters.
 * Instances come from the protected constructors, in practice through SessionValuesBuilder in the
 * same package, whose package-private setters reach the speech-detection fields. The Parcel
 * constructor and writeToParcel must keep the same field order and types. Each toString call
 * builds a fresh Parameter and Command and installs them on the TaskBuilder created at
 * construction.
 */
package com.ixnotec.translator.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixnotec.translator.task.Command;
import com.ixnotec.translator.task.Parameter;
import com.ixnotec.translator.task.TaskBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class SessionValues implements Parcelable {

    /**
     * Each of these constants is declared null; the static block below passes the class to
     * NativeReporter.loadStrings when the class is loaded, before any instance exists.
     */
    public static final String PCM_16_16K = null;
    public static final String PCM_16_8K = null;
    public static final String OPUS_NB = null;
    public static final String OPUS_WB = null;
    public static final String ULAW = null;

    public static final String ADAPTIVE = null;
    public static final String LEGACY = null;

    public static final String JWS = null;
    public static final String HASH_CODE = null;

    static {
        NativeReporter.loadStrings(SessionValues.class, 316);
    }

    /**
     * Rebuilds an instance from a Parcel through the Parcel constructor; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<SessionValues> CREATOR = new Creator<SessionValues>() {
        @Override
        public SessionValues createFromParcel(Parcel in) {
            return new SessionValues(in);
        }

        @Override
        public SessionValues[] newArray(int size) {
            return new SessionValues[size];
        }
    };
    /**
     * Created once per instance with its type already set; toString replaces its command on every
     * call, so the text always reflects the current fields.
     */
    private TaskBuilder taskBuilder;
    private String id;
    private String applicationKey;
    /**
     * verificationCode is sent only when authenticationType is empty or null; otherwise
     * authenticationType and authenticationData are sent together as one JSON object instead.
     */
    private String verificationCode;
    private String authenticationType;
    private String authenticationData;
    private String speechDetector;
    /**
     * No range checks are applied to the frame counts or the threshold; SessionValuesBuilder
     * supplies defaults of 10, 15, 7, 5 and 50 frames and a threshold of 4.0.
     */
    private int beginNoiseSampleFrames;
    private int startOfSpeechHistoryFrames;
    private int startOfSpeechVoicedFrames;
    private int endOfSpeechVoicedFrames;
    private int endOfSpeechHistoryFrames;
    private double voiceThreshold;
    private boolean considerNegativeRatios;
    private String speechSynthesisCodec;
    private String speechRecognitionCodec;
    private String clientUserId;
    private String clientDeviceId;
    private String clientSessionId;
    private String clientOsName;
    private String clientOsVersion;
    /**
     * language and endPointDetection are parceled but getParameter does not add them, so they
     * never appear in the toString output.
     */
    private String language;
    private boolean statistics;
    private boolean endPointDetection;

    protected SessionValues() {
        // The Parcel constructor calls this first, so a restored instance gets its own TaskBuilder
        // with the same task type.
        taskBuilder = new TaskBuilder(null);
        taskBuilder.setType(NativeReporter.getString(70318));
    }

    protected SessionValues(Parcel in) {
        // Reads must mirror writeToParcel exactly, strings, five ints, a double and bytes for
        // booleans in the same sequence; any mismatch shifts every later field.
        this();
        id = in.readString();
        applicationKey = in.readString();
        verificationCode = in.readString();
        authenticationType = in.readString();
        authenticationData = in.readString();
        speechDetector = in.readString();
        beginNoiseSampleFrames = in.readInt();
        startOfSpeechHistoryFrames = in.readInt();
        startOfSpeechVoicedFrames = in.readInt();
        endOfSpeechVoicedFrames = in.readInt();
        endOfSpeechHistoryFrames = in.readInt();
        voiceThreshold = in.readDouble();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        considerNegativeRatios = in.readByte() != 0;
        speechSynthesisCodec = in.readString();
        speechRecognitionCodec = in.readString();
        clientUserId = in.readString();
        clientDeviceId = in.readString();
        clientSessionId = in.readString();
        clientOsName = in.readString();
        clientOsVersion = in.readString();
        language = in.readString();
        statistics = in.readByte() != 0;
        endPointDetection = in.readByte() != 0;
    }

    @NonNull
    private Command getCommand(Parameter parameter) {
        // Wraps the parameter set in a command tagged with the session id, which is null if setId
        // was never called.
        Command command = new Command();
        command.setName(NativeReporter.getString(70319));
        command.setId(id);
        command.setParameter(parameter);
        return command;
    }

    @NonNull
    private Parameter getParameter() {
        // Adds every field except id, language and endPointDetection; the four authentication
        // fields collapse into a single entry through setAuthenticationParameter, and ints, the
        // double and booleans are passed unconverted.
        Parameter parameter = new Parameter();
        parameter.setParameter(NativeReporter.getString(70320), applicationKey);
        parameter.setParameter(NativeReporter.getString(70321), speechSynthesisCodec);
        parameter.setParameter(NativeReporter.getString(70322), speechRecognitionCodec);
        parameter.setParameter(NativeReporter.getString(70323), speechDetector);
        parameter.setParameter(NativeReporter.getString(70324), beginNoiseSampleFrames);
        parameter.setParameter(NativeReporter.getString(70325), voiceThreshold);
        parameter.setParameter(NativeReporter.getString(70326), startOfSpeechVoicedFrames);
        parameter.setParameter(NativeReporter.getString(70327), startOfSpeechHistoryFrames);
        parameter.setParameter(NativeReporter.getString(70328), endOfSpeechVoicedFrames);
        parameter.setParameter(NativeReporter.getString(70329), endOfSpeechHistoryFrames);
        parameter.setParameter(NativeReporter.getString(70330), considerNegativeRatios);
        parameter.setParameter(NativeReporter.getString(70331), clientUserId);
        parameter.setParameter(NativeReporter.getString(70332), clientDeviceId);
        parameter.setParameter(NativeReporter.getString(70333), clientSessionId);
        parameter.setParameter(NativeReporter.getString(70334), clientOsName);
        parameter.setParameter(NativeReporter.getString(70335), clientOsVersion);
        parameter.setParameter(NativeReporter.getString(70336), statistics);
        setAuthenticationParameter(parameter);
        return parameter;
    }

    private void setAuthenticationParameter(Parameter parameter) {
        // TextUtils.isEmpty treats null and a zero-length string alike; both branches write the
        // same parameter name, so exactly one authentication form is sent.
        if (TextUtils.isEmpty(authenticationType)) {
            parameter.setParameter(NativeReporter.getString(70337), verificationCode);
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put(NativeReporter.getString(70338), authenticationType);
                json.put(NativeReporter.getString(70339), authenticationData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            parameter.setParameter(NativeReporter.getString(70337), json);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public String getAuthenticationData() {
        return authenticationData;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public int getBeginNoiseSampleFrames() {
        return beginNoiseSampleFrames;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public String getClientOsName() {
        return clientOsName;
    }

    public String getClientOsVersion() {
        return clientOsVersion;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public int getEndOfSpeechHistoryFrames() {
        return endOfSpeechHistoryFrames;
    }

    public int getEndOfSpeechVoicedFrames() {
        return endOfSpeechVoicedFrames;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getSpeechDetector() {
        return speechDetector;
    }

    public String getSpeechRecognitionCodec() {
        return speechRecognitionCodec;
    }

    public String getSpeechSynthesisCodec() {
        return speechSynthesisCodec;
    }

    public int getStartOfSpeechHistoryFrames() {
        return startOfSpeechHistoryFrames;
    }

    public int getStartOfSpeechVoicedFrames() {
        return startOfSpeechVoicedFrames;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public double getVoiceThreshold() {
        return voiceThreshold;
    }

    public boolean isConsiderNegativeRatios() {
        return considerNegativeRatios;
    }

    public boolean isEndPointDetection() {
        return endPointDetection;
    }

    public boolean isStatistics() {
        return statistics;
    }

    /**
     * Protected setters serve subclasses and the builder; the package-private ones for frame
     * counts, detector, threshold and negative ratios are reachable only inside this package.
     */
    protected void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    protected void setAuthenticationData(String authenticationData) {
        this.authenticationData = authenticationData;
    }

    protected void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    void setBeginNoiseSampleFrames(int beginNoiseSampleFrames) {
        this.beginNoiseSampleFrames = beginNoiseSampleFrames;
    }

    protected void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    protected void setClientOsName(String clientOsName) {
        this.clientOsName = clientOsName;
    }

    protected void setClientOsVersion(String clientOsVersion) {
        this.clientOsVersion = clientOsVersion;
    }

    protected void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    protected void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    void setConsiderNegativeRatios(boolean considerNegativeRatios) {
        this.considerNegativeRatios = considerNegativeRatios;
    }


    void setEndOfSpeechHistoryFrames(int endOfSpeechHistoryFrames) {
        this.endOfSpeechHistoryFrames = endOfSpeechHistoryFrames;
    }

    void setEndOfSpeechVoicedFrames(int endOfSpeechVoicedFrames) {
        this.endOfSpeechVoicedFrames = endOfSpeechVoicedFrames;
    }

    protected void setEndPointDetection(boolean endPointDetection) {
        this.endPointDetection = endPointDetection;
    }

    protected void setId(String id) {
        this.id = id;
    }

    protected void setLanguage(String language) {
        this.language = language;
    }

    void setSpeechDetector(String speechDetector) {
        this.speechDetector = speechDetector;
    }

    protected void setSpeechRecognitionCodec(String speechRecognitionCodec) {
        this.speechRecognitionCodec = speechRecognitionCodec;
    }

    protected void setSpeechSynthesisCodec(String speechSynthesisCodec) {
        this.speechSynthesisCodec = speechSynthesisCodec;
    }

    void setStartOfSpeechHistoryFrames(int startOfSpeechHistoryFrames) {
        this.startOfSpeechHistoryFrames = startOfSpeechHistoryFrames;
    }

    void setStartOfSpeechVoicedFrames(int startOfSpeechVoicedFrames) {
        this.startOfSpeechVoicedFrames = startOfSpeechVoicedFrames;
    }

    protected void setStatistics(boolean statistics) {
        this.statistics = statistics;
    }

    protected void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    void setVoiceThreshold(double voiceThreshold) {
        this.voiceThreshold = voiceThreshold;
    }

    @Override
    public String toString() {
        // The parameter set is built before the command because the command embeds it; setCommand
        // overwrites any earlier command on the shared builder.
        final Parameter parameter = getParameter();
        final Command command = getCommand(parameter);
        taskBuilder.setCommand(command);
        return taskBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout the Parcel constructor reads; a new field must be
        // added at the same position in both methods.
        dest.writeString(id);
        dest.writeString(applicationKey);
        dest.writeString(verificationCode);
        dest.writeString(authenticationType);
        dest.writeString(authenticationData);
        dest.writeString(speechDetector);
        dest.writeInt(beginNoiseSampleFrames);
        dest.writeInt(startOfSpeechHistoryFrames);
        dest.writeInt(startOfSpeechVoicedFrames);
        dest.writeInt(endOfSpeechVoicedFrames);
        dest.writeInt(endOfSpeechHistoryFrames);
        dest.writeDouble(voiceThreshold);
        dest.writeByte((byte) (considerNegativeRatios ? 1 : 0));
        dest.writeString(speechSynthesisCodec);
        dest.writeString(speechRecognitionCodec);
        dest.writeString(clientUserId);
        dest.writeString(clientDeviceId);
        dest.writeString(clientSessionId);
        dest.writeString(clientOsName);
        dest.writeString(clientOsVersion);
        dest.writeString(language);
        dest.writeByte((byte) (statistics ? 1 : 0));
        dest.writeByte((byte) (endPointDetection ? 1 : 0));
    }

    /**
     * Marker annotations with source retention and no members; they vanish at compile time, so
     * they enforce nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeechDetector {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeechRecognitionCodec {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeechSynthesisCodec {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthenticationType {
    }
}
