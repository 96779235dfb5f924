package com.ixnotec.dragon.toolkit.audio;

/** Base of the listeners that a consumer attaches to a stream. */
public abstract class AudioListener<T extends SensorSampleRequest> implements AudioStreamListener<T> {
}
