package com.ixnotec.net.socket;

import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The event queue of a connection: one worker thread that hands each posted event to its handler,
 * in the order posted.
 */
public final class DefaultContext implements Executor2 {
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final Map<Runnable, ScheduledFuture<?>> scheduled = new ConcurrentHashMap<Runnable, ScheduledFuture<?>>();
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
    public void schedule(final Runnable task, long delayMs) {
        if (worker.isShutdown()) {
            return;
        }
        scheduled.put(task, worker.schedule(new Runnable() {
            @Override
            public void run() {
                scheduled.remove(task);
                task.run();
            }
        }, delayMs, TimeUnit.MILLISECONDS));
    }

    @Override
    public boolean cancel(Runnable task) {
        ScheduledFuture<?> future = scheduled.remove(task);
        return future != null && future.cancel(false);
    }

    @Override
    public void close() {
        worker.shutdownNow();
    }
}
