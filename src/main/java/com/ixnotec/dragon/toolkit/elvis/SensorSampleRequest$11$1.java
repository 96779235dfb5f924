package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

/**
 * Posted timeout report; a superseded update ends silently with no callback at all.
 */
final class SensorSampleRequest$11$1 implements Runnable {
    final SensorSampleRequest$11 this$1;

    SensorSampleRequest$11$1(SensorSampleRequest$11 sensorSampleRequest$11) {
        this.this$1 = sensorSampleRequest$11;
    }

    public final void run() {
        // Only report if this update is still the pending one
        if (this.this$1.val$pending == this.this$1.this$0.grammarUpdate) {
            Logger2.logErrorMessage(this.this$1.this$0, NativeReporter.a(48157));
            // Error code 9 is reported on the handler thread.
            this.this$1.val$listener.onError(new ElvisError(9));
        }
    }
}
