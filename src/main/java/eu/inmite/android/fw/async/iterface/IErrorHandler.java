package eu.inmite.android.fw.async.iterface;

/**
 * Sees a task's error before its callback does.
 */
public interface IErrorHandler {

    /**
     * @return true when the error is handled here, so the task's callback does not get it
     */
    boolean handleError(Throwable exception);
}
