package eu.inmite.android.fw.async.execution.impl;

import android.os.Handler;
import android.os.Looper;

import eu.inmite.android.fw.async.iterface.ICallback;
import eu.inmite.android.fw.async.iterface.IDispatcher;
import eu.inmite.android.fw.async.iterface.ITask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs tasks on a fixed pool of threads of the given priority and reports to the callbacks on the
 * main thread. A cancelled task reports nothing.
 */
public class SimpleThreadDispatcher implements IDispatcher {

    private final ExecutorService executor;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SimpleThreadDispatcher(final int threads, final int priority) {
        executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setPriority(priority);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public DispatchResult dispatch(final ITask task, final ICallback callback) {
        final AtomicBoolean cancelled = new AtomicBoolean();
        final Future<?> future = executor.submit(() -> {
            try {
                final Object result = task.run();
                post(() -> {
                    callback.onDone(result, task);
                    callback.onSucceeded(task);
                });
            } catch (Throwable e) {
                if (!cancelled.get()) {
                    post(() -> callback.onError(task, e));
                }
            }
        });
        return new DispatchResult() {
            @Override
            public boolean isFinished() {
                return future.isDone();
            }

            @Override
            public boolean cancel() {
                cancelled.set(true);
                return future.cancel(true);
            }
        };
    }

    private void post(final Runnable report) {
        if (!Thread.currentThread().isInterrupted()) {
            mainHandler.post(report);
        }
    }
}
