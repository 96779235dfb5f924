package sk.tb.ib.tatraandroid.livedata;

import androidx.lifecycle.Observer;

/**
 * Observes an ErrorableLiveData and hands each of its states over once: the same state delivered
 * again (after a configuration change, for one) is skipped. A value reaches onEvent(T) and
 * onValue, an error onError.
 */
public abstract class SingleEventObserver<T> implements Observer<ErrorableData<T>> {

    private ErrorableData<T> last;

    @Override
    public void onChanged(ErrorableData<T> data) {
        if (data == null || data == last) {
            return;
        }
        last = data;
        onEvent(data);
    }

    public void onEvent(ErrorableData<T> data) {
        if (data.getState() == ErrorableData.State.VALUE) {
            T value = data.getData();
            onValue(value);
            onEvent(value);
        } else if (data.getState() == ErrorableData.State.ERROR) {
            onError(data.getError());
        }
    }

    public void onEvent(T value) {
    }

    public void onValue(T value) {
    }

    public void onError(Throwable e) {
    }
}
