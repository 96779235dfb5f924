package com.ixnotec.sdk.core.net.common.base.platform;

import java.util.Vector;

/**
 * An asynchronous socket: open a connection, then read and write on it; each completion comes back
 * through its listener, with the connection or the cookie that the call was given.
 */
public interface NetworkSocket {

    enum Status {
        SUCCESS,
        FAILURE
    }

    enum ReadMode {
        /** The read completes once all the requested bytes have come. */
        BLOCKING
    }

    interface ConnectListener {
        void onConnect(Status status, Object connectionId);
    }

    interface CloseListener {
        void onClose();
    }

    interface ReadListener {
        void onRead(Status status, byte[] data, int requested, int read, Object cookie);
    }

    interface WriteListener {
        void onWrite(Status status, Object connectionId, int requested, int written, Object cookie);
    }

    void open(String host, int port, Vector settingParams, ConnectListener connectListener, CloseListener closeListener);

    void openSecure(String host, int port, Vector settingParams, ConnectListener connectListener, CloseListener closeListener);

    void cancel(Object connectionId);

    void close(Object connectionId);

    Status read(Object connectionId, ReadMode mode, byte[] data, int len, ReadListener readListener, Object cookie);

    Status write(Object connectionId, byte[] data, int len, WriteListener writeListener, Object cookie);
}
