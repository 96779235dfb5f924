/*
 * Recolors a badge-like TextView from two color resources. The text color is applied straight to
 * the view. The background color is written into the view's existing GradientDrawable, so the
 * shape, corners and stroke defined for that background stay as they were. The Context turns
 * resource ids into ARGB values. A caller must therefore pass resource ids rather than color ints,
 * and the view's background must already be a shape drawable before applyColors is called.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import com.bribetra.dot.animation.ChangeDebouncer;
import strings.NativeReporter;

public final class BadgeStyler {

    /**
     * Used only to resolve color resource ids, through ContextCompat, which picks the right
     * theme-aware lookup for the running API level.
     */
    public final Context context;

    public final TextView textView;

    public final ChangeDebouncer palette = new ChangeDebouncer();

    public BadgeStyler(Context context, TextView textView) {
        int parseInt = Integer.parseInt(NativeReporter.get(68507));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 159), (byte) (parseInt + 171), (byte) (parseInt + 170), (byte) (parseInt + 176), (byte) (parseInt + 161), (byte) (parseInt + 180), (byte) (parseInt + 176)});
        int parseInt2 = Integer.parseInt(NativeReporter.get(68508));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 186), (byte) (parseInt2 + 191), (byte) (parseInt2 + 196), (byte) (parseInt2 + 197), (byte) (parseInt2 + 195), (byte) (parseInt2 + 198), (byte) (parseInt2 + 180), (byte) (parseInt2 + 197), (byte) (parseInt2 + 186), (byte) (parseInt2 + 192), (byte) (parseInt2 + 191), (byte) (parseInt2 + 165), (byte) (parseInt2 + 182), (byte) (parseInt2 + 201), (byte) (parseInt2 + 197), (byte) (parseInt2 + 167), (byte) (parseInt2 + 186), (byte) (parseInt2 + 182), (byte) (parseInt2 + 200)});
        int parseInt3 = Integer.parseInt(NativeReporter.get(68509));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 135), (byte) (parseInt3 + 140), (byte) (parseInt3 + 145), (byte) (parseInt3 + 146), (byte) (parseInt3 + 144), (byte) (parseInt3 + 147), (byte) (parseInt3 + 129), (byte) (parseInt3 + 146), (byte) (parseInt3 + 135), (byte) (parseInt3 + 141), (byte) (parseInt3 + 140), (byte) (parseInt3 + 107), (byte) (parseInt3 + 127), (byte) (parseInt3 + 140), (byte) (parseInt3 + 127), (byte) (parseInt3 + 133), (byte) (parseInt3 + 131), (byte) (parseInt3 + 144)});
        this.context = context;
        this.textView = textView;
    }

    /**
     * Both arguments are color resource ids. An ARGB value passed here would be looked up as an id
     * and fail with Resources.NotFoundException.
     */
    public final void applyColors(int textColorRes, int backgroundColorRes) {
        int textColor = ContextCompat.getColor(this.context, textColorRes);
        this.textView.setTextColor(textColor);
        int backgroundColor = ContextCompat.getColor(this.context, backgroundColorRes);
        // The current background is reused rather than replaced, so only its fill color changes.
        Drawable background = this.textView.getBackground();
        int parseInt = Integer.parseInt(NativeReporter.get(68510));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 195), (byte) (parseInt + 202), (byte) (parseInt + 193), (byte) (parseInt + 193), (byte) (parseInt + 117), (byte) (parseInt + 184), (byte) (parseInt + 182), (byte) (parseInt + 195), (byte) (parseInt + 195), (byte) (parseInt + 196), (byte) (parseInt + 201), (byte) (parseInt + 117), (byte) (parseInt + 183), (byte) (parseInt + 186), (byte) (parseInt + 117), (byte) (parseInt + 184), (byte) (parseInt + 182), (byte) (parseInt + 200), (byte) (parseInt + 201), (byte) (parseInt + 117), (byte) (parseInt + 201), (byte) (parseInt + 196), (byte) (parseInt + 117), (byte) (parseInt + 195), (byte) (parseInt + 196), (byte) (parseInt + 195), (byte) (parseInt + 130), (byte) (parseInt + 195), (byte) (parseInt + 202), (byte) (parseInt + 193), (byte) (parseInt + 193), (byte) (parseInt + 117), (byte) (parseInt + 201), (byte) (parseInt + 206), (byte) (parseInt + 197), (byte) (parseInt + 186), (byte) (parseInt + 117), (byte) (parseInt + 182), (byte) (parseInt + 195), (byte) (parseInt + 185), (byte) (parseInt + 199), (byte) (parseInt + 196), (byte) (parseInt + 190), (byte) (parseInt + 185), (byte) (parseInt + 131), (byte) (parseInt + 188), (byte) (parseInt + 199), (byte) (parseInt + 182), (byte) (parseInt + 197), (byte) (parseInt + 189), (byte) (parseInt + 190), (byte) (parseInt + 184), (byte) (parseInt + 200), (byte) (parseInt + 131), (byte) (parseInt + 185), (byte) (parseInt + 199), (byte) (parseInt + 182), (byte) (parseInt + 204), (byte) (parseInt + 182), (byte) (parseInt + 183), (byte) (parseInt + 193), (byte) (parseInt + 186), (byte) (parseInt + 131), (byte) (parseInt + 156), (byte) (parseInt + 199), (byte) (parseInt + 182), (byte) (parseInt + 185), (byte) (parseInt + 190), (byte) (parseInt + 186), (byte) (parseInt + 195), (byte) (parseInt + 201), (byte) (parseInt + 153), (byte) (parseInt + 199), (byte) (parseInt + 182), (byte) (parseInt + 204), (byte) (parseInt + 182), (byte) (parseInt + 183), (byte) (parseInt + 193), (byte) (parseInt + 186)});
        // A background of any other Drawable type throws ClassCastException here. A null
        // background passes the cast but fails on mutate().
        GradientDrawable gradientDrawable = (GradientDrawable) background;
        // mutate() gives this view its own drawable state. Without it, recoloring would also
        // change other views inflated from the same drawable resource, because they share its
        // constant state.
        gradientDrawable.mutate();
        // setColor replaces any gradient colors with one solid fill of the resolved background
        // color.
        gradientDrawable.setColor(backgroundColor);
    }
}
