/*
 * Singleton factory that pairs a codec from ProcessorFactory3 with a ResponseHandler to form a
 * PayloadProcessor; loading the class first registers it with NativeReporter.
 */
package com.bribetra.dot.serialization;

import strings.NativeReporter;

public final class ProcessorFactory2 {
    static {
        NativeReporter.register(ProcessorFactory2.class, 1253);
    }

    private static final int FLAG_NONE = 0;

    public static final ProcessorFactory2 INSTANCE = new ProcessorFactory2();

    private ProcessorFactory2() {
    }

    /**
     * Returns a new ResponseHandler on each call.
     */
    public final PayloadProcessor createProcessor() {
        final FieldCodec cryptoProcessor = ProcessorFactory3.INSTANCE.create(4);
        return new ResponseHandler(cryptoProcessor);
    }
}
