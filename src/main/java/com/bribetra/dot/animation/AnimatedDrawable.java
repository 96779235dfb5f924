package com.bribetra.dot.animation;

/**
 * Common interface for animated vector drawables, unifying
 * the compat and framework APIs.
 */
public interface AnimatedDrawable {
    /**
     * Starts the animation.
     */
    void start();

    /**
     * Stops the animation.
     */
    void stop();

    /**
     * Removes all previously registered animation callbacks.
     */
    void clearAnimationCallbacks();
}
