/*
 * Runs the conditional parameters that StreamingState left pending by sending each one
 * conditionally with a shared listener. Tasks that do not report completion are kept, so that stop
 * can release them. The listener turns an auto-close into a type-4 error report. A final
 * recognition result moves the host to CompletionState, and every result is delivered to the host.
 */
package com.ixnotec.dragon.toolkit.recognition;

import java.util.ArrayList;
import java.util.List;

import com.ixnotec.sdk.client.core.api.network.session.PartialText;
import com.ixnotec.dragon.toolkit.util.Logger2;

import strings.NativeReporter;

final class RetryState extends TaskState {
    /**
     * Holds the tasks whose sendConditionally returned false. Only these are released on stop.
     */
    private final ArrayList<ConditionalTask> retainedTasks;
    private final ConditionalTask.ResultListener listener;
    private final List<ConditionalTask> tasks;

    @Override
    final void start() {
        super.start();
        for (ConditionalTask task : this.tasks) {
            boolean complete;
            try {
                complete = task.sendConditionally(this.session, this.listener);
            } catch (Exception ex) {
                Logger2.logError(this, new StringBuilder(NativeReporter.get(43841)).append(task.name)
                        .append(NativeReporter.get(43842)).append(this.host.getName())
                        .append(NativeReporter.get(43843)).toString(), ex);
                // The type-4 error carries the exception message and the task name. The remaining
                // tasks are not sent.
                this.post(new Parameter2(this.host, 4, ex.getMessage(), task.name, null, 0));
                return;
            }
            if (!complete) {
                this.retainedTasks.add(task);
            }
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

    RetryState(Transport sessionRequest, NetworkSession context,
                          List<ConditionalTask> retryList) {
        super(sessionRequest, true, false, context);
        this.retainedTasks = new ArrayList<>();
        this.tasks = retryList;
        this.listener = new ConditionalTask.ResultListener() {
            @Override
            public final void onResult(RecognitionParameter param,
                              boolean autoClose) {
                // An auto-close reports a type-4 error without a message, and the posted handler
                // then moves the host to CompletionState.
                if (autoClose) {
                    post(new Parameter2(host, 4, null, param.name, null, 0));
                }
            }
        };
    }

    @Override
    final void stop() {
        for (ConditionalTask retainedTask : this.retainedTasks) {
            retainedTask.release();
        }
        // tasks is the list passed in, so clearing it also empties the caller's list, which is
        // StreamingState's pending list.
        this.tasks.clear();
        this.retainedTasks.clear();
        super.stop();
    }

}
