/*
 * Collects session settings starting from defaults, then build copies them, plus four
 * authentication values read from the passed configuration, into a new SessionValues. Each build
 * call creates a fresh instance, so one builder can produce several sessions, and later setter
 * calls do not affect sessions already built. Public setters chain by returning this;
 * setEndPointDetection and setStatistics are package-private.
 */
package com.ixnotec.translator.session;

import com.ixnotec.translator.NinaServerConfiguration;

import strings.NativeReporter;

public class SessionValuesBuilder {

    private NinaServerConfiguration ninaServerConfiguration;
    /**
     * The id, speechDetector and language defaults are strings from NativeReporter; the client
     * user, device, session and OS fields default to null and stay null in the session unless set.
     */
    private String id = NativeReporter.getString(65276);
    private String speechDetector = NativeReporter.getString(65277);
    /**
     * These speech-detection defaults, 10, 15, 7, 5 and 50 frames, threshold 4.0 and negative
     * ratios off, have no setters here, so every built session carries them.
     */
    private int beginNoiseSampleFrames = 10;
    private int startOfSpeechHistoryFrames = 15;
    private int startOfSpeechVoicedFrames = 7;
    private int endOfSpeechVoicedFrames = 5;
    private int endOfSpeechHistoryFrames = 50;
    private double voiceThreshold = 4d;
    private boolean considerNegativeRatios = false;
    private String speechSynthesisCodec;
    private String speechRecognitionCodec;
    private String clientUserId;
    private String clientDeviceId;
    private String clientSessionId;
    private String clientOsName;
    private String clientOsVersion;
    private String language = NativeReporter.getString(65279);
    /**
     * statistics defaults to false, while endPointDetection defaults to true.
     */
    private boolean statistics;
    private boolean endPointDetection = true;

    {
        // Both codecs start from the same NativeReporter string; the chained assignment sets the
        // recognition codec first, then the synthesis codec from it.
        speechSynthesisCodec = speechRecognitionCodec = NativeReporter.getString(65278);
    }

    /**
     * Calls getters on the argument directly, so a null configuration throws NullPointerException
     * before any session is returned.
     */
    public SessionValues build(NinaServerConfiguration ninaServerConfiguration) {
        final SessionValues sessionValues = new SessionValues();
        sessionValues.setId(id);
        sessionValues.setApplicationKey(ninaServerConfiguration.getApplicationKey());
        sessionValues.setVerificationCode(ninaServerConfiguration.getVerificationCode());
        sessionValues.setAuthenticationType(ninaServerConfiguration.getAuthenticationType());
        sessionValues.setAuthenticationData(ninaServerConfiguration.getAuthenticationData());
        sessionValues.setSpeechDetector(speechDetector);
        sessionValues.setBeginNoiseSampleFrames(beginNoiseSampleFrames);
        sessionValues.setVoiceThreshold(voiceThreshold);
        sessionValues.setStartOfSpeechHistoryFrames(startOfSpeechHistoryFrames);
        sessionValues.setEndOfSpeechVoicedFrames(endOfSpeechVoicedFrames);
        sessionValues.setEndOfSpeechHistoryFrames(endOfSpeechHistoryFrames);
        sessionValues.setConsiderNegativeRatios(considerNegativeRatios);
        sessionValues.setSpeechSynthesisCodec(speechSynthesisCodec);
        sessionValues.setSpeechRecognitionCodec(speechRecognitionCodec);
        sessionValues.setClientUserId(clientUserId);
        sessionValues.setClientDeviceId(clientDeviceId);
        sessionValues.setClientSessionId(clientSessionId);
        sessionValues.setClientOsName(clientOsName);
        sessionValues.setClientOsVersion(clientOsVersion);
        sessionValues.setStatistics(statistics);
        // startOfSpeechVoicedFrames is set late, but the setters are independent, so the order of
        // these calls does not change the result.
        sessionValues.setStartOfSpeechVoicedFrames(startOfSpeechVoicedFrames);
        sessionValues.setLanguage(language);
        sessionValues.setEndPointDetection(endPointDetection);
        return sessionValues;
    }

    public SessionValuesBuilder setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
        return this;
    }

    public SessionValuesBuilder setClientOsName(String clientOsName) {
        this.clientOsName = clientOsName;
        return this;
    }

    public SessionValuesBuilder setClientOsVersion(String clientOsVersion) {
        this.clientOsVersion = clientOsVersion;
        return this;
    }

    public SessionValuesBuilder setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
        return this;
    }

    public SessionValuesBuilder setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
        return this;
    }

    SessionValuesBuilder setEndPointDetection(boolean endPointDetection) {
        this.endPointDetection = endPointDetection;
        return this;
    }

    public SessionValuesBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public SessionValuesBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * The annotation only documents intent; any string, null included, is stored as given and
     * passed through by build.
     */
    public SessionValuesBuilder setSpeechRecognitionCodec(@SessionValues.SpeechRecognitionCodec String speechRecognitionCodec) {
        this.speechRecognitionCodec = speechRecognitionCodec;
        return this;
    }

    public SessionValuesBuilder setSpeechSynthesisCodec(@SessionValues.SpeechSynthesisCodec String speechSynthesisCodec) {
        this.speechSynthesisCodec = speechSynthesisCodec;
        return this;
    }

    SessionValuesBuilder setStatistics(boolean statistics) {
        this.statistics = statistics;
        return this;
    }
}
