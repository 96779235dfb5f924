package eu.inmite.android.fw.async.execution;

import eu.inmite.android.fw.async.exception.NoDispatcherAvailable;
import eu.inmite.android.fw.async.iterface.ICallback;
import eu.inmite.android.fw.async.iterface.IDispatcher;
import eu.inmite.android.fw.async.iterface.IErrorHandler;
import eu.inmite.android.fw.async.iterface.ITask;
import eu.inmite.android.fw.async.iterface.ITaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sk.tb.ib.tatraandroid.common.GeneralKt;

import strings.NativeReporter;

/**
 * Task executor implementation, which delegates all task scheduling, queuing, and
 * execution to {@link eu.inmite.android.fw.async.iterface.IDispatcher}.
 */
public abstract class AbstractTaskExecutor implements ITaskExecutor {

    /**
     * Links a dispatched task to its dispatch result, wrapped callback, id and target. It stays in
     * tasks under its id until a completion callback removes it.
     */
    protected static final class TaskInfo<T> {

        public boolean isFinished() {
            return result.isFinished();
        }

        @Override
        public String toString() {
            return NativeReporter.get(12457) + task + NativeReporter.get(12458) + result + NativeReporter.get(12459) + callback + NativeReporter.get(12460) + id + NativeReporter.get(12461) + target + "}";
        }

        /** Task that is represented by this TaskInfo. */
        private final ITask task;

        /** Result of task dispatch action. */
        private final IDispatcher.DispatchResult result;

        /** Specified callback for this task. */
        private final ICallback callback;

        /** ID of this task. */
        private final long id;

        /** Target, where this task is dispatched. */
        private final Object target;

        protected TaskInfo(final ITask task, final IDispatcher.DispatchResult result, final ICallback callback, final long id,
                           final Object target) {
            super();
            this.task = task;
            this.result = result;
            this.callback = callback;
            this.id = id;
            this.target = target;
        }
    }

    /**
     * Local task callback wrapper, that is used for task identification after execution.
     */
    protected class LocalCallback<T> implements ICallback<T> {

        /**
         * May be null; the wrapper then only updates the executor's bookkeeping.
         */
        private final ICallback delegate;

        protected LocalCallback(final ICallback delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public void onError(final ITask task, final Throwable exception) {
            // An error handler returning true consumes the error and the delegate's onError is
            // skipped. The task is removed from tasks either way.
            if (errorHandler == null || !errorHandler.handleError(exception)) {
                if (delegate != null) {
                    delegate.onError(task, exception);
                }
            }

            // remove the task from our task queue
            onTaskFailed(task);
        }

        @Override
        public void onSucceeded(final ITask task) {
            // The delegate runs before removal, so during its callback containsTask still reports
            // the task.
            if (delegate != null) {
                delegate.onSucceeded(task);
            }

            // remove the task from our task queue
            onTaskSucceeded(task);
        }

        @Override
        public void onDone(final Object target, final ITask task) {
            if (delegate != null) {
                delegate.onDone(target, task);
            }

            // remove the task from our task queue
            onTaskDone(task);
        }
    }

    /**
     * Both the lock and nextTaskId are static, so task ids are unique across all executor
     * instances.
     */
    private final static Object lock = new Object();

    /** Unique ID of the next task. */
    private static long nextTaskId = 0l;

    /** User configurable {@link IDispatcher} factory. */
    private final DispatcherFactory dispatcherFactory;

    /** Container for uncompleted {@link TaskInfo} objects. */
    private final Map tasks;

    /** User defined error handler. */
    private IErrorHandler errorHandler;

    public AbstractTaskExecutor(final DispatcherFactory dispatcherFactory, final IErrorHandler errorHandler) {
        super();
        this.dispatcherFactory = dispatcherFactory;
        // Keys are Long ids taken from nextTaskId and values are TaskInfo.
        tasks = new HashMap();
        this.errorHandler = errorHandler;
    }

    @Override
    public boolean containsTask(final ITask task) {
        if (task == null) {
            return false;
        }

        return findTaskInfo(task) != null;
    }

    @Override
    public boolean isFinished(final ITask task) {
        if (task == null) {
            return false;
        }

        final TaskInfo taskInfo = findTaskInfo(task);
        return taskInfo != null && taskInfo.isFinished();
    }

    @Override
    public boolean cancel(final ITask task) {
        if (task == null) {
            return false;
        }

        boolean canceled = false;
        final TaskInfo taskInfo = findTaskInfo(task);
        if (taskInfo != null && !taskInfo.isFinished()) {
            GeneralKt.log(this, NativeReporter.get(55890) + taskInfo.task);
            canceled = taskInfo.result.cancel();
        }

        return canceled;
    }

