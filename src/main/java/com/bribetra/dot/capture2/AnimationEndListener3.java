/*
 * Turns an Animator end event into a call on the owning CrossFadeAnimator, so the owner's onEnd
 * function decides what happens once the fade finishes.
 */
package com.bribetra.dot.capture2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AnimationEndListener3 extends AnimatorListenerAdapter {

    public final CrossFadeAnimator callback;

    public AnimationEndListener3(CrossFadeAnimator owner) {
        this.callback = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int parseInt = Integer.parseInt(NativeReporter.get(68397));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 212), (byte) (parseInt + 225), (byte) (parseInt + 220), (byte) (parseInt + 224), (byte) (parseInt + 212), (byte) (parseInt + 231), (byte) (parseInt + 220), (byte) (parseInt + 226), (byte) (parseInt + 225)});
        // Android calls onAnimationEnd after onAnimationCancel too, so onEnd runs on each finish,
        // whether the animation completed or was cancelled.
        this.callback.onEnd.invoke();
    }
}
