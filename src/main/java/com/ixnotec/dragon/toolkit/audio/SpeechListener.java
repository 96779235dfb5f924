package com.ixnotec.dragon.toolkit.audio;

/** Told when speech starts and ends in a stream. */
public interface SpeechListener {
    void onSpeechStart();

    void onSpeechEnd();
}
