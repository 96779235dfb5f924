package com.ixnotec.dragon.toolkit.elvis;

import java.util.List;

/**
 * Clears the engine's grammar on the handler, then posts the outcome.
 */
final class SensorSampleRequest$12 implements Runnable {
    final SensorSampleRequest this$0;
    final ElvisRecognizer.RebuildListener val$listener;
    final List val$words;

    SensorSampleRequest$12(SensorSampleRequest sensorSampleRequest, ElvisRecognizer.RebuildListener rebuildListener, List list) {
        this.this$0 = sensorSampleRequest;
        this.val$listener = rebuildListener;
        this.val$words = list;
    }

    public final void run() {
        this.this$0.handler.post(new SensorSampleRequest$12$2(this, this.this$0.engine.isRunning()));
    }
}
