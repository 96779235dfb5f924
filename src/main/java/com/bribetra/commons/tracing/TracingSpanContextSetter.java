/*
 * Receives serialized span context bytes; DefaultTracingScope passes null on close.
 */
package com.bribetra.commons.tracing;

public interface TracingSpanContextSetter {
    void set(byte[] serializedSpanContext);
}
