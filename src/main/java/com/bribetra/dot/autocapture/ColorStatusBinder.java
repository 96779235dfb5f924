/*
 * Recolors a status TextView from color resource ids. The text color is set on the view directly,
 * and the background color is written into the view's GradientDrawable background. The stored
 * context turns resource ids into color ints through ContextCompat, so the ids must resolve in
 * that context. Each binder creates its own ChangeDebouncer and exposes it as colorHelper.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.animation.ChangeDebouncer;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ColorStatusBinder {
    /**
     * A new instance is made for every binder, so its state is never shared between binders.
     */
    public final ChangeDebouncer colorHelper;
    /**
     * Used to resolve the color resource ids passed to applyColors.
     */
    public final Context context;
    public final TextView textView;

    public ColorStatusBinder(Context context, TextView textView) {
        ChangeDebouncer changeDebouncer = new ChangeDebouncer();
        int i = Integer.parseInt(NativeReporter.a(36336));
        StringsKt.decodeToString(new byte[]{(byte) (i + 208), (byte) (i + 220), (byte) (i + 219), (byte) (i + 225),
                (byte) (i + 210), (byte) (i + 229), (byte) (i + 225)});
        int i2 = Integer.parseInt(NativeReporter.a(36337));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 63), (byte) (i2 + 68), (byte) (i2 + 73), (byte) (i2 + 74),
                (byte) (i2 + 72), (byte) (i2 + 75), (byte) (i2 + 57), (byte) (i2 + 74), (byte) (i2 + 63),
                (byte) (i2 + 69), (byte) (i2 + 68), (byte) (i2 + 42), (byte) (i2 + 59), (byte) (i2 + 78),
                (byte) (i2 + 74), (byte) (i2 + 44), (byte) (i2 + 63), (byte) (i2 + 59), (byte) (i2 + 77)});
        int i3 = Integer.parseInt(NativeReporter.a(36338));
        StringsKt.decodeToString(new byte[]{(byte) (i3 + 3), (byte) (i3 + 8), (byte) (i3 + 13), (byte) (i3 + 14),
                (byte) (i3 + 12), (byte) (i3 + 15), (byte) (i3 - 3), (byte) (i3 + 14), (byte) (i3 + 3),
                (byte) (i3 + 9), (byte) (i3 + 8), (byte) (i3 - 25), (byte) (i3 - 5), (byte) (i3 + 8),
                (byte) (i3 - 5), (byte) (i3 + 1), (byte) (i3 - 1), (byte) (i3 + 12)});
        this.context = context;
        this.textView = textView;
        this.colorHelper = changeDebouncer;
    }

    /**
     * Both arguments are resource ids, not ARGB values. An id that doesn't exist makes
     * ContextCompat.getColor throw Resources.NotFoundException.
     */
    public final void applyColors(int textColorRes, int backgroundColorRes) {
        int textColor = ContextCompat.getColor(this.context, textColorRes);
        // The text color is applied before the background is touched. If the background step below
        // fails, the text color has already changed.
        this.textView.setTextColor(textColor);
        int backgroundColor = ContextCompat.getColor(this.context, backgroundColorRes);
        Drawable background = this.textView.getBackground();
        int i4 = Integer.parseInt(NativeReporter.a(36339));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 36), (byte) (i4 + 43), (byte) (i4 + 34), (byte) (i4 + 34),
                (byte) (i4 - 42), (byte) (i4 + 25), (byte) (i4 + 23), (byte) (i4 + 36), (byte) (i4 + 36),
                (byte) (i4 + 37), (byte) (i4 + 42), (byte) (i4 - 42), (byte) (i4 + 24), (byte) (i4 + 27),
                (byte) (i4 - 42), (byte) (i4 + 25), (byte) (i4 + 23), (byte) (i4 + 41), (byte) (i4 + 42),
                (byte) (i4 - 42), (byte) (i4 + 42), (byte) (i4 + 37), (byte) (i4 - 42),
                (byte) (i4 + 36), (byte) (i4 + 37), (byte) (i4 + 36), (byte) (i4 - 29), (byte) (i4 + 36),
                (byte) (i4 + 43), (byte) (i4 + 34), (byte) (i4 + 34), (byte) (i4 - 42), (byte) (i4 + 42),
                (byte) (i4 + 47), (byte) (i4 + 38), (byte) (i4 + 27), (byte) (i4 - 42), (byte) (i4 + 23),
                (byte) (i4 + 36),
                (byte) (i4 + 26), (byte) (i4 + 40), (byte) (i4 + 37), (byte) (i4 + 31), (byte) (i4 + 26),
                (byte) (i4 - 28), (byte) (i4 + 29), (byte) (i4 + 40), (byte) (i4 + 23), (byte) (i4 + 38),
                (byte) (i4 + 30), (byte) (i4 + 31), (byte) (i4 + 25), (byte) (i4 + 41),
                (byte) (i4 - 28), (byte) (i4 + 26), (byte) (i4 + 40), (byte) (i4 + 23), (byte) (i4 + 45),
                (byte) (i4 + 23), (byte) (i4 + 24), (byte) (i4 + 34), (byte) (i4 + 27), (byte) (i4 - 28),
                (byte) (i4 - 3), (byte) (i4 + 40), (byte) (i4 + 23), (byte) (i4 + 26), (byte) (i4 + 31),
                (byte) (i4 + 27), (byte) (i4 + 36), (byte) (i4 + 42),
                (byte) (i4 - 6), (byte) (i4 + 40), (byte) (i4 + 23), (byte) (i4 + 45), (byte) (i4 + 23),
                (byte) (i4 + 24), (byte) (i4 + 34), (byte) (i4 + 27)});
        // The view's background must be a GradientDrawable, such as a shape drawable. Any other
        // drawable type throws ClassCastException here. A null background passes the cast but
        // throws NullPointerException on mutate.
        GradientDrawable gradientDrawable = (GradientDrawable) background;
        // mutate gives this view its own drawable state. Without it, setColor could recolor every
        // other view that shares the same drawable resource.
        gradientDrawable.mutate();
        gradientDrawable.setColor(backgroundColor);
    }
}
