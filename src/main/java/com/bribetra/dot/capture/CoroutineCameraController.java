/*
 * Runs frame work on a private single-thread coroutine scope. accept launches work for a frame and
 * returns at once. process blocks its caller until a detection result is computed in that same
 * scope. Because both go through the one-thread dispatcher, frame actions and detection requests
 * run one after another on that thread, never at the same time, while sharing the one
 * FrameStatsCollector session.
 */
package com.bribetra.dot.capture;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

import strings.NativeReporter;

public final class CoroutineCameraController implements CaptureProcessor {
    public final CoroutineScope scope;
    public final FrameStatsCollector session;

    public CoroutineCameraController(FrameStatsCollector session) {
        super();
        // The parsed offset is added to each byte below, and the bytes are decoded into the worker
        // thread's name. A non-numeric string makes the constructor throw NumberFormatException.
        int offset = Integer.parseInt(NativeReporter.stringAt(38805));
        // Runs all work on a single dedicated thread
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ThreadPoolDispatcherKt.newSingleThreadContext(StringsKt.decodeToString(new byte[]{
                (byte) (offset + 146), (byte) (offset + 170), (byte) (offset + 185), (byte) (offset + 166),
                (byte) (offset + 169), (byte) (offset + 166), (byte) (offset + 185), (byte) (offset + 166),
                (byte) (offset + 151), (byte) (offset + 170), (byte) (offset + 168), (byte) (offset + 180),
                (byte) (offset + 183), (byte) (offset + 169), (byte) (offset + 170), (byte) (offset + 183)})));
        this.session = session;
        this.scope = scope;
    }

    @Override
    public final void accept(CaptureProcessor.CaptureFrame frame) {
        // Fire-and-forget: a failure inside the launched action does not reach the caller of
        // accept.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionProcessingLambda(this, frame));
    }

    @Override
    public final CaptureProcessor.Detection process(CaptureProcessor.DetectionRequest request) {
        CoroutineContext coroutineContext = this.scope.getCoroutineContext();
        try {
            // runBlocking takes the scope's context, which carries the single-thread dispatcher,
            // so the calling thread waits while the lambda runs on the worker thread.
            return BuildersKt.runBlocking(coroutineContext, new ResultProcessingLambda(this, request));
        } catch (InterruptedException interrupted) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(interrupted);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked InterruptedException passes through
        // without being wrapped.
        throw (T) thrown;
    }
}