    @Override
    public boolean cancelAll(final Object target) {
        if (target == null) {
            return false;
        }

        boolean canceled  = false;
        // findTaskInfos returns a copy, so entries removed by completing tasks cannot disturb this
        // iteration.
        Iterator iterator = findTaskInfos(target).iterator();
        TaskInfo taskInfo;
        while (iterator.hasNext()) {
            taskInfo = (TaskInfo) iterator.next();
            if (taskInfo != null && !taskInfo.isFinished()) {
                GeneralKt.log(this, NativeReporter.get(55891) + taskInfo.task);
                // The combined result is true if at least one cancel succeeded.
                canceled |= taskInfo.result.cancel();
            }
        }

        return canceled;
    }

    @Override
    public void execute(final Object target, final ITask task, final ICallback callback) {
        if (task == null) {
            throw new IllegalArgumentException(NativeReporter.get(55893));
        }

        final IDispatcher dispatcher = selectDispatcher(target, task, dispatcherFactory);
        if (dispatcher == null) {
            throw new NoDispatcherAvailable(NativeReporter.get(55892) + target);
        }
        // The wrapper ensures completion removes the task from tasks, whatever the caller's
        // callback does.
        LocalCallback wrapperCallback = new LocalCallback<>(callback);

        // The task is dispatched and its id assigned and stored under one lock, so two threads
        // never share an id and a completion on another thread waits until the entry is stored.
        // Ids start at 0 and grow by one.
        synchronized (lock) {
            IDispatcher.DispatchResult result = dispatcher.dispatch(task, wrapperCallback);
            TaskInfo taskInfo = new TaskInfo(task, result, wrapperCallback, nextTaskId, target);
            tasks.put(nextTaskId, taskInfo);
            ++nextTaskId;
        }
    }

    @Override
    public void setErrorHandler(final IErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    protected abstract IDispatcher selectDispatcher(final Object target, final ITask task,
                                                    final DispatcherFactory dispatchers);

    /**
     * Notification called when task sucesfully ends its execution.<br/>
     * By default, finished task is removed from {@link #tasks} list.
     *
     * @param task Task that is finished.
     */
    protected void onTaskSucceeded(final ITask task) {
        // Overrides of these hooks must call super, or finished tasks stay in tasks.
        removeTask(task);
    }

    /**
     * Notification called when task fails during its execution.<br/>
     * By default, finished task is removed from {@link #tasks} list.
     *
     * @param task Task that failed.
     */
    protected void onTaskFailed(final ITask task) {
        removeTask(task);
    }

    /**
     * Notification called when task execution is done.<br/>
     * By default, finished task is removed from {@link #tasks} list.
     *
     * @param task Task that is done.
     */
    protected void onTaskDone(final ITask task) {
        removeTask(task);
    }

    /**
     * Linear scan matching by equals. If an equal task was executed twice, which entry is returned
     * depends on HashMap order.
     */
    private TaskInfo findTaskInfo(final ITask task) {
        if (task == null) {
            return null;
        }

        synchronized (lock) {
            Iterator<TaskInfo> iterator = tasks.values().iterator();
            while (iterator.hasNext()) {
                TaskInfo taskInfo = iterator.next();
                if (task.equals(taskInfo.task)) {
                    return taskInfo;
                }
            }
        }

        return null;
    }

    /**
     * Returns null only for a null target. Otherwise it returns a list copied under the lock,
     * possibly empty.
     */
    private Iterable findTaskInfos(final Object target) {
        if (target == null) {
            return null;
        }

        Iterable infos;
        synchronized (lock) {
            if (tasks.size() == 0) {
                infos = Collections.emptyList();
            } else {

                List list = new ArrayList(tasks.size());

                TaskInfo taskInfo;
                for (Object o : tasks.values()) {
                    taskInfo = (TaskInfo) o;
                    if (target.equals(taskInfo.target)) {
                        list.add(taskInfo);
                    }
                }
                infos = list;
            }
        }

        return infos;
    }

    /**
     * Removes a single entry, so a task executed twice needs one completion per execution.
     */
    private void removeTask(final ITask task) {
        synchronized (lock) {
            TaskInfo taskInfo = findTaskInfo(task);
            if (taskInfo != null) {
                tasks.remove(taskInfo.id);
            }
        }
    }
}
