package eu.inmite.android.fw.async.execution.impl;

import eu.inmite.android.fw.async.iterface.ICallback;
import eu.inmite.android.fw.async.iterface.ITask;

/**
 * A callback that needs only the outcome: a result goes to onSuccess, an error to onFailure. Both
 * do nothing unless overridden.
 */
public abstract class SimpleCallback<T> implements ICallback<T> {

    @Override
    public void onError(final ITask task, final Throwable exception) {
        onFailure(task, exception);
    }

    @Override
    public void onSucceeded(final ITask task) {
    }

    @Override
    public void onDone(final T result, final ITask task) {
        onSuccess(result, task);
    }

    public void onFailure(final ITask task, final Throwable throwable) {
    }

    public void onSuccess(final T result, final ITask task) {
    }
}
