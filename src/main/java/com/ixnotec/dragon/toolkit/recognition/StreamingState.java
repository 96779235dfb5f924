/*
 * Streams a recognition request. start opens the transaction with the host's name, params and
 * timeout, and then sends each host parameter. It collects the conditional ones for RetryState.
 * The transport is finished, and the listener told so, exactly once, either in start or in finish,
 * whichever first finds the host ended or work pending. Parameters enqueued before the host ends
 * are sent immediately. Final results move the host to CompletionState.
 */
package com.ixnotec.dragon.toolkit.recognition;

import java.util.ArrayList;

import com.ixnotec.sdk.client.core.api.network.session.PartialText;
import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

final class StreamingState extends TaskState {
    private boolean committed;
    /**
     * Holds the conditional parameters still waiting. The list is handed to RetryState by
     * reference, and its stop clears this same list.
     */
    private final ArrayList<ConditionalTask> pendingTasks;

    @Override
    final void start() {
        String suffix;
        suffix = NativeReporter.get(43168);
        super.start();
        try {
            // A failure here is reported as code 9, which sendCode turns into error type 1, and no
            // parameters are sent.
            this.session.sendCommandWithTimeout(this.host.getName(), this.host.getParams(), this.host.getTimeout());
        } catch (Exception ex) {
            Logger2.logError(this, new StringBuilder(NativeReporter.get(43172)).append(this.host.getName()).append(suffix).toString(), ex);
            this.sendCode((short) 9);
            return;
        }
        for (RecognitionParameter task : this.host.getParameters()) {
            try {
                task.sendTo(this.session);
            } catch (Exception ex) {
                Logger2.logError(this,
                        new StringBuilder(NativeReporter.get(43169)).append(task.name)
                                .append(NativeReporter.get(43170)).append(this.host.getName()).append(suffix).toString(),
                        ex);
                // One failing parameter stops the loop, so the remaining parameters are not sent
                // and nothing is committed.
                this.post(new Parameter2(this.host, 4, ex.getMessage(), task.name, null, 0));
                return;
            }
            if (task.isConditional()) {
                this.pendingTasks.add((ConditionalTask) task);
            }
        }
        // The state stays in streaming and waits for finish only while the host has not ended and
        // nothing is pending. With one pending conditional parameter, it commits at once and moves
        // on to RetryState.
        if (!this.host.isEnded()) {
            if (this.pendingTasks.isEmpty()) {
                return;
            }
        }
        // The committed flag keeps session.finish and onFinished to one call across start and
        // finish.
        if (!this.committed) {
            this.committed = true;
            try {
                this.session.finish();
                this.host.getListener().onFinished(this.host);
            } catch (Exception ex) {
                Logger2.logError(this,
                        new StringBuilder(NativeReporter.get(43171)).append(this.host.getName()).toString(), ex);
                // A commit failure is posted as an error, which switches the host to
                // CompletionState when the handler runs.
                this.post(new Parameter2(this.host));
            }
        }
        if (!this.pendingTasks.isEmpty()) {
            this.schedule(new RetryState(this.session, this.host, this.pendingTasks));
        }
    }

    @Override
    public final void enqueue(RecognitionParameter param) {
        if (!this.host.isEnded()) {
            if (param.isConditional()) {
                this.pendingTasks.add((ConditionalTask) param);
            }
            try {
                param.sendTo(this.session);
            } catch (Exception ex) {
                Logger2.logError(this, new StringBuilder(NativeReporter.get(43173)).append(param.name)
                        .toString(), ex);
                this.post(new Parameter2(this.host, 4, null, param.name, null, 0));
            }
        } else {
            Logger2.logWarning(this,
                    new StringBuilder(NativeReporter.get(43174)).append(param.name)
                            .append(NativeReporter.get(43175)).toString());
        }
    }

    @Override
    final void handleEvent(PartialText result) {
        super.handleEvent(result);
        Result2 displayResult = new Result2(this.host, result);
        boolean success = displayResult.isFinal();
        if (success) {
            // The switch to CompletionState is requested before the result is delivered.
            this.schedule(new CompletionState(this.session, this.host));
        }
        this.host.deliverResult(displayResult, success);
    }

    StreamingState(Transport sessionRequest, NetworkSession context) {
        super(sessionRequest, true, false, context);

        this.pendingTasks = new ArrayList<>();
        this.committed = false;
    }

    @Override
    final void finish() {
        if (!this.committed) {
            this.committed = true;
            try {
                this.session.finish();
                this.host.getListener().onFinished(this.host);
            } catch (Exception ex) {
                Logger2.logError(this,
                        new StringBuilder(NativeReporter.get(43176)).append(this.host.getName()).toString(), ex);
                this.post(new Parameter2(this.host));
            }
        }
        if (!this.pendingTasks.isEmpty()) {
            this.schedule(new RetryState(this.session, this.host, this.pendingTasks));
        }
    }

}
