/*
 * Adapts an AnimatedVectorDrawableCompat to AnimatedDrawable by delegating start, stop and
 * callback clearing straight to the wrapped drawable.
 */
package com.bribetra.dot.animation;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Wraps an AndroidX-compat {@link androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat}.
 */
public final class CompatAnimatedDrawable implements AnimatedDrawable {

    public final AnimatedVectorDrawableCompat drawable;

    public CompatAnimatedDrawable(AnimatedVectorDrawableCompat drawable, Animatable2Compat.AnimationCallback callback) {
        this.drawable = drawable;
        // A null callback registers nothing; create$default passes null when bit 2 of its mask is
        // set. No bridge is needed, since the callback already has the compat type.
        if (callback != null) {
            drawable.registerAnimationCallback(callback);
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
        // This also drops the callback registered in the constructor.
        drawable.clearAnimationCallbacks();
    }
}
