package com.ixnotec.dragon.toolkit.elvis;

/**
 * Posted result delivery. The listener is optional, and nothing is delivered once another session
 * becomes current.
 */
final class SensorSampleRequest$Session$6$1 implements Runnable {
    final SensorSampleRequest$Session$6 this$2;
    final ElvisResult val$result;

    SensorSampleRequest$Session$6$1(SensorSampleRequest$Session$6 sessionCallback, ElvisResult elvisResult) {
        this.this$2 = sessionCallback;
        this.val$result = elvisResult;
    }

    public final void run() {
        // Ignore results of a session that is no longer current
        if (this.this$2.this$1.this$0.currentSession != this.this$2.this$1) {
            return;
        }
        if (this.this$2.this$1.resultListener != null) {
            this.this$2.this$1.resultListener.onResult(this.val$result);
        }
    }
}
