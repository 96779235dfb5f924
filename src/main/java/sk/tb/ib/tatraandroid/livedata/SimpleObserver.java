package sk.tb.ib.tatraandroid.livedata;

/**
 * Hears the states of an ErrorableLiveData (or of a data store's loaded data): a value reaches
 * onChanged and the value hooks that callers override (onData, onDataChanged, onValueChanged,
 * onSuccess), an error reaches onError. onUpdate gets each state as it is.
 */
public abstract class SimpleObserver<T> {

    public void onUpdate(ErrorableData<T> data) {
        if (data == null) {
            return;
        }
        if (data.getState() == ErrorableData.State.VALUE) {
            onChanged(data.getData());
        } else if (data.getState() == ErrorableData.State.ERROR) {
            onError(data.getError());
        }
    }

    public void onChanged(T item) {
        onData(item);
        onDataChanged(item);
        onValueChanged(item);
        onSuccess(item);
    }

    public void onData(T value) {
    }

    public void onDataChanged(T data) {
    }

    public void onValueChanged(T value) {
    }

    public void onSuccess(T value) {
    }

    public void onError(Throwable throwable) {
    }
}
