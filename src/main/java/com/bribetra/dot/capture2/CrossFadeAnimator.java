/*
 * Cross-fades between two views as a drag listener. Each onDrag call places both views at the
 * given points, resets their alpha and visibility, then starts two animations of the same length:
 * the outgoing view fades to transparent and the incoming view fades to opaque. The animators are
 * kept in fields so that cancel can stop both. The completion callback is stored at construction,
 * and the fade-in animation gets an end listener built with this object.
 */
package com.bribetra.dot.capture2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bribetra.dot.core.geometry.PointFloat;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class CrossFadeAnimator implements DragListener {
    /**
     * Shared by both animations, so the fade-out and fade-in start together and run for the same
     * time.
     */
    public final long durationMillis;
    /**
     * Null until the first onDrag call, which is why cancel checks it first.
     */
    public ViewPropertyAnimator fadeInAnimator;
    public ViewPropertyAnimator fadeOutAnimator;
    public final View incomingView;
    /**
     * Completion callback, kept for the end listener attached to the fade-in animation.
     */
    public final Function0 onEnd;
    public final View outgoingView;

    public CrossFadeAnimator(View incomingView, View outgoingView, long durationMillis, Function0 onEnd) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69897));
        byte b1 = (byte) (parseInt + 133);
        byte b2 = (byte) (parseInt + 124);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 131), b1, b2, (byte) (parseInt + 128), (byte) (parseInt + 116), b1,
                (byte) (parseInt + 140), (byte) (parseInt + 105), b2, (byte) (parseInt + 120), (byte) (parseInt + 138)});
        int parseInt1 = Integer.parseInt(EncodedStrings.get(69898));
        byte b3 = (byte) (parseInt1 + 21);
        StringsKt.decodeToString(new byte[]{});
        int parseInt2 = Integer.parseInt(EncodedStrings.get(69899));
        byte b4 = (byte) (parseInt2 + 225);
        byte b5 = (byte) (parseInt2 + 224);
        byte b6 = (byte) (parseInt2 + 219);
        StringsKt.decodeToString(new byte[]{b4, b5, (byte) (parseInt2 + 179), b5, b6, (byte) (parseInt2 + 223),
                (byte) (parseInt2 + 211), (byte) (parseInt2 + 230), b6, b4, b5, (byte) (parseInt2 + 183), b5,
                (byte) (parseInt2 + 214)});
        this.incomingView = incomingView;
        this.outgoingView = outgoingView;
        this.durationMillis = durationMillis;
        this.onEnd = onEnd;
    }

    // Fades the outgoing view out at its position while the incoming view fades in at its own.
    @Override
    public void onDrag(PointFloat outgoingPosition, PointFloat incomingPosition) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69900));
        byte b = (byte) (parseInt + 140);
        byte b1 = (byte) (parseInt + 136);
        byte b2 = (byte) (parseInt + 130);
        StringsKt.decodeToString(new byte[]{b, b1, (byte) (parseInt + 142), (byte) (parseInt + 139), (byte) (parseInt + 124),
                (byte) (parseInt + 126), (byte) (parseInt + 105), b1, b, b2, (byte) (parseInt + 141), b2, b1,
                (byte) (parseInt + 135)});
        int parseInt1 = Integer.parseInt(EncodedStrings.get(69901));
        byte b3 = (byte) (parseInt1 + 161);
        byte b4 = (byte) (parseInt1 + 156);
        byte b5 = (byte) (parseInt1 + 150);
        StringsKt.decodeToString(new byte[]{b3, (byte) (parseInt1 + 142), (byte) (parseInt1 + 159), (byte) (parseInt1 + 148),
                (byte) (parseInt1 + 146), b3, (byte) (parseInt1 + 125), b4, (byte) (parseInt1 + 160), b5, b3, b5, b4,
                (byte) (parseInt1 + 155)});
        // Alpha and visibility are reset before animating, so every drag starts from a fully
        // visible outgoing view and a transparent incoming view, whatever state a previous or
        // cancelled fade left behind.
        this.outgoingView.setAlpha(1.0f);
        this.outgoingView.setVisibility(View.VISIBLE);
        this.outgoingView.setX(outgoingPosition.getX());
        this.outgoingView.setY(outgoingPosition.getY());
        this.incomingView.setAlpha(0.0f);
        this.incomingView.setVisibility(View.VISIBLE);
        this.incomingView.setX(incomingPosition.getX());
        this.incomingView.setY(incomingPosition.getY());
        // View.animate() returns the same animator object for a view each time, so repeated drags
        // reuse and restart it rather than stacking new ones.
        this.fadeOutAnimator = this.outgoingView.animate().alpha(0.0f).setDuration(this.durationMillis);
        this.fadeOutAnimator.start();
        // Only the fade-in carries the end listener, so the end of the cross-fade is signalled
        // from the incoming view's animation.
        this.fadeInAnimator = this.incomingView.animate().alpha(1.0f).setDuration(this.durationMillis).setListener(new AnimationEndListener3(this));
        this.fadeInAnimator.start();
    }

    @Override
    public void cancel() {
        // Stops whichever animations have been started; views keep the alpha they had at that
        // moment. Before any onDrag call, both fields are null and this does nothing.
        ViewPropertyAnimator viewPropertyAnimator = this.fadeOutAnimator;
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel();
        }
        ViewPropertyAnimator viewPropertyAnimator2 = this.fadeInAnimator;
        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.cancel();
        }
    }
}
