package com.ixnotec.dragon.toolkit.elvis;

final class SensorSampleRequest$Session$5 implements Runnable {
    final SensorSampleRequest.Session this$1;
    final boolean val$cancelled;

    SensorSampleRequest$Session$5(SensorSampleRequest.Session session, boolean bl) {
        this.this$1 = session;
        this.val$cancelled = bl;
    }

    /**
     * The finished guard makes this run once per session.
     */
    public final void run() {
        if (this.this$1.finished) {
            return;
        }
        boolean stopped;
        // stopped is true when the engine actually halted. Modes that are not handled here count
        // as stopped.
        if (this.this$1.mode != SensorSampleRequest.Mode.RECOGNITION && this.this$1.mode != SensorSampleRequest.Mode.ADAPTATION) {
            if (this.this$1.mode == SensorSampleRequest.Mode.ENDPOINTING) {
                stopped = this.this$1.this$0.engine.endpoint();
            } else {
                stopped = true;
            }
        } else {
            stopped = this.this$1.this$0.engine.setPaused(this.val$cancelled);
        }
        this.this$1.finished = true;
        ElvisAdaptationResult adaptationResult = null;
        // Recognition runs only when not cancelled and stopped.
        ElvisResult elvisResult = !this.val$cancelled && stopped && this.this$1.mode == SensorSampleRequest.Mode.RECOGNITION
                ? this.this$1.this$0.engine.recognize(this.this$1.grammar) : null;
        // Wakeup takes its result even when cancelled and skips flush.
        if (this.this$1.mode == SensorSampleRequest.Mode.WAKEUP) {
            this.this$1.this$0.engine.getSlotId(this.this$1.this$0.currentName);
            elvisResult = this.this$1.this$0.engine.finishRecognition(this.this$1.wakeupFlag);
        } else {
            if (!this.val$cancelled && stopped && this.this$1.mode == SensorSampleRequest.Mode.ADAPTATION) {
                adaptationResult = this.this$1.this$0.engine.getAdaptationResult();
                // A successful adaptation counts as failed if it could not be saved
                if (adaptationResult.getStatus() && this.this$1.saveAdaptation
                        && !this.this$1.this$0.engine.setGrammarActive(this.this$1.this$0.currentName, false)) {
                    adaptationResult = new ElvisAdaptationResult(false, adaptationResult.getMiscLogging());
                }
            }
            // All other modes flush.
            this.this$1.this$0.engine.flush();
        }
        // This cleanup runs even for a cancelled session, but no result is posted for it.
        SensorSampleRequest.access$76700(this.this$1.this$0);
        if (this.val$cancelled) {
            return;
        }
        this.this$1.this$0.handler.post(new SensorSampleRequest$Session$5$1(this, adaptationResult, elvisResult));
    }
}
