/*
 * Invokes the onFinished callback held by the given MagnifEyeAnimator when an Android animation
 * ends. Only the end event is overridden; every other animator event keeps the adapter's empty
 * default behaviour.
 */
package com.bribetra.dot.capture2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Target whose onFinished callback is invoked on each animation end; set once at construction.
     */
    public final MagnifEyeAnimator magnifEyeAnimator;

    public AnimationEndListener(MagnifEyeAnimator magnifEyeAnimator) {
        this.magnifEyeAnimator = magnifEyeAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int base = Integer.parseInt(NativeReporter.get(64294));
        StringsKt.decodeToString(new byte[]{(byte) (base + 205), (byte) (base + 218), (byte) (base + 213),
                (byte) (base + 217), (byte) (base + 205), (byte) (base + 224), (byte) (base + 213),
                (byte) (base + 219), (byte) (base + 218)});
        this.magnifEyeAnimator.onFinished.invoke();
    }
}
