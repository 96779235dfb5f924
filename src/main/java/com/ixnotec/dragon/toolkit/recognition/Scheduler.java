package com.ixnotec.dragon.toolkit.recognition;

/**
 * Runs requests over a server connection, higher priorities first.
 */
public abstract class Scheduler {
    public enum State {
        CONNECTED,
        DISCONNECTED
    }

    public abstract void enqueue(NetworkSession request, int priority);

    /** Cancels every request and closes the connection; nothing can be enqueued afterwards. */
    public abstract void stop();
}
