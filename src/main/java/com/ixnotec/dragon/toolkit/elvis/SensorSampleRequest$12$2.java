package com.ixnotec.dragon.toolkit.elvis;

final class SensorSampleRequest$12$2
implements Runnable {
    final SensorSampleRequest$12 this$1;
    final boolean val$success;

    SensorSampleRequest$12$2(SensorSampleRequest$12 sensorSampleRequest$12, boolean bl) {
        this.this$1 = sensorSampleRequest$12;
        this.val$success = bl;
    }

    /**
     * Notifies an optional listener, then resets the active grammar.
     */
    public final void run() {
        if (this.this$1.val$listener != null) {
            if (this.val$success) {
                this.this$1.val$listener.onComplete(this.this$1.this$0.activeGrammar, this.this$1.val$words);
            } else {
                this.this$1.val$listener.onError(new ElvisError(5));
            }
        }
        // The reset comes after the callback so onComplete receives the grammar that was active.
        this.this$1.this$0.activeGrammar = new Grammar();
    }
}
