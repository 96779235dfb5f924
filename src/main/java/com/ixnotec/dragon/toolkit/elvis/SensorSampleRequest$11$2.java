package com.ixnotec.dragon.toolkit.elvis;

import java.util.List;

import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

/**
 * Delivers a loaded grammar; stale updates are dropped without any callback.
 */
final class SensorSampleRequest$11$2
implements Runnable {
    final SensorSampleRequest$11 this$1;
    final Grammar val$grammar;
    final String val$name;
    final List val$words;

    SensorSampleRequest$11$2(SensorSampleRequest$11 sensorSampleRequest$11, Grammar grammar, String string, List list) {
        this.this$1 = sensorSampleRequest$11;
        this.val$grammar = grammar;
        this.val$name = string;
        this.val$words = list;
    }

    public final void run() {
        if (this.this$1.val$pending == this.this$1.this$0.grammarUpdate) {
            // Nothing loaded and nothing to fall back on gives error 7.
            if (this.val$grammar == null && this.this$1.val$previous == null) {
                Logger2.logErrorMessage(this.this$1.this$0, NativeReporter.a(48204) + this.val$name);
                this.this$1.val$listener.onError(new ElvisError(7));
            } else if (this.this$1.val$previous != null) {
                // With a previous grammar, a new pending update replaces this one. A null load
                // starts it with true after a warning.
                this.this$1.this$0.grammarUpdate = this.this$1.this$0.new PendingGrammar(this.this$1.val$previous, this.val$grammar, this.this$1.val$listener);
                if (this.val$grammar == null) {
                    Logger2.logWarning(this.this$1.this$0, NativeReporter.a(48205) + this.val$name + NativeReporter.a(48206));
                    this.this$1.this$0.grammarUpdate.start(true);
                } else {
                    this.this$1.this$0.grammarUpdate.start(false);
                }
            } else {
                // Only a fresh load with no previous grammar becomes active directly.
                this.this$1.this$0.activeGrammar = this.val$grammar;
                this.this$1.val$listener.onComplete(this.val$grammar, this.val$words);
            }
        }
    }
}
