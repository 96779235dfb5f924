package com.bribetra.dot.animation;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import strings.NativeReporter;

/**
 * Factory for creating {@link AnimatedDrawable} instances.
 * <p>
 * Use the {@link #instance} singleton.
 */
public final class AnimatedDrawableFactory {

    /**
     * The factory holds no state, so one shared instance serves all callers.
     */
    public static final AnimatedDrawableFactory instance = new AnimatedDrawableFactory();

    private AnimatedDrawableFactory() {
    }

    /**
     * Default-argument bridge for {@link #create}: bit 2 of {@code mask} replaces the callback with {@code null}.
     */
    public static AnimatedDrawable create$default(AnimatedDrawableFactory factory, Drawable animatedDrawable,
            Animatable2Compat.AnimationCallback callback, int mask, Object marker) {
        // Bit 2 of mask means the caller omitted the callback, so null is passed and nothing gets
        // registered. The marker argument is ignored.
        return factory.create(animatedDrawable, (mask & 2) != 0 ? null : callback);
    }

    /**
     * Creates an {@link AnimatedDrawable} from the given drawable with the matching
     * backend (AndroidX Compat or Platform), based on its runtime type.
     *
     * @param animatedDrawable an {@code AnimatedVectorDrawable} or an
     *         {@link androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat}.
     * @param callback receives animation lifecycle events, or {@code null} to skip callback registration.
     * @return an {@link AnimatedDrawable} wrapping the given animated vector drawable.
     * @throws IllegalArgumentException if the drawable is of neither type.
     */
    public AnimatedDrawable create(Drawable animatedDrawable, Animatable2Compat.AnimationCallback callback) {
        // The wrapper is chosen by runtime class. A null drawable fails both checks and then
        // throws NullPointerException from getClass, not IllegalArgumentException.
        if (animatedDrawable instanceof AnimatedVectorDrawable) {
            return createFramework(animatedDrawable, callback);
        } else if (animatedDrawable instanceof AnimatedVectorDrawableCompat) {
            return createCompat(animatedDrawable, callback);
        } else {
            // The class name is appended so the exception shows which drawable type was rejected.
            throw new IllegalArgumentException(NativeReporter.lookup(5203) + animatedDrawable.getClass());
        }
    }

    /**
     * Creates {@code FrameworkAnimatedDrawable} using built-in AnimatedVectorDrawable
     */
    private FrameworkAnimatedDrawable createFramework(Drawable animatedDrawable, Animatable2Compat.AnimationCallback callback) {
        // Only reached after the instanceof check in create; any other caller passing another type
        // gets a ClassCastException.
        return new FrameworkAnimatedDrawable((android.graphics.drawable.AnimatedVectorDrawable) animatedDrawable, callback);
    }

    /**
     * Creates {@code CompatAnimatedDrawable} using AnimatedVectorDrawableCompat
     */
    private CompatAnimatedDrawable createCompat(Drawable animatedDrawable, Animatable2Compat.AnimationCallback callback) {
        return new CompatAnimatedDrawable((AnimatedVectorDrawableCompat) animatedDrawable, callback);
    }
}
