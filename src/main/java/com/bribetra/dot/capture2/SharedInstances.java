/*
 * Holds two static instances that are created once, when the class first loads.
 */
package com.bribetra.dot.capture2;

public final class SharedInstances {
    public static final SharedInstances INSTANCE = new SharedInstances();
    public static final FaceEngineInitializer DEFAULTS = new FaceEngineInitializer();
}
