package com.ixnotec.dragon.toolkit.elvis;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Loads the saved state of the current name on the handler, then posts the grammar, or the timeout
 * report when the load took longer than LOAD_TIMEOUT_MS.
 */
final class SensorSampleRequest$11 implements Runnable {
    static final long LOAD_TIMEOUT_MS = 30000;
    final SensorSampleRequest recognizer;
    final SensorSampleRequest.PendingGrammar pending;
    final Grammar previous;
    final ElvisRecognizer.RebuildListener listener;

    SensorSampleRequest$11(SensorSampleRequest recognizer, SensorSampleRequest.PendingGrammar pending, Grammar previous, ElvisRecognizer.RebuildListener listener) {
        this.recognizer = recognizer;
        this.pending = pending;
        this.previous = previous;
        this.listener = listener;
    }

    public final void run() {
        long start = SystemClock.uptimeMillis();
        String name = this.recognizer.currentName;
        Grammar grammar = this.recognizer.engine.loadGrammar(name);
        if (SystemClock.uptimeMillis() - start > LOAD_TIMEOUT_MS) {
            this.recognizer.handler.post(new SensorSampleRequest$11$1(this));
        } else {
            this.recognizer.handler.post(new SensorSampleRequest$11$2(this, grammar, name, new ArrayList<ElvisRecognizer.RebuildListener.SkippedWord>()));
        }
    }
}
