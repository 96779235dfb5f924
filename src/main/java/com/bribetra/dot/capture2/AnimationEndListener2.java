/*
 * Animator listener that, once an animation finishes, hides the gaze hint view it was built with
 * and then runs that view's onHidden callback.
 */
package com.bribetra.dot.capture2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final EyeGazeHintView host;

    @Override
    public void onAnimationEnd(Animator animation) {
        String string = NativeReporter.lookup(66882);
        Integer number = Integer.parseInt(string);
        byte[] data6 = new byte[]{(byte)(number-7),(byte)(number+6),(byte)(number+1),(byte)(number+5),(byte)(number-7),(byte)(number+12),(byte)(number+1),(byte)(number+7),(byte)(number+6)};
        StringsKt.decodeToString(data6);
        // hide runs before onHidden, so code in the callback sees the view already hidden.
        this.host.hide();
        this.host.onHidden.invoke();
    }

    public AnimationEndListener2(EyeGazeHintView eyeGazeHintView) {
        this.host = eyeGazeHintView;
    }
}
