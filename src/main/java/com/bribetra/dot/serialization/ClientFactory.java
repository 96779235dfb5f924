/*
 * Provides one shared instance, built in the static initializer right after a registration call.
 * Each createClient call returns a new RequestEncoder2 wrapping
 * ProcessorFactory3.INSTANCE.create(4).
 */
package com.bribetra.dot.serialization;

import strings.NativeReporter;

public final class ClientFactory {
    private static final int ZERO = 0;
    public static final ClientFactory INSTANCE;

    static {
        NativeReporter.register(ClientFactory.class, 1413);
        INSTANCE = new ClientFactory();
    }

    private ClientFactory() {
        super();
    }

    public final ByteArrayTransform createClient() {
        return new RequestEncoder2(ProcessorFactory3.INSTANCE.create(4));
    }
}
