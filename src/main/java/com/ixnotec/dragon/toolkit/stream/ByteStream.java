package com.ixnotec.dragon.toolkit.stream;

/**
 * A stream that bytes are written into; what comes out of it goes to its listener.
 */
public abstract class ByteStream {

    /** Told of the stream's output: data, or a code with the bytes that came with it. */
    public interface ByteListener {
        void onData(byte[] data);

        void onError(short code, byte[] data);
    }

    public abstract void write(byte[] data);
}
