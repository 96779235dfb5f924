/*
 * Two-method contract for starting and stopping camera work.
 */
package com.bribetra.dot.capture;

public interface CameraLifecycle {
    void stop();

    void start();
}
