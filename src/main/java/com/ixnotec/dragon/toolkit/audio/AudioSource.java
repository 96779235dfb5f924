package com.ixnotec.dragon.toolkit.audio;

/** Takes its audio from the stream it is connected to, such as a recorder's output. */
public interface AudioSource<T extends SensorSampleRequest> {
    void connectAudioSource(AudioStream<T> source);
}
