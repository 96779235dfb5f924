/*
 * Provides one shared instance of a CaptureMarker through INSTANCE.
 */
package com.bribetra.dot.capture;

public final class ObjectHolder implements CaptureMarker{
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}
