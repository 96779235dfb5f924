/*
 * Animator listener that runs its owner's onFinished callback when an animation ends. On Android a
 * cancelled animator also reports onAnimationEnd after onAnimationCancel, so the callback fires on
 * cancel as well.
 */
package com.bribetra.dot.capture2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class EndCallbackListener extends AnimatorListenerAdapter {
    public final ViewAnimator owner;

    public EndCallbackListener(ViewAnimator viewAnimator) {
        this.owner = viewAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69444));
        byte b = (byte) (parseInt + 129);
        byte b1 = (byte) (parseInt + 142);
        byte b2 = (byte) (parseInt + 137);
        StringsKt.decodeToString(new byte[]{b, b1, b2, (byte) (parseInt + 141), b, (byte) (parseInt + 148), b2,
                (byte) (parseInt + 143), b1});
        // Read through the owner at call time, so the owner's current callback is the one run.
        this.owner.onFinished.invoke();
    }
}
