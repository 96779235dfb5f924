package eu.inmite.android.fw.async.iterface;

/**
 * Runs tasks and reports each one to its callback.
 */
public interface IDispatcher {

    /**
     * A dispatched task, as its executor sees it.
     */
    interface DispatchResult {

        boolean isFinished();

        boolean cancel();
    }

    DispatchResult dispatch(ITask task, ICallback callback);
}
