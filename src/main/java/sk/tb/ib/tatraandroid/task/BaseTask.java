package sk.tb.ib.tatraandroid.task;

import eu.inmite.android.fw.async.iterface.ITask;

/**
 * A server call or other work that a view model hands to Tasks (AbstractViewModel.execute); the
 * subclass writes run. The flag is the one the callers pass (all of them false).
 */
public abstract class BaseTask<T> implements ITask<T> {

    protected final boolean flag;

    public BaseTask() {
        this(false);
    }

    public BaseTask(boolean flag) {
        this.flag = flag;
    }
}
