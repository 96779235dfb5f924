/*
 * Shows and hides a smile animation on a smile liveness screen. The constructor creates a square
 * ImageView sized from the given ConstraintLayout's width, loads the smile animation drawable into
 * it, keeps it hidden, and wraps the same drawable in an AnimatedDrawable. show makes the view
 * visible at full opacity and starts the animation, and hide fades it out. play launches a
 * coroutine on the fragment's view lifecycle scope that runs a DelayedStateLambda holding this
 * helper.
 */
package com.bribetra.dot.capture2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bribetra.dot.animation.AnimatedDrawable;
import com.bribetra.dot.animation.AnimatedDrawableFactory;
import com.bribetra.dot.face.R;
import com.bribetra.dot.face.liveness.smile.SmileLivenessFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import strings.NativeReporter;

public final class SmileAnimationHelper {
    public final SmileLivenessFragment fragment;
    public final ImageView imageView;
    public final AnimatedDrawable animation;

    /**
     * getViewLifecycleOwner throws if the fragment currently has no view, so play must be called
     * only while that view exists. The launched coroutine is cancelled when that view is
     * destroyed.
     */
    public final void play() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        int offset = Integer.parseInt(NativeReporter.lookup(66307));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 34), (byte) (offset + 28), (byte) (offset + 24),
                (byte) (offset + 27), (byte) (offset + 20), (byte) (offset - 5), (byte) (offset + 24),
                (byte) (offset + 37), (byte) (offset + 20), (byte) (offset + 29), (byte) (offset + 20),
                (byte) (offset + 34), (byte) (offset + 34), (byte) (offset - 11), (byte) (offset + 33),
                (byte) (offset + 16), (byte) (offset + 22), (byte) (offset + 28), (byte) (offset + 20),
                (byte) (offset + 29), (byte) (offset + 35), (byte) (offset - 35), (byte) (offset + 37),
                (byte) (offset + 24), (byte) (offset + 20), (byte) (offset + 38), (byte) (offset - 5),
                (byte) (offset + 24), (byte) (offset + 21), (byte) (offset + 20), (byte) (offset + 18),
                (byte) (offset + 40), (byte) (offset + 18), (byte) (offset + 27), (byte) (offset + 20),
                (byte) (offset - 2), (byte) (offset + 38), (byte) (offset + 29), (byte) (offset + 20),
                (byte) (offset + 33)});
        // Default context and start mean the block is scheduled right away on the scope's
        // dispatcher; its timing after that depends on DelayedStateLambda.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedStateLambda(this));
    }

    /**
     * Alpha is set back to 1 because hide() fades it to 0; without this,
     * a second show would stay invisible.
     */
    public static final void show(SmileAnimationHelper helper) {
        helper.imageView.setVisibility(View.VISIBLE);
        helper.imageView.setAlpha(1.0f);
        helper.animation.start();
    }

    public SmileAnimationHelper(SmileLivenessFragment smileLivenessFragment, ConstraintLayout constraintLayout, double sizeRatio) {
        int offset = Integer.parseInt(NativeReporter.lookup(66305));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 59), (byte) (offset + 53), (byte) (offset + 49),
                (byte) (offset + 52), (byte) (offset + 45), (byte) (offset + 20), (byte) (offset + 49),
                (byte) (offset + 62), (byte) (offset + 45), (byte) (offset + 54), (byte) (offset + 45),
                (byte) (offset + 59), (byte) (offset + 59), (byte) (offset + 14), (byte) (offset + 58),
                (byte) (offset + 41), (byte) (offset + 47), (byte) (offset + 53), (byte) (offset + 45),
                (byte) (offset + 54), (byte) (offset + 60)});
        offset = Integer.parseInt(NativeReporter.lookup(66306));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 77), (byte) (offset + 89), (byte) (offset + 88),
                (byte) (offset + 94), (byte) (offset + 79), (byte) (offset + 88), (byte) (offset + 94),
                (byte) (offset + 64), (byte) (offset + 83), (byte) (offset + 79), (byte) (offset + 97)});
        this.fragment = smileLivenessFragment;
        // The side is the layout width times sizeRatio, rounded to the nearest int: a width of
        // 1080 and a ratio of 0.3 give 324 px. An unmeasured layout has width 0, which makes the
        // view 0 by 0.
        int sideLength = MathKt.roundToInt(((double) constraintLayout.getWidth()) * sizeRatio);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(sideLength, sideLength);
        ImageView imageView = new ImageView(smileLivenessFragment.requireContext());
        // A fresh id is needed before ConstraintLayout constraints can refer to this view.
        imageView.setId(View.generateViewId());
        imageView.setLayoutParams(layoutParams);
        // Hidden until show() is called.
        imageView.setVisibility(View.GONE);
        this.imageView = imageView;
        Drawable drawable = ContextCompat.getDrawable(smileLivenessFragment.requireContext(), R.drawable.animation_smile);
        this.imageView.setImageDrawable(drawable);
        // The view and the wrapper share one drawable instance, so starting the wrapper animates
        // what the view displays. The mask 2 leaves the second parameter at its default value.
        this.animation = AnimatedDrawableFactory.create$default(AnimatedDrawableFactory.instance, drawable, null, 2, null);
    }

    public static final void hide(SmileAnimationHelper helper) {
        // hide neither stops the animation nor changes visibility; the view only fades to fully
        // transparent over the default animation duration.
        helper.imageView.animate().alpha(0.0f).start();
    }
}
