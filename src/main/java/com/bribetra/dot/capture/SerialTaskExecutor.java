/*
 * Runs tasks one at a time, in the order they arrive, on one background thread. After shutdown,
 * execute drops tasks without running them.
 */
package com.bribetra.dot.capture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialTaskExecutor implements TaskRunner {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * This is the same executor object under a second name.
     */
    public final ExecutorService executorService = executor;

    @Override
    public final void execute(Runnable runnable) {
        if (!executor.isShutdown()) {
            executor.execute(runnable);
        }
    }
}
