// Stands in for com.bribetra.iface.IFaceTemplate (the face SDK's native face engine, not served):
// a face template, the feature values that the engine extracts from a face, one signed byte each.
package com.bribetra.iface;

import com.bribetra.iface.enums.IFaceExceptionCode;

import java.io.Closeable;

public final class IFaceTemplate implements Closeable {
    private final byte[] features;

    private IFaceTemplate(byte[] features) {
        this.features = features;
    }

    /** Reads a template that serialize wrote; an empty one is corrupted. */
    public static IFaceTemplate deserialize(byte[] data) {
        if (data == null || data.length == 0) {
            throw new IFaceException(IFaceExceptionCode.VERIFICATION_CORRUPTED, "empty face template");
        }
        return new IFaceTemplate(data.clone());
    }

    public byte[] serialize() {
        return features.clone();
    }

    byte[] features() {
        return features;
    }

    @Override
    public void close() {
    }
}
