package eu.inmite.android.fw.async.execution;

import eu.inmite.android.fw.async.iterface.IDispatcher;

import java.util.HashMap;
import java.util.Map;

import strings.NativeReporter;

/**
 * Object that provides {@link IDispatcher} implementations for Tasks API.
 * Dispatchers are registered by {@link #setDispatcher(Object, eu.inmite.android.fw.async.iterface.IDispatcher)}
 * method for targets that are specified in {@link eu.inmite.android.fw.async.execution.Tasks}.
 */
public class DispatcherFactory {
    /** Static dispatcher configurations. */
    private final Map dispatchers = new HashMap();

    /**
     * Returned for targets without a registered dispatcher. When it is null, getDispatcher returns
     * null and execute throws NoDispatcherAvailable.
     */
    private IDispatcher defaultDispatcher;

    /**
     * Hidden constructor for this factory.<br/>
     * Use {@link eu.inmite.android.fw.async.execution.Tasks} methods to access its functionality.
     */
    DispatcherFactory() {
        super();
    }

    /**
     * Return an implementation of {@link IDispatcher} for provided target object.
     *
     * @param target {@link Object} for which the {@link IDispatcher} implementation is returned.
     * @return An implementation of {@link IDispatcher} for given target, or if no dispatcher is
     *         registered for provided target, the default dispatcher.
     */
    IDispatcher getDispatcher(final Object target) {
        // Lookup uses the target's equals and hashCode; null is a valid key.
        IDispatcher dispatcher = (IDispatcher) dispatchers.get(target);

        if (dispatcher == null) {
            dispatcher = defaultDispatcher;
        }

        return dispatcher;
    }

    /**
     * Registers new dispatcher for target, that provides functionality of {@link IDispatcher}.
     * @param target Target, where requests are dispatched.
     * @param dispatcher Dispatcher for given target.
     */
    void setDispatcher(final Object target, final IDispatcher dispatcher) {
        // A null dispatcher is rejected so a registration never silently falls back to the
        // default.
        if (dispatcher == null) {
            throw new IllegalArgumentException(NativeReporter.get(3391));
        }
        // Registering the same target again replaces the earlier dispatcher without touching it.
        dispatchers.put(target, dispatcher);
    }
}
