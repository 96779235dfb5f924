package com.ixnotec.dragon.toolkit.elvis;

final class SensorSampleRequest$9 implements Runnable {
    final SensorSampleRequest this$0;
    final ElvisRecognizer.ReleaseListener val$listener;

    SensorSampleRequest$9(SensorSampleRequest sensorSampleRequest, ElvisRecognizer.ReleaseListener releaseListener) {
        this.this$0 = sensorSampleRequest;
        this.val$listener = releaseListener;
    }

    /**
     * The engine is cancelled only if active. The cleanup always runs, and a null listener gets no
     * callback.
     */
    public final void run() {
        if (this.this$0.active) {
            this.this$0.engine.cancel();
        }
        this.this$0.active = false;
        SensorSampleRequest.access$78100(this.this$0);
        if (this.val$listener != null) {
            this.this$0.handler.post(new SensorSampleRequest$9$1(this));
        }
    }

}
