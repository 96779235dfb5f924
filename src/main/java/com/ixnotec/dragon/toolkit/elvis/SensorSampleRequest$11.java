package com.ixnotec.dragon.toolkit.elvis;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Loads the saved state of the current name on the handler, then posts the grammar, or the timeout
 * report when the load took longer than LOAD_TIMEOUT_MS.
 */
final class SensorSampleRequest$11 implements Runnable {
    static final long LOAD_TIMEOUT_MS = 30000;
    final SensorSampleRequest this$0;
    final SensorSampleRequest.PendingGrammar val$pending;
    final Grammar val$previous;
    final ElvisRecognizer.RebuildListener val$listener;

    SensorSampleRequest$11(SensorSampleRequest sensorSampleRequest, SensorSampleRequest.PendingGrammar pending, Grammar grammar, ElvisRecognizer.RebuildListener rebuildListener) {
        this.this$0 = sensorSampleRequest;
        this.val$pending = pending;
        this.val$previous = grammar;
        this.val$listener = rebuildListener;
    }

    public final void run() {
        long start = SystemClock.uptimeMillis();
        String name = this.this$0.currentName;
        Grammar grammar = this.this$0.engine.loadGrammar(name);
        if (SystemClock.uptimeMillis() - start > LOAD_TIMEOUT_MS) {
            this.this$0.handler.post(new SensorSampleRequest$11$1(this));
        } else {
            this.this$0.handler.post(new SensorSampleRequest$11$2(this, grammar, name, new ArrayList<ElvisRecognizer.RebuildListener.SkippedWord>()));
        }
    }
}
