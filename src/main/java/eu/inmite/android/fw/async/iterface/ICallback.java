package eu.inmite.android.fw.async.iterface;

/**
 * What a dispatcher reports about a task, on the main thread: onDone with the result, then
 * onSucceeded; or onError when the task threw.
 */
public interface ICallback<T> {

    void onError(ITask task, Throwable exception);

    void onSucceeded(ITask task);

    void onDone(T result, ITask task);
}
