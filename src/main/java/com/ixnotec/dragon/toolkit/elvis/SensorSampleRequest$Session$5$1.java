package com.ixnotec.dragon.toolkit.elvis;

/**
 * Posted end of a session: an adaptation reports its result, a recognition or wakeup its result or,
 * without one, an error. An endpointing session has no listener to tell.
 */
final class SensorSampleRequest$Session$5$1 implements Runnable {
    final SensorSampleRequest$Session$5 this$2;
    final ElvisAdaptationResult val$adaptationResult;
    final ElvisResult val$result;

    SensorSampleRequest$Session$5$1(SensorSampleRequest$Session$5 session$5, ElvisAdaptationResult adaptationResult, ElvisResult elvisResult) {
        this.this$2 = session$5;
        this.val$adaptationResult = adaptationResult;
        this.val$result = elvisResult;
    }

    public final void run() {
        SensorSampleRequest.Session session = this.this$2.this$1;
        if (session.mode == SensorSampleRequest.Mode.ADAPTATION) {
            if (session.adaptationListener instanceof ElvisRecognizer.AdaptationProgressListener && this.val$adaptationResult != null) {
                ((ElvisRecognizer.AdaptationProgressListener) session.adaptationListener).onComplete(this.val$adaptationResult);
            } else if (session.adaptationListener != null) {
                session.adaptationListener.onComplete(this.val$adaptationResult != null && this.val$adaptationResult.getStatus());
            }
        } else if (this.val$result != null && session.mode == SensorSampleRequest.Mode.WAKEUP) {
            session.callback.onWakeupResult(this.val$result);
        } else if (this.val$result != null) {
            session.callback.onResult(this.val$result);
        } else if (session.resultListener != null && session.this$0.currentSession == session) {
            session.resultListener.onError(new ElvisError(ElvisError.Reason.CANT_START));
        }
    }
}
