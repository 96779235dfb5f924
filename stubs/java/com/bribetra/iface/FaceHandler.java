// Stands in for com.bribetra.iface.FaceHandler (the face SDK's native face engine, not served):
// a handler's settings. It keeps the parameters that it is given until it is closed.
package com.bribetra.iface;

import com.bribetra.iface.enums.Parameter;

import java.util.EnumMap;
import java.util.Map;

public class FaceHandler implements AutoCloseable {
    private final Map<Parameter, String> params = new EnumMap<>(Parameter.class);
    private boolean closed;

    public synchronized void setParam(Parameter parameter, String value) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        params.put(parameter, value);
    }

    @Override
    public synchronized void close() {
        closed = true;
        params.clear();
    }
}
