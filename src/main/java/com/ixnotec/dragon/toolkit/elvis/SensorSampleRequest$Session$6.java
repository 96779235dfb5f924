package com.ixnotec.dragon.toolkit.elvis;

/**
 * A session's reports to its listeners, each posted to the handler.
 */
final class SensorSampleRequest$Session$6 {
    final SensorSampleRequest.Session this$1;

    SensorSampleRequest$Session$6(SensorSampleRequest.Session session) {
        this.this$1 = session;
    }

    /** The final result. */
    void onResult(ElvisResult result) {
        this.this$1.this$0.handler.post(new SensorSampleRequest$Session$6$1(this, result));
    }

    /** A wakeup result that comes before the session ends. */
    void onWakeupResult(ElvisResult result) {
        this.this$1.this$0.handler.post(new SensorSampleRequest$Session$6$2(this, result));
    }

    void onLevel(float level, boolean finished) {
        this.this$1.this$0.handler.post(new SensorSampleRequest$Session$6$3(this, level, finished));
    }
}
