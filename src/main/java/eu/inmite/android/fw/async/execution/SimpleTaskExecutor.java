package eu.inmite.android.fw.async.execution;

import eu.inmite.android.fw.async.iterface.IDispatcher;
import eu.inmite.android.fw.async.iterface.IErrorHandler;
import eu.inmite.android.fw.async.iterface.ITask;

/**
 * General class that can select the correct implementation of dispatcher.<br/>
 * This is a default implementation of {@link AbstractTaskExecutor} class.
 *
 * <p>For the correct implementation of {@link #selectDispatcher(Object, eu.inmite.android.fw.async.iterface.ITask, eu.inmite.android.fw.async.execution.DispatcherFactory)},
 * the task executor looks up for dispatcher registered for the specified target.</p>
 */
public class SimpleTaskExecutor extends AbstractTaskExecutor {

    public SimpleTaskExecutor(final DispatcherFactory dispatchers, final IErrorHandler errorHandler) {
        super(dispatchers, errorHandler);
    }

    @Override
    protected IDispatcher selectDispatcher(final Object target, final ITask task, final DispatcherFactory dispatchers) {
        // The task is ignored, so the choice depends on the target alone. A null result makes
        // execute throw NoDispatcherAvailable.
        return dispatchers.getDispatcher(target);
    }
}
