package eu.inmite.android.fw.async.exception;

/**
 * Exception that is thrown when no dispatcher is available for the specified target.
 */
public class NoDispatcherAvailable extends RuntimeException {

    /**
     * Thrown by AbstractTaskExecutor.execute when no dispatcher is found for the requested target.
     */
    public NoDispatcherAvailable() {
    }

    /**
     * Constructs a new runtimeException with the specified detail message.
     *
     * @param detailMessage the detail message for the exception. The data saved
     *                      for later retrieval by the {@link #getMessage()} method.
     */
    public NoDispatcherAvailable(String detailMessage) {
        super(detailMessage);
    }
}
