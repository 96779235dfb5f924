package com.bribetra.dot.serialization;

import strings.NativeReporter;

public final class RuntimeConfig {

    private static final int FLAG = 0;
    public static final RuntimeConfig INSTANCE;

    static {
        NativeReporter.registerClass(RuntimeConfig.class, 1293);
        INSTANCE = new RuntimeConfig();
    }

    private RuntimeConfig() {
    }

    /**
     * Each call builds a new RequestEncoder2; nothing is cached on INSTANCE.
     */
    public CipherAdapter create() {
        return new RequestEncoder3(ProcessorFactory3.INSTANCE.create(4));
    }

}
