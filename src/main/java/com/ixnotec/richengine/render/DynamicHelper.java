package com.ixnotec.richengine.render;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Applies {@link DynamicProperty} values, named as the platform's view attributes, to a view and
 * its layout parameters. Names that are not handled here are skipped.
 */
class DynamicHelper {

    private DynamicHelper() {
    }

    /**
     * Applies the view's own properties. Returns the widget id, null when none is given.
     */
    static String applyStyleProperties(View view, List<DynamicProperty> properties) {
        String widgetId = null;
        if (properties == null) {
            return null;
        }
        for (DynamicProperty property : properties) {
            if (property.name == null || property.value == null) {
                continue;
            }
            switch (property.name) {
                case "id":
                    widgetId = String.valueOf(property.value);
                    break;
                case "background":
                    if (property.value instanceof Drawable) {
                        view.setBackground((Drawable) property.value);
                    }
                    break;
                case "padding":
                    int padding = toPixels(property);
                    view.setPadding(padding, padding, padding, padding);
                    break;
                case "paddingLeft":
                    view.setPadding(toPixels(property), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                    break;
                case "paddingTop":
                    view.setPadding(view.getPaddingLeft(), toPixels(property), view.getPaddingRight(), view.getPaddingBottom());
                    break;
                case "paddingRight":
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), toPixels(property), view.getPaddingBottom());
                    break;
                case "paddingBottom":
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), toPixels(property));
                    break;
                case "textSize":
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((Number) property.value).floatValue());
                    }
                    break;
                case "gravity":
                    if (view instanceof TextView) {
                        ((TextView) view).setGravity(((Number) property.value).intValue());
                    } else if (view instanceof LinearLayout) {
                        ((LinearLayout) view).setGravity(((Number) property.value).intValue());
                    }
                    break;
                default:
                    break;
            }
        }
        return widgetId;
    }

    /**
     * Applies the layout properties against the parent the view is about to join.
     */
    static void applyLayoutProperties(View view, List<DynamicProperty> properties, ViewGroup layoutView, HashMap<String, Integer> viewIdMap) {
        if (properties == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = layoutView instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (DynamicProperty property : properties) {
            if (property.name == null || property.value == null) {
                continue;
            }
            switch (property.name) {
                case "layout_width":
                    params.width = toPixels(property);
                    break;
                case "layout_height":
                    params.height = toPixels(property);
                    break;
                case "layout_gravity":
                    if (params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).gravity = ((Number) property.value).intValue();
                    }
                    break;
                case "layout_margin":
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        int margin = toPixels(property);
                        ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
                    }
                    break;
                default:
                    break;
            }
        }
        view.setLayoutParams(params);
    }

    private static int toPixels(DynamicProperty property) {
        return Math.round(((Number) property.value).floatValue());
    }
}
