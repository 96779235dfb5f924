/*
 * Gives one shared factory whose create method returns a new RequestEncoder around a processor
 * from ProcessorFactory3.
 */
package com.bribetra.dot.serialization;

import org.jetbrains.annotations.NotNull;

import strings.E;

public final class EnvelopeFactory {

    private static final int ZERO = 0;

    static {
        // Runs during class initialization, before instance below is constructed.
        E.a(EnvelopeFactory.class, 1392);
    }

    @NotNull
    public static final com.bribetra.dot.serialization.EnvelopeFactory instance = new com.bribetra.dot.serialization.EnvelopeFactory();

    private EnvelopeFactory() {
    }

    public final EnvelopeProcessor create() {
        return new RequestEncoder(ProcessorFactory3.INSTANCE.create(4));

    }

}
