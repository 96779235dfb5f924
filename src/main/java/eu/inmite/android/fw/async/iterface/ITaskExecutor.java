package eu.inmite.android.fw.async.iterface;

/**
 * Hands tasks to the dispatcher of their target and keeps them until they finish.
 */
public interface ITaskExecutor {

    boolean containsTask(ITask task);

    boolean isFinished(ITask task);

    boolean cancel(ITask task);

    boolean cancelAll(Object target);

    void execute(Object target, ITask task, ICallback callback);

    void setErrorHandler(IErrorHandler errorHandler);
}
