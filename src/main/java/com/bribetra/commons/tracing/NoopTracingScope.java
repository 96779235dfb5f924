/*
 * A TracingScope whose close does nothing; the JSON factory returns it when there is no real
 * active span.
 */
package com.bribetra.commons.tracing;

public class NoopTracingScope implements TracingScope{
    @Override
    public void close() {
    }
}
