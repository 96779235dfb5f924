package eu.inmite.android.fw.async.execution;

import eu.inmite.android.fw.async.execution.impl.SimpleThreadDispatcher;
import eu.inmite.android.fw.async.iterface.ICallback;
import eu.inmite.android.fw.async.iterface.IDispatcher;
import eu.inmite.android.fw.async.iterface.IErrorHandler;
import eu.inmite.android.fw.async.iterface.ITask;
import eu.inmite.android.fw.async.iterface.ITaskExecutor;

import sk.tb.ib.tatraandroid.injection.Singletons;

import strings.NativeReporter;

/**
 * Centralized implementation for task execution API. Consists of default {@link ITaskExecutor}
 * implementation and default dispatchers for specified targets. Target identification is used
 * to separate the processing of {@link ITask} implementations to different dispatchers.
 *
 * <h3>Targets</h3>
 * <p>List of default targets of task execution:
 * <ul>
 * <li>{@link #parallelTarget} - default target, dispatcher created with {@code SimpleThreadDispatcher(3, 3)}</li>
 * <li>{@link #singleTarget} - dispatcher created with {@code SimpleThreadDispatcher(1, 3)}</li>
 * <li>{@link #secondaryTarget} - same as {@link #singleTarget}</li>
 * <li>{@link #tertiaryTarget} - same as {@link #singleTarget}</li>
 * </ul>
 * </p>
 *
 * @see ITask
 * @see #init
 */
public class Tasks {

    /**
     * Targets are strings used as map keys, so any equal string reaches the same dispatcher.
     */
    public static final Object parallelTarget = NativeReporter.get(3462);

    public static final Object singleTarget = NativeReporter.get(3463);

    /** Same as {@link #singleTarget} */
    public static final Object secondaryTarget = NativeReporter.get(3464);

    /** Same as {@link #singleTarget} */
    public static final Object tertiaryTarget = NativeReporter.get(3465);

    /**
     * A single factory is shared by every executor that Tasks creates.
     */
    private static final DispatcherFactory dispatcherFactory = new DispatcherFactory();

    /** Default implementation of Task Executor. */
    private static ITaskExecutor executor;

    /** User configurable error handler */
    private static IErrorHandler errorHandler;

    /**
     * Cancels the given task.
     *
     * @param task Task, that should be canceled.
     * @return {@code true} if the task has been canceled, otherwise {@code false}.
     */
    public static boolean cancel(final ITask task) {
        // Returns false when no executor exists yet or it no longer holds the task, for example
        // after the task completed and was removed.
        ITaskExecutor executor = findExecutor(task);
        return executor != null && executor.cancel(task);
    }

    /**
     * Cancels all tasks, that are assigned to specified target by {@link #execute(Object, ITask, ICallback)}.
     *
     * @param target Target, that from which tasks are to be canceled.
     * @see #cancel(eu.inmite.android.fw.async.iterface.ITask)
     */
    public static void cancelAll(final Object target) {
        // Creates the executor if needed even though it then holds nothing to cancel.
        ITaskExecutor executor = getExecutor();
        if (executor != null) {
            executor.cancelAll(target);
        }
    }

    /**
     * Returns the executor if it knows about the task, otherwise {@code null}.
     *
     * @param task Task to look for.
     */
    private static ITaskExecutor findExecutor(final ITask task) {
        if (executor != null && executor.containsTask(task)) {
            return executor;
        } else {
            return null;
        }
    }

    public static Object getDefaultTarget() {
        return parallelTarget;
    }

    /**
     * Returns executor with default implementation, creating it when needed.
     */
    protected static ITaskExecutor getExecutor() {
        if (executor == null) {
            // The executor captures the current error handler on creation. Later changes reach it
            // through setErrorHandler.
            executor = new SimpleTaskExecutor(dispatcherFactory, errorHandler);
        }
        return executor;
    }

    public static void init(Singletons singletons) {
        // Until init runs these targets have no dispatcher, and the factory's default is never set
        // here. Executing on them earlier throws NoDispatcherAvailable.
        registerDispatcher(parallelTarget, new SimpleThreadDispatcher(3, 3));
        registerDispatcher(singleTarget, new SimpleThreadDispatcher(1, 3));
        registerDispatcher(secondaryTarget, new SimpleThreadDispatcher(1, 3));
        registerDispatcher(tertiaryTarget, new SimpleThreadDispatcher(1, 3));

        // Stored for an executor created later and pushed to one that already exists.
        setErrorHandler(singletons.getErrorHandler());
    }

    /**
     * Determine whether the executor knows about the task and reports it as finished.
     *
     * @param task Task to look for.
     * @return {@code true} when executor knows about the task and reports it as finished, otherwise {@code false}
     */
    public static boolean isFinished(final ITask task) {
        ITaskExecutor executor = findExecutor(task);
        return executor != null && executor.isFinished(task);
    }

    /**
     * Register task dispatcher for given target.
     *
     * @param target Dispatcher target.
     * @param dispatcher Dispatcher that directs the requests.
     */
    private static void registerDispatcher(final Object target, final IDispatcher dispatcher) {
        dispatcherFactory.setDispatcher(target, dispatcher);
    }

    /**
     * Simple task execution.
     * <br/> Same as {@link #execute}, using {@link #parallelTarget}.
     *
     * @param task Task that can be done in background.
     * @param success Callback for success action.
     * @return Created task.
     */
    public static ITask executeDefault(final ITask task, final ICallback success) {
        // Uses parallelTarget, which equals getDefaultTarget().
        return execute(parallelTarget, task, success);
    }

    /**
     * Run background task.<br/>
     *
     * @param target Target that specifies the dispatcher where the task will be executed.
     * @param task Task that has to be done in background.
     * @param success Callback for the task.
     * @return Created task.
     */
    public static ITask execute(final Object target, final ITask task, final ICallback success) {
        getExecutor().execute(target, task, success);
        // Returns the same task instance it was given so callers can keep it for cancel or
        // isFinished.
        return task;
    }

    private static void setErrorHandler(IErrorHandler errorHandler) {
        Tasks.errorHandler = errorHandler;

        if (executor != null) {
            executor.setErrorHandler(errorHandler);
        }
    }
}
