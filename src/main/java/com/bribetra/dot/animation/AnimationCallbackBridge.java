/*
 * Forwards start and end events from a platform AnimatedVectorDrawable to an AndroidX compat
 * callback, so callers supply one callback type for both backends; FrameworkAnimatedDrawable wraps
 * each non-null callback it receives in one of these.
 */
package com.bribetra.dot.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Bridges framework Animatable2.AnimationCallback
 * to AndroidX Animatable2Compat.AnimationCallback.
 */
public final class AnimationCallbackBridge extends Animatable2.AnimationCallback {
    /**
     * The compat callback that receives every forwarded event, with the same drawable argument.
     */
    public final Animatable2Compat.AnimationCallback compatCallback;

    public AnimationCallbackBridge(Animatable2Compat.AnimationCallback compatCallback) {
        this.compatCallback = compatCallback;
    }

    @Override
    public final void onAnimationEnd(Drawable d) {
        compatCallback.onAnimationEnd(d);
    }

    @Override
    public final void onAnimationStart(Drawable d) {
        compatCallback.onAnimationStart(d);
    }
}
