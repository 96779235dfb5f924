package com.ixnotec.net.socket;

import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The event queue of a connection: one worker thread that hands each posted event to its handler,
 * in the order posted.
 */
public final class DefaultContext implements Executor2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Object[] threads = {worker};

    @Override
    public void post(final ExecutorEvent event, final ConnectHandler handler, Thread from, final Object target) {
        if (worker.isShutdown()) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                handler.handleEvent(event, target);
            }
        });
    }

    @Override
    public Object[] getThreads() {
        return threads;
    }

    @Override
    public void close() {
        worker.shutdownNow();
    }
}
