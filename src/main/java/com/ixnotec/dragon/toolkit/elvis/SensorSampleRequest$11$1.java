/*
 * A Runnable that logs an error and hands the task's listener an ElvisError with code 9, but only
 * while the task's pending object is still, by reference, the recognizer's grammarUpdate; once a
 * newer update replaces it, running this does nothing.
 */
package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

final class SensorSampleRequest$11$1 implements Runnable {
    final SensorSampleRequest$11 task;

    SensorSampleRequest$11$1(SensorSampleRequest$11 task) {
        this.task = task;
    }

    public final void run() {
        // Only report if this update is still the pending one
        if (this.task.pending == this.task.recognizer.grammarUpdate) {
            Logger2.logErrorMessage(this.task.recognizer, NativeReporter.a(48157));
            this.task.listener.onError(new ElvisError(9));
        }
    }
}
