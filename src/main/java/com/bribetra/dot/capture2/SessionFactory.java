/*
 * Turns a frame state into a frame snapshot, and because it is AutoCloseable, callers can use
 * try-with-resources.
 */
package com.bribetra.dot.capture2;

public interface SessionFactory extends AutoCloseable {
    FrameSnapshot create(FrameState frameInput);
}
