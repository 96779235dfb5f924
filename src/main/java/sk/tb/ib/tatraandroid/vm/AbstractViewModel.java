package sk.tb.ib.tatraandroid.vm;

import android.view.View;
import androidx.lifecycle.ViewModel;
import eu.inmite.android.fw.async.execution.Tasks;
import eu.inmite.android.fw.async.execution.impl.SimpleCallback;
import eu.inmite.android.fw.async.iterface.ITask;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * A view model that runs its server calls as background tasks; the tasks still running when the
 * view model is cleared are cancelled, so their callbacks do not reach a closed screen.
 */
public abstract class AbstractViewModel extends ViewModel {

    /**
     * The outcome of a task on the main thread: onSuccess with the result, onFailure (then
     * onError) with the exception and its message, onCancel when the task was cancelled.
     */
    public abstract static class ViewModelCallback<T> extends SimpleCallback<T> {

        @Override
        public void onFailure(ITask task, Throwable throwable) {
            onFailure(throwable, String.valueOf(throwable.getMessage()));
        }

        public void onFailure(Throwable throwable, String message) {
            onError(throwable, message);
        }

        protected void onError(Throwable throwable, String message) {
        }

        public void onCancel(ITask task) {
        }
    }

    /**
     * A callback of a request whose failure is shown as a validation message.
     */
    public abstract static class ValidationCallback<T> {

        public abstract void onSuccess(T result);

        public void onError(Throwable throwable, String message) {
            onValidationError(message, Collections.emptyList());
        }

        public void onValidationError(String message, List errors) {
        }
    }

    private final Map<ITask, ViewModelCallback> tasks = new HashMap<>();

    public <T> ITask<T> execute(final ITask<T> task, final ViewModelCallback<T> callback) {
        tasks.put(task, callback);
        Tasks.executeDefault(task, new SimpleCallback<T>() {
            @Override
            public void onDone(T result, ITask done) {
                tasks.remove(task);
                callback.onDone(result, done);
            }

            @Override
            public void onError(ITask failed, Throwable exception) {
                tasks.remove(task);
                callback.onError(failed, exception);
            }
        });
        return task;
    }

    public <T> ITask<T> run(ITask<T> task, ViewModelCallback<T> callback) {
        return execute(task, callback);
    }

    public <T> ITask<T> executeTask(ITask<T> task, ViewModelCallback<T> callback) {
        return execute(task, callback);
    }

    public <T> ITask<T> runTask(ITask<T> task, ViewModelCallback<T> callback) {
        return execute(task, callback);
    }

    public <T> ITask<T> runTask(final Function0<T> worker, ViewModelCallback<T> callback) {
        return execute(worker::invoke, callback);
    }

    /**
     * Cancels the task if it is still running; its callback gets onCancel.
     */
    public void cancelTask(ITask task) {
        ViewModelCallback callback = task == null ? null : tasks.remove(task);
        if (callback != null) {
            Tasks.cancel(task);
            callback.onCancel(task);
        }
    }

    /**
     * The screen's view is there; a view model that fills views of its own hooks in here.
     */
    public void onViewCreated(View view) {
    }

    /**
     * The screen's view has become visible; a view model that loads only then hooks in here.
     */
    public void onViewVisible(View view) {
    }

    /**
     * The screen's view is gone; a view model drops what it holds of it here.
     */
    public void onDestroyView() {
    }

    @Override
    protected void onCleared() {
        for (ITask task : tasks.keySet()) {
            Tasks.cancel(task);
        }
        tasks.clear();
        super.onCleared();
    }
}
