package com.bribetra.commons.tracing;

import io.opentracing.Tracer;

public interface TracingScopeFactory {
    TracingScope createTracingScope(Tracer tracer);
}
