/*
 * Sets a serialized span context through the setter as soon as the scope is built and passes null
 * to the same setter on close. A failure from either call is logged, not thrown.
 */
package com.bribetra.commons.tracing;

import java.util.logging.Level;
import java.util.logging.Logger;

import strings.NativeReporter;

public class DefaultTracingScope implements TracingScope{

    private TracingSpanContextSetter contextSetter;
    private Logger logger;

    public DefaultTracingScope(TracingSpanContextSetter contextSetter, Logger logger, byte[] serializedSpanContext) {
        this.contextSetter = contextSetter;
        this.logger = logger;

        try {
            // An Exception from the setter is caught and logged, so it does not abort
            // construction; the scope is still returned.
            contextSetter.set(serializedSpanContext);
        } catch (Exception e) {
            logger.log(Level.SEVERE, NativeReporter.getString(16401), e);
        }
    }

    @Override
    public void close()  {
        try {
            // Hands null to the setter in place of the bytes given at construction.
            contextSetter.set(null);
        } catch (Exception e) {
            logger.log(Level.SEVERE, NativeReporter.getString(16402), e);
        }
    }
}
