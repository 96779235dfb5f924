package com.ixnotec.dragon.toolkit.util;

import android.os.Handler;
import android.os.Looper;

import com.ixnotec.dragon.toolkit.util.internal.DeferredHandler;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * A thread that doesn't start its Looper until having been started.
 * Can then post Runnables to the Looper using the internal Handler.
 * Has stop() to quit the Looper.
 * Uses a custom Handler that queues posted Runnables until the Looper is started.
 *
 */
public class LooperThread {
    private final Thread thread;
    private final DeferredHandler handler;

    /**
     * Construct, but do not start, the thread
     */
    public LooperThread() {
        this(NativeReporter.a(19113));
    }

    /**
     * Construct, but do not start, the thread
     * @param name name used by Thread constructor
     */
    public LooperThread(final String name) {
        Preconditions.requireNonEmpty(NativeReporter.a(19114), name);
        handler = new DeferredHandler();
        // Looper.prepare must come first because startDelivery creates a Handler, which needs a
        // Looper on this thread. Looper.loop then blocks until the Looper quits.
        thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                Looper.prepare();
                // Moves everything posted before start into the new Looper's queue.
                handler.startDelivery();
                Looper.loop();
            }
        }, name);
    }

    /**
     * Start the Looper thread
     */
    public void start() {
        thread.start();
    }

    /**
     * Stop the Looper
     */
    public void stop() {
        // Posted rather than called directly so the quit runs on the Looper thread, after messages
        // already queued. If stop is called before start, the quit waits in the pending queue like
        // any other message.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                Looper.myLooper().quit();
            }
        });
    }

    /**
     * @return the Handler, regardless of whether the Looper has started
     */
    public Handler getHandler() {
        // Posting through this handler works before start; those messages are held until the
        // thread runs.
        return handler;
    }
}
