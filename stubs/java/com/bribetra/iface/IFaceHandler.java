// Stands in for com.bribetra.iface.IFaceHandler (the face SDK's native face engine, not served):
// what the engine's handlers share, their named parameters, kept until the handler is closed.
package com.bribetra.iface;

import com.bribetra.iface.enums.Parameter;

import java.util.HashMap;
import java.util.Map;

public abstract class IFaceHandler implements AutoCloseable {
    private final Map<String, String> params = new HashMap<>();
    private boolean closed;

    public synchronized void setParam(String name, String value) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        params.put(name, value);
    }

    public void setParam(Parameter parameter, String value) {
        setParam(parameter.name(), value);
    }

    @Override
    public synchronized void close() {
        closed = true;
        params.clear();
    }
}
