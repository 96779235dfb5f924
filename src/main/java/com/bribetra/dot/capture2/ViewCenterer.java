/*
 * Holds a target view, the container it is centered in, and a DragListener. resetPosition works
 * out the target's top-left corner from the difference in width and height between the two views.
 * runningAnimator is the only mutable field, and resetPosition is the only code here that writes
 * it.
 */
package com.bribetra.dot.capture2;

import android.view.View;

import com.bribetra.dot.core.geometry.PointFloat;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Centers a view inside a container view. [resetPosition] cancels
 * [animation], snaps the target to the center and clears [runningAnimator].
 */
public final class ViewCenterer {

    public final View target;
    public final View container;
    public final DragListener animation;
    /**
     * Not final and not set by the constructor, so it starts as null and can be replaced from
     * outside.
     */
    public NormalizedPoint runningAnimator;

    public final void resetPosition() {
        // The cancel runs before the move, so the position set below is the last one this method
        // applies.
        this.animation.cancel();
        View container = this.container;
        View target = this.target;
        // Half the size difference on each axis; for example, a 1080x1920 container and a 200x200
        // target give (440, 860). A target larger than its container gets a negative offset, and
        // views not yet laid out report a size of 0.
        PointFloat point = new PointFloat((container.getWidth() - target.getWidth()) * 0.5f, (container.getHeight() - target.getHeight()) * 0.5f);
        target.setX(point.getX());
        target.setY(point.getY());
        this.runningAnimator = null;
    }

    public ViewCenterer(View target, View container, DragListener animation) {
        int i = Integer.parseInt(NativeReporter.reportCode(68031));
        StringsKt.decodeToString(new byte[]{(byte) (i + 5), (byte) (i - 8), (byte) i, (byte) (i - 5), (byte) (i - 7), (byte) (i + 10), (byte) (i - 20), (byte) (i - 1), (byte) (i - 5), (byte) (i + 13)});
        int i2 = Integer.parseInt(NativeReporter.reportCode(68032));
        StringsKt.decodeToString(new byte[0]);
        int i3 = Integer.parseInt(NativeReporter.reportCode(68033));
        StringsKt.decodeToString(new byte[]{(byte) (i3 - 28), (byte) (i3 - 15), (byte) (i3 - 20), (byte) (i3 - 16), (byte) (i3 - 28), (byte) (i3 - 9), (byte) (i3 - 14), (byte) (i3 - 11)});
        this.target = target;
        this.container = container;
        this.animation = animation;
    }
}
