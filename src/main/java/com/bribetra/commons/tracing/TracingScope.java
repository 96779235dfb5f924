package com.bribetra.commons.tracing;

/**
 * Holds a span context set for native tracing until it is closed.
 */
public interface TracingScope extends AutoCloseable {
    @Override
    void close();
}
