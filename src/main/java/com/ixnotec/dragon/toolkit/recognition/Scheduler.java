package com.ixnotec.dragon.toolkit.recognition;

import android.content.Context;

/**
 * Runs requests over a server connection, higher priorities first.
 */
public abstract class Scheduler {
    /** Opens a connection to the server that the settings name. */
    public static Scheduler create(Context ctx, SessionSettings settings) {
        return new DragonSession(ctx, settings);
    }

    public enum State {
        CONNECTED,
        DISCONNECTED
    }

    public abstract void enqueue(NetworkSession request, int priority);

    /** Cancels every request and closes the connection; nothing can be enqueued afterwards. */
    public abstract void stop();
}
