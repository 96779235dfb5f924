/*
 * Empty marker interface; ObjectHolder's singleton is one implementation.
 */
package com.bribetra.dot.capture;

public interface CaptureMarker {
}
