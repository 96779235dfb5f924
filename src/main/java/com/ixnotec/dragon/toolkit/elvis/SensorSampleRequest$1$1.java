package com.ixnotec.dragon.toolkit.elvis;

/**
 * Posted initialize outcome; a null listener gets no callback.
 */
final class SensorSampleRequest$1$1 implements Runnable {
    final SensorSampleRequest$1 this$1;
    final boolean val$success;

    SensorSampleRequest$1$1(SensorSampleRequest$1 sensorSampleRequest$1, boolean bl) {
        this.this$1 = sensorSampleRequest$1;
        this.val$success = bl;
    }

    public final void run() {
        if (this.this$1.val$listener != null) {
            this.this$1.val$listener.onLoaded(this.this$1.this$0, this.val$success);
        }
    }
}
