package com.ixnotec.dragon.toolkit.elvis;

/**
 * Posted release report.
 */
final class SensorSampleRequest$9$1 implements Runnable {
    final SensorSampleRequest$9 this$1;

    SensorSampleRequest$9$1(SensorSampleRequest$9 sensorSampleRequest$9) {
        this.this$1 = sensorSampleRequest$9;
    }

    public final void run() {
        this.this$1.val$listener.onReleased(this.this$1.this$0);
    }
}
