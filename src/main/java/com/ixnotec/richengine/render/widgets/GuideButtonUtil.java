/*
 * Reads the border width, border color and corner radius for one button from its ButtonProps
 * context properties, and applies them as the stroke and corner radius of a
 * GuideButton.GuideButtonBackground. Each getter looks up a key taken from NativeReporter.a and
 * falls back to another value when the key is missing. updateBorderContext computes all three
 * values, caches them in the fields and writes them to the drawable.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;

import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

class GuideButtonUtil {
    private int borderWidth;
    private int borderColor;
    private float cornerRadius;
    private final Context context;

    public GuideButtonUtil(Context context, PropsBase base) {
        this.context = context;
        // The cast throws ClassCastException if base is not a ButtonProps.
        properties = (ButtonProps) base;
    }

    protected ButtonProps properties;

    public int getBorderWidth(GuideButton.GuideButtonBackground dynamicBackgroundDrawable) {
        String borderWidthKey = NativeReporter.a(26981);
        if (properties.getContext().hasProperty(borderWidthKey)) {
            // The stored value must be an Integer, or the cast throws. It is passed through
            // WidgetUtil.convertPixelToDp before it is returned.
            int fitBorderWidth = (Integer) properties.getContext().getProperty(borderWidthKey);
            return WidgetUtil.convertPixelToDp(context, fitBorderWidth);
        }
        return dynamicBackgroundDrawable.getBorderWidth();
    }

    private int getBorderColor(GuideButton.GuideButtonBackground dynamicBackgroundDrawable) {
        String borderColorKey = NativeReporter.a(26979);
        if (properties.getContext().hasProperty(borderColorKey)) {
            // The stored value must be a color string that Color.parseColor accepts, or this call
            // throws.
            return Color.parseColor((String) properties.getContext().getProperty(borderColorKey));
        }
        return dynamicBackgroundDrawable.getBorderColor();
    }

    private float getCornerRadius(GuideButton.GuideButtonBackground dynamicBackgroundDrawable) {
        String cornerRadiusKey = NativeReporter.a(26980);
        if (properties.getContext().hasProperty(cornerRadiusKey)) {
            int cornerRadius = (Integer) properties.getContext().getProperty(cornerRadiusKey);
            return WidgetUtil.convertPixelToDp(context, cornerRadius);
        }
        // Without the key, the fallback is 4 passed through the same conversion. The drawable
        // argument is not read in this method.
        return WidgetUtil.convertPixelToDp(context, 4f);
    }

    /**
     * The getters run in the order radius, width, color, and their results are cached in the
     * fields. Each setter goes through mutate() first, so the change applies to this drawable's
     * own state and not to state shared with other drawables from the same source.
     */
    public void updateBorderContext(GuideButton.GuideButtonBackground dynamicBackgroundDrawable) {
        cornerRadius = getCornerRadius(dynamicBackgroundDrawable);
        borderWidth = getBorderWidth(dynamicBackgroundDrawable);
        borderColor = getBorderColor(dynamicBackgroundDrawable);
        ((GuideButton.GuideButtonBackground) dynamicBackgroundDrawable.mutate()).setStroke(borderWidth, borderColor);
        ((GuideButton.GuideButtonBackground) dynamicBackgroundDrawable.mutate()).setCornerRadius(cornerRadius);
    }
}
