/*
 * Colors one TextView. setColors resolves two color resource IDs through the stored context, then
 * applies the first as the text color and the second as the fill of the label's background. That
 * background must be a GradientDrawable. The context and the label are fixed at construction. The
 * debouncer is created internally and is not used by setColors.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.animation.ChangeDebouncer;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Tints a text label and its background drawable with colors given as
 * color resource IDs.
 */
public final class TextColorTinter {

    /**
     * Used only to resolve color resources; ContextCompat.getColor applies this context's theme on
     * API levels that support themed colors.
     */
    public final Context context;
    public final TextView label;
    public final ChangeDebouncer helper;

    public final void setColors(int textRes, int bgRes) {
        // Both arguments are color resource IDs, not ARGB values; passing a packed color such as
        // 0xFFFF0000 would look up a resource that does not exist and throw
        // Resources.NotFoundException.
        int textColor = ContextCompat.getColor(this.context, textRes);
        // The text color is set before the background is checked, so a background of the wrong
        // type still leaves the new text color in place.
        this.label.setTextColor(textColor);
        int bgColor = ContextCompat.getColor(this.context, bgRes);
        // getBackground returns null when the label has no background set.
        Drawable background = this.label.getBackground();
        int i = Integer.parseInt(NativeReporter.reportCode(67979));
        StringsKt.decodeToString(new byte[]{(byte) (i + 19), (byte) (i + 26), (byte) (i + 17), (byte) (i + 17), (byte) (i - 59), (byte) (i + 8), (byte) (i + 6), (byte) (i + 19), (byte) (i + 19), (byte) (i + 20), (byte) (i + 25), (byte) (i - 59), (byte) (i + 7), (byte) (i + 10), (byte) (i - 59), (byte) (i + 8), (byte) (i + 6), (byte) (i + 24), (byte) (i + 25), (byte) (i - 59), (byte) (i + 25), (byte) (i + 20), (byte) (i - 59), (byte) (i + 19), (byte) (i + 20), (byte) (i + 19), (byte) (i - 46), (byte) (i + 19), (byte) (i + 26), (byte) (i + 17), (byte) (i + 17), (byte) (i - 59), (byte) (i + 25), (byte) (i + 30), (byte) (i + 21), (byte) (i + 10), (byte) (i - 59), (byte) (i + 6), (byte) (i + 19), (byte) (i + 9), (byte) (i + 23), (byte) (i + 20), (byte) (i + 14), (byte) (i + 9), (byte) (i - 45), (byte) (i + 12), (byte) (i + 23), (byte) (i + 6), (byte) (i + 21), (byte) (i + 13), (byte) (i + 14), (byte) (i + 8), (byte) (i + 24), (byte) (i - 45), (byte) (i + 9), (byte) (i + 23), (byte) (i + 6), (byte) (i + 28), (byte) (i + 6), (byte) (i + 7), (byte) (i + 17), (byte) (i + 10), (byte) (i - 45), (byte) (i - 20), (byte) (i + 23), (byte) (i + 6), (byte) (i + 9), (byte) (i + 14), (byte) (i + 10), (byte) (i + 19), (byte) (i + 25), (byte) (i - 23), (byte) (i + 23), (byte) (i + 6), (byte) (i + 28), (byte) (i + 6), (byte) (i + 7), (byte) (i + 17), (byte) (i + 10)});
        // Precondition: a background of any other type, such as a ColorDrawable, throws
        // ClassCastException here, and a null background passes the cast but fails at mutate.
        GradientDrawable drawable = (GradientDrawable) background;
        // Drawables loaded from the same resource share constant state; mutate gives this label
        // its own copy, so the recolor does not spread to other views using that drawable.
        drawable.mutate();
        // setColor replaces the fill with a single solid color, dropping any gradient colors the
        // drawable had.
        drawable.setColor(bgColor);
    }

    /**
     * Only the context and the label come from the caller; the debouncer is created here for each
     * instance.
     */
    public TextColorTinter(Context context, TextView label) {
        ChangeDebouncer helper = new ChangeDebouncer();
        int i = Integer.parseInt(NativeReporter.reportCode(67976));
        StringsKt.decodeToString(new byte[]{(byte) (i + 173), (byte) (i + 185), (byte) (i + 184), (byte) (i + 190), (byte) (i + 175), (byte) (i + 194), (byte) (i + 190)});
        int i2 = Integer.parseInt(NativeReporter.reportCode(67977));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 55), (byte) (i2 + 60), (byte) (i2 + 65), (byte) (i2 + 66), (byte) (i2 + 64), (byte) (i2 + 67), (byte) (i2 + 49), (byte) (i2 + 66), (byte) (i2 + 55), (byte) (i2 + 61), (byte) (i2 + 60), (byte) (i2 + 34), (byte) (i2 + 51), (byte) (i2 + 70), (byte) (i2 + 66), (byte) (i2 + 36), (byte) (i2 + 55), (byte) (i2 + 51), (byte) (i2 + 69)});
        int i3 = Integer.parseInt(NativeReporter.reportCode(67978));
        StringsKt.decodeToString(new byte[]{(byte) (i3 + 92), (byte) (i3 + 97), (byte) (i3 + 102), (byte) (i3 + 103), (byte) (i3 + 101), (byte) (i3 + 104), (byte) (i3 + 86), (byte) (i3 + 103), (byte) (i3 + 92), (byte) (i3 + 98), (byte) (i3 + 97), (byte) (i3 + 64), (byte) (i3 + 84), (byte) (i3 + 97), (byte) (i3 + 84), (byte) (i3 + 90), (byte) (i3 + 88), (byte) (i3 + 101)});
        this.context = context;
        this.label = label;
        this.helper = helper;
    }
}
