/*
 * Adapts a platform AnimatedVectorDrawable to AnimatedDrawable by delegating start, stop and
 * callback clearing straight to the wrapped drawable.
 */
package com.bribetra.dot.animation;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Wraps a framework {@link android.graphics.drawable.AnimatedVectorDrawable}.
 */
public final class FrameworkAnimatedDrawable implements AnimatedDrawable {
    public final AnimatedVectorDrawable drawable;

    public FrameworkAnimatedDrawable(AnimatedVectorDrawable drawable, Animatable2Compat.AnimationCallback callback) {
        this.drawable = drawable;
        if (callback != null) {
            // The platform drawable accepts only Animatable2.AnimationCallback, so the compat
            // callback is wrapped in a bridge; a null callback registers nothing.
            drawable.registerAnimationCallback(new AnimationCallbackBridge(callback));
        }
    }

    @Override
    public final void start() {
        drawable.start();
    }

    @Override
    public final void stop() {
        drawable.stop();
    }

    @Override
    public final void clearAnimationCallbacks() {
        // This also removes the bridge registered in the constructor.
        drawable.clearAnimationCallbacks();
    }
}
