package com.ixnotec.dragon.toolkit.audio;

/** Consumes audio from the moment it is started until it is stopped. */
public interface AudioSink {
    void start();

    void stop();
}
