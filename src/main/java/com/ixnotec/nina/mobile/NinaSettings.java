package com.ixnotec.nina.mobile;

import android.media.AudioManager;

/**
 * The controller's settings for recording, recognition, playback and the server commands. Each
 * session reads them when it starts.
 */
public class NinaSettings {
    public enum AudioCodec {
        PCM_8k,
        PCM_16k,
        SPEEX_NB,
        SPEEX_WB
    }

    private final EndpointingValues recognitionEndpointingValues = new EndpointingValues();
    private final EndpointingValues recordAudioEndpointingValues = new EndpointingValues();
    private boolean wordStreamingEnabled;

    public boolean getUseProxyWhenConfigured() {
        return true;
    }

    public AudioCodec getInputCodec() {
        return AudioCodec.PCM_16k;
    }

    public AudioCodec getOutputCodec() {
        return AudioCodec.PCM_16k;
    }

    /** The stream that prompts play on. */
    public int getAudioOutputStream() {
        return AudioManager.STREAM_MUSIC;
    }

    /** The language of the recognized speech: the device's. */
    public String getDictationLanguage() {
        return java.util.Locale.getDefault().toString();
    }

    public EndpointingValues getRecognitionEndpointingValues() {
        return recognitionEndpointingValues;
    }

    public EndpointingValues getRecordAudioEndpointingValues() {
        return recordAudioEndpointingValues;
    }

    /** Recognition stops recording at the end of speech. */
    public boolean isRecognitionEndpointingEnabled() {
        return true;
    }

    /** Raw recording runs until it is stopped. */
    public boolean isRecordAudioEndpointingEnabled() {
        return false;
    }

    /** 0: no limit of the recording's length. */
    public int getRecognitionRecorderTimeoutMS() {
        return 0;
    }

    /** 0: no limit of the wait for speech to start. */
    public int getRecognitionStartOfSpeechTimeoutMS() {
        return 0;
    }

    public int getRecordAudioRecorderTimeoutMS() {
        return 0;
    }

    public int getRecordAudioStartOfSpeechTimeoutMS() {
        return 0;
    }

    /** 0: a server command waits as long as the connection does. */
    public int getNmasCommandTimeout() {
        return 0;
    }

    public boolean isResetDisplayTimeoutForSpeechEnabled() {
        return false;
    }

    public boolean getWordStreamingEnabled() {
        return wordStreamingEnabled;
    }

    public void setWordStreamingEnabled(boolean wordStreamingEnabled) {
        this.wordStreamingEnabled = wordStreamingEnabled;
    }
}
