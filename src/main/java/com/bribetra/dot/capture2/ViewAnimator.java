/*
 * Animates a view to a drag's end point when a drag is reported. Each drag starts a
 * ViewPropertyAnimator that moves the view to the absolute x and y of the target point over a
 * fixed duration. The animator is given an EndCallbackListener that holds this instance, and with
 * it the onFinished callback. The last animator is kept so that cancel can stop it. Before the
 * first drag the animator field is null, and cancel does nothing.
 */
package com.bribetra.dot.capture2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bribetra.dot.core.geometry.PointFloat;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ViewAnimator implements DragListener {
    /**
     * A callback kept for the end listener, which receives this instance when each animation is
     * set up.
     */
    public final Function0 onFinished;
    public final long duration;
    public final View view;
    /**
     * Set by onDrag and read by cancel; it stays null until the first drag.
     */
    public ViewPropertyAnimator animator;

    public ViewAnimator(View view, long duration, Function0 onFinished) {
        // Obfuscated strings are decoded and the results discarded
        int key = Integer.parseInt(NativeReporter.get(71217));
        StringsKt.decodeToString(new byte[]{});
        int key2 = Integer.parseInt(NativeReporter.get(71218));
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 205), (byte) (key2 + 204), (byte) (key2 + 159), (byte) (key2 + 204), (byte) (key2 + 199), (byte) (key2 + 203), (byte) (key2 + 191), (byte) (key2 + 210), (byte) (key2 + 199), (byte) (key2 + 205), (byte) (key2 + 204), (byte) (key2 + 163), (byte) (key2 + 204), (byte) (key2 + 194)});
        this.view = view;
        this.duration = duration;
        this.onFinished = onFinished;
    }

    @Override
    public void onDrag(PointFloat from, PointFloat to) {
        // Obfuscated strings are decoded and the results discarded
        int key = Integer.parseInt(NativeReporter.get(71219));
        StringsKt.decodeToString(new byte[]{(byte) (key + 230), (byte) (key + 226), (byte) (key + 232), (byte) (key + 229), (byte) (key + 214), (byte) (key + 216), (byte) (key + 195), (byte) (key + 226), (byte) (key + 230), (byte) (key + 220), (byte) (key + 231), (byte) (key + 220), (byte) (key + 226), (byte) (key + 225)});
        int key2 = Integer.parseInt(NativeReporter.get(71220));
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 190), (byte) (key2 + 171), (byte) (key2 + 188), (byte) (key2 + 177), (byte) (key2 + 175), (byte) (key2 + 190), (byte) (key2 + 154), (byte) (key2 + 185), (byte) (key2 + 189), (byte) (key2 + 179), (byte) (key2 + 190), (byte) (key2 + 179), (byte) (key2 + 185), (byte) (key2 + 184)});
        // Only the target point is used; x and y are absolute view positions, so a target at (120,
        // 40) moves the view's left edge to 120 and its top edge to 40, whatever its start point.
        ViewPropertyAnimator animator = this.view.animate().x(to.getX()).y(to.getY()).setDuration(this.duration).setListener(new EndCallbackListener(this));
        animator.start();
        // Stored after start so cancel can reach the animation just begun; a later drag overwrites
        // the reference.
        this.animator = animator;
    }

    @Override
    public void cancel() {
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        // The null check covers a cancel that arrives before any drag has started an animation.
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel();
        }
    }
}
