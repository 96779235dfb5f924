/*
 * Runs camera-control callbacks right away or defers them, based on a paused flag and a set of
 * pending-request flags, and stopAndThen later drains the deferred ones. startPreview, restart and
 * resume each store a callback together with a request flag. stopAndThen then runs the pending
 * start, stop and finish requests in that order, and each request runs at most once. pause and
 * stop only toggle the paused flag, which decides whether startPreview runs its callback now or
 * queues it. isRunning reads a ready flag that startPreview clears and a drained start request
 * sets.
 */
package com.bribetra.dot.capture;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CallbackScheduler implements CameraController2 {
    /**
     * Cleared by startPreview and set by runPendingStart, even when no start callback was stored.
     */
    private final AtomicBoolean ready = new AtomicBoolean();
    private final AtomicBoolean paused = new AtomicBoolean();
    private final AtomicBoolean startRequested = new AtomicBoolean();
    private final AtomicBoolean stopRequested = new AtomicBoolean();
    private final AtomicBoolean finishRequested = new AtomicBoolean();
    /**
     * Set once the first callback given to invokeOnce returns and never reset, so later
     * stopAndThen callbacks are skipped for the life of this object.
     */
    private boolean invoked;
    private volatile Function0<Unit> startCallback;
    private volatile Function0<Unit> stopCallback;
    private volatile Function0<Unit> finishCallback;

    /**
     * If the callback throws, invoked stays false and the next call tries again; the callback must
     * be non-null while invoked is false.
     */
    private final void invokeOnce(Function0<Unit> callback) {
        if (!invoked) {
            callback.invoke();
            invoked = true;
        }
    }

    @Override
    synchronized public void startPreview(Function0<Unit> callback) {
        ready.set(false);
        // While paused, the callback is queued for the next stopAndThen; with a null callback the
        // request flag is still set, but draining then does nothing.
        if (paused.get()) {
            stopCallback = callback;
            stopRequested.set(true);
        } else if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void pause() {
        paused.set(true);
    }

    @Override
    synchronized public void restart(Function0<Unit> callback) {
        // A second restart before stopAndThen replaces the stored callback, so only the latest one
        // runs.
        startCallback = callback;
        startRequested.set(true);
    }

    @Override
    synchronized public void resume(Function0<Unit> callback) {
        int seed = Integer.parseInt(NativeReporter.a(41548));
        byte ch1 = (byte) (seed + 37);
        byte ch2 = (byte) (seed + 36);
        byte ch3 = (byte) (seed + 41);
        byte ch4 = (byte) (seed + 31);
        StringsKt.decodeToString(new byte[]{ch1, ch2, (byte) (seed - 7), (byte) (seed + 34), ch1, ch3, ch4, ch2,
                (byte) (seed + 29), (byte) (seed - 4), ch4, ch2, ch4, ch3, (byte) (seed + 30),
                (byte) (seed + 27), (byte) (seed + 26)});
        CameraController2.Defaults.startPreview(this, null, 1, null);
        // Stored after the startPreview call above, so the finish request is pending only once
        // that call has returned.
        finishCallback = callback;
        finishRequested.set(true);
    }

    @Override
    public void stopAndThen(Function0<Unit> callback) {
        int seed = Integer.parseInt(NativeReporter.a(41549));
        byte ch1 = (byte) (seed + 199);
        byte ch2 = (byte) (seed + 198);
        byte ch3 = (byte) (seed + 193);
        byte ch4 = (byte) (seed + 204);
        byte ch5 = (byte) (seed + 185);
        byte ch6 = (byte) (seed + 189);
        byte ch7 = (byte) (seed + 188);
        StringsKt.decodeToString(new byte[]{ch1, ch2, (byte) (seed + 161), ch2, ch3, ch4, ch3, ch5, (byte) (seed + 196), ch3,
                (byte) (seed + 210), ch5, ch4, ch3, ch1, ch2, (byte) (seed + 166), ch6, ch6, ch7, ch6, ch7});
        // Example: after pause() and startPreview(a), stopAndThen(b) first runs b if no earlier
        // callback has run, then runs a through the pending stop request.
        invokeOnce(callback);
        // Start drains first, so ready is already true when the stop and finish callbacks run.
        runPendingStart();
        runPendingStop();
        runPendingFinish();
    }

    @Override
    public void stop() {
        paused.set(false);
    }

    // Each pending callback is taken and cleared before it is run.
    private synchronized void runPendingStart() {
        // compareAndSet consumes the request, so repeated or concurrent drains run it only once.
        if (startRequested.compareAndSet(true, false)) {
            Function0<Unit> callback = startCallback;
            if (callback != null) {
                startCallback = null;
                callback.invoke();
            }
            // Set even without a stored callback, so a restart(null) still marks the scheduler as
            // running after the next drain.
            ready.set(true);
        }
    }

    private synchronized void runPendingStop() {
        if (stopRequested.compareAndSet(true, false)) {
            Function0<Unit> callback = stopCallback;
            if (callback != null) {
                stopCallback = null;
                callback.invoke();
            }
        }
    }

    private synchronized void runPendingFinish() {
        if (finishRequested.compareAndSet(true, false)) {
            Function0<Unit> callback = finishCallback;
            if (callback != null) {
                finishCallback = null;
                callback.invoke();
            }
        }
    }

    @Override
    public boolean isRunning() {
        return ready.get();
    }
}
