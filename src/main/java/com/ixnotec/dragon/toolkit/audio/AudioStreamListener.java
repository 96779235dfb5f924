package com.ixnotec.dragon.toolkit.audio;

/** Told by a stream that it has chunks to pull, that it dropped some, or that it closed. */
public interface AudioStreamListener<T extends SensorSampleRequest> {
    void chunksAvailable(AudioStream<T> stream);

    void framesDropped(AudioStream<T> stream);

    void sourceClosed(AudioStream<T> stream);
}
