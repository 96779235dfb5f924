/*
 * A Runnable that applies the outcome of a grammar load, but only while the task's pending object
 * is, by reference, still the recognizer's grammarUpdate, so a superseded load is ignored. With no
 * loaded grammar and no previous one it reports error 7. With a previous grammar it installs and
 * starts a new PendingGrammar. Otherwise it makes the loaded grammar active and reports completion
 * with the words.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.List;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

final class SensorSampleRequest$11$2
implements Runnable {
    final SensorSampleRequest$11 task;
    final Grammar grammar;
    final String name;
    final List words;

    SensorSampleRequest$11$2(SensorSampleRequest$11 task, Grammar grammar, String name, List words) {
        this.task = task;
        this.grammar = grammar;
        this.name = name;
        this.words = words;
    }

    public final void run() {
        if (this.task.pending == this.task.recognizer.grammarUpdate) {
            if (this.grammar == null && this.task.previous == null) {
                Logger2.logErrorMessage(this.task.recognizer, NativeReporter.a(48204) + this.name);
                this.task.listener.onError(new ElvisError(7));
            } else if (this.task.previous != null) {
                // Replacing grammarUpdate makes any other runnable of this task that is still
                // waiting fail its identity check and do nothing.
                this.task.recognizer.grammarUpdate = this.task.recognizer.new PendingGrammar(this.task.previous, this.grammar, this.task.listener);
                if (this.grammar == null) {
                    Logger2.logWarning(this.task.recognizer, NativeReporter.a(48205) + this.name + NativeReporter.a(48206));
                    // start receives true exactly when no grammar was loaded, and false otherwise.
                    this.task.recognizer.grammarUpdate.start(true);
                } else {
                    this.task.recognizer.grammarUpdate.start(false);
                }
            } else {
                // activeGrammar is set before onComplete, so the listener already sees the new
                // grammar as active.
                this.task.recognizer.activeGrammar = this.grammar;
                this.task.listener.onComplete(this.grammar, this.words);
            }
        }
    }
}
