/*
 * Builds a tracing scope for the tracer's currently active span. When no span is active, or the
 * active span is a no-op span, it returns a scope whose close does nothing. Otherwise it injects
 * the span context into a string map in text-map format and serializes that map to JSON with Gson.
 * The JSON bytes then go to a DefaultTracingScope, which applies them through the setter at once.
 */
package com.bribetra.commons.tracing;

import com.google.gson.Gson;

import io.opentracing.Span;
import io.opentracing.Tracer;
import io.opentracing.noop.NoopSpan;
import io.opentracing.propagation.Format;
import io.opentracing.propagation.TextMapAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class JsonTracingScopeFactory implements TracingScopeFactory {

    private TracingSpanContextSetter setter;
    private Logger logger;

    public JsonTracingScopeFactory(TracingSpanContextSetter setter, Logger logger) {
        this.setter = setter;
        this.logger = logger;
    }

    private String getSerializedSpanContext(Tracer tracer, Span span) {
        Map<String, String> map = new HashMap<>();
        TextMapAdapter textMapAdapter = new TextMapAdapter(map);

        // The tracer writes its propagation entries for this span into the map through the
        // adapter.
        tracer.inject(span.context(), Format.Builtin.TEXT_MAP, textMapAdapter);
        return new Gson().toJson(map);
    }

    @Override
    public TracingScope createTracingScope(Tracer tracer) {
        final Span span = tracer.scopeManager().activeSpan();
        if(span == null || NoopSpan.class.isInstance(span)) {
          return new NoopTracingScope();
        }

        String serializedSpanContext = getSerializedSpanContext(tracer, span);
        // getBytes with no argument encodes with the platform default charset.
        return new DefaultTracingScope(setter, logger, serializedSpanContext.getBytes());
    }
}
