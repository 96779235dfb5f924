package com.bribetra.dot.serialization;

import strings.NativeReporter;

public final class ProcessorFactory {
    private static final int RESERVED = 0;
    public static final ProcessorFactory INSTANCE;

    static {
        // Class setup through the native helper.
        NativeReporter.a(ProcessorFactory.class, 1389);
        INSTANCE = new ProcessorFactory();
    }

    private ProcessorFactory() {
    }

    public final EnvelopeWrapper create() {
        // Each call returns a new wrapper with its own codec.
        return new ProtoEnvelopeWrapper(ProcessorFactory3.INSTANCE.create(4));
    }
}
