package com.ixnotec.dragon.toolkit.elvis;

/**
 * Posted level update. The listener is optional, and it is dropped once another session becomes
 * current.
 */
final class SensorSampleRequest$Session$6$3 implements Runnable {
    final SensorSampleRequest$Session$6 this$2;
    final boolean val$finished;
    final float val$level;

    SensorSampleRequest$Session$6$3(SensorSampleRequest$Session$6 sessionCallback, float f, boolean bl) {
        this.this$2 = sessionCallback;
        this.val$level = f;
        this.val$finished = bl;
    }

    public final void run() {
        // Ignore updates of a session that is no longer current
        if (this.this$2.this$1.this$0.currentSession != this.this$2.this$1) {
            return;
        }
        if (this.this$2.this$1.levelListener != null) {
            this.this$2.this$1.levelListener.onLevel(this.val$level, this.val$finished);
        }
    }
}
