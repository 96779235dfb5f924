// Stands in for com.bribetra.iface.FaceHandler (the face SDK's native face engine, not served):
// a handler's settings, kept until it is closed, and the matching of two face templates.
package com.bribetra.iface;

import com.bribetra.iface.enums.IFaceExceptionCode;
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

    /**
     * The similarity of two templates on the engine's scale, 0 to 100: their cosine similarity,
     * -1 to 1, mapped onto it. Templates of different lengths come from different engine versions.
     */
    public float matchTemplates(IFaceTemplate first, IFaceTemplate second) {
        byte[] a = first.features();
        byte[] b = second.features();
        if (a.length != b.length) {
            throw new IFaceException(IFaceExceptionCode.VERIFICATION_INCOMPATIBLE,
                    "face templates of " + a.length + " and " + b.length + " values");
        }
        double dot = 0;
        double normA = 0;
        double normB = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            normA += a[i] * a[i];
            normB += b[i] * b[i];
        }
        if (normA == 0 || normB == 0) {
            return normA == normB ? 100f : 50f;
        }
        double cosine = dot / Math.sqrt(normA * normB);
        return (float) ((cosine + 1) * 50);
    }

    @Override
    public synchronized void close() {
        closed = true;
        params.clear();
    }
}
