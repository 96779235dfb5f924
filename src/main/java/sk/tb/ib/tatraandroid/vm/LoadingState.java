package sk.tb.ib.tatraandroid.vm;

/**
 * The outcome of a view model's task kept until a screen is attached to take it: loading, the
 * data, the error with its message, or cancelled. consume marks the outcome as taken; clear also
 * forgets the data and the error.
 */
public class LoadingState<T> {

    public enum State {
        NONE,
        LOADING,
        DONE,
        ERROR,
        CANCELLED
    }

    private State state = State.NONE;

    private T data;

    private Throwable error;

    private String errorMessage;

    public void setLoading() {
        state = State.LOADING;
    }

    public void setData(T data) {
        this.data = data;
        state = State.DONE;
    }

    public void setError(Throwable error, String errorMessage) {
        this.error = error;
        this.errorMessage = errorMessage;
        state = State.ERROR;
    }

    public void setCancelled() {
        state = State.CANCELLED;
    }

    public boolean isInState(State state) {
        return this.state == state;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void consume() {
        state = State.NONE;
    }

    public void clear() {
        state = State.NONE;
        data = null;
        error = null;
        errorMessage = null;
    }
}
