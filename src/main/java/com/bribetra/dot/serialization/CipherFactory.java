package com.bribetra.dot.serialization;

import strings.NativeReporter;

/**
 * Singleton; each createCipher call returns a new CommandEncoder.
 */
public final class CipherFactory {
    private static final int RESERVED = 0;
    public static final CipherFactory INSTANCE;

    static {
        // Registration happens before INSTANCE exists, during class initialization.
        NativeReporter.register(CipherFactory.class, 1417);
        INSTANCE = new CipherFactory();
    }

    private CipherFactory() {
    }

    public final BytesCipher createCipher() {
        return new CommandEncoder(
                ProcessorFactory3.INSTANCE.create(4));
    }
}
