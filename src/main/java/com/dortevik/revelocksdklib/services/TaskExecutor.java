/*
 * Runs work in two ways: a fixed pool of eight threads for submitted Runnables and Callables, and
 * one HandlerThread, started at construction, for posted and delayed Runnables. After stop, every
 * entry point refuses new work: submissions return null and posts are dropped silently. start does
 * nothing and cannot undo a stop.
 */
package com.dortevik.revelocksdklib.services;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class TaskExecutor implements ServiceController {

    public static final int defaultId = 0;

    public final ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(8);
    public final AtomicBoolean shutdown = new AtomicBoolean(false);
    public final Handler handler;
    /**
     * The second argument is the thread priority. The thread is started in the instance
     * initializer, so the handler exists before the constructor body runs.
     */
    public final HandlerThread handlerThread =  new HandlerThread(NativeReporter.a(14237), 5);
    {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    static {
        NativeReporter.a(TaskExecutor.class, 1544);
    }

    public final boolean isShutdown() {
        // Counts as shut down once stop has run, or once the pool reports shutdown or termination
        // for any other reason.
        return shutdown.get() || executor.isShutdown() || executor.isTerminated();
    }

    public @Nullable Future submitRunnable(Runnable command) {
        return isShutdown() ? null : executor.submit(command);
    }

    public void postRunnable(Runnable runnable) {
        if (isShutdown()) return;
        handler.post(runnable);
    }

    public @Nullable Future submitCallable(Callable callable) {
        return isShutdown() ? null : executor.submit(callable);
    }

    public void postDelayed(long delayMillis, Runnable runnable) {
        if (isShutdown()) return;
        handler.postDelayed(runnable, delayMillis);
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        // The flag is set first, so new work is refused straight away; tasks already in the pool
        // still run, while quit discards messages still queued on the handler thread.
        shutdown.set(true);
        executor.shutdown();
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        return true;
    }
}
