/*
 * Builds a group of GuideButtonView children inside one inner LinearLayout, and gives each button
 * a background drawable chosen from the group's layout string, its separator flags and the
 * button's position. The constructor sets defaultRadius first. It then loops over the ButtonProps
 * children: for each one it calls getHorizontalStyle or getVerticalStyle to get an int style id,
 * and hands that id to getHorizontalDrawable or getVerticalDrawable, which switch to one builder
 * method. Most builders stack GradientDrawable layers in a LayerDrawable, where insets on the
 * upper layers let the bottom layer show as a 5-pixel separator band along one or more edges. A
 * style of -1, or any id with no switch case, yields null, and the button then keeps its own
 * background.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;

import strings.NativeReporter;

/**
 * Vertical LinearLayout whose only child is the row of buttons built in the constructor.
 */
public class GuideButtonGroupView extends LinearLayout {

    //possible layout styles that could be generated
    private static final int DEFAULT_LAYOUT = 0;
    /**
     * Style ids returned by the two style methods and matched by the two drawable switches. They
     * are compared only by value, so each one must stay distinct from the others and from -1,
     * which the style methods use to mean no styled background.
     */
    private static final int TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON = 158;
    private static final int VERTICAL_AND_TOP_SEPARATOR_FIRST = 146;
    private static final int VERTICAL_AND_TOP_SEPARATOR_LAST = 147;
    private static final int VERTICAL_AND_TOP_SEPARATOR = 148;
    private static final int VERTICAL_SEPARATOR_FIRST = 149;
    private static final int VERTICAL_SEPARATOR_LAST = 150;
    private static final int VERTICAL_SEPARATOR = 151;
    private static final int TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT = 152;
    private static final int TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT = 153;
    private static final int TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON = 144;
    private static final int TOP_SEPARATOR_FOR_VERTICAL_LAYOUT = 154;

    private static final int HORIZONTAL_AND_TOP_SEPARATOR_FIRST = 133;
    private static final int HORIZONTAL_AND_TOP_SEPARATOR_LAST = 134;
    private static final int HORIZONTAL_AND_TOP_SEPARATOR = 132;
    private static final int HORIZONTAL_SEPARATOR_FIRST = 136;
    private static final int HORIZONTAL_SEPARATOR_LAST = 137;
    private static final int HORIZONTAL_SEPARATOR = 135;
    private static final int TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT = 140;
    private static final int TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT = 138;
    private static final int TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT = 139;
    private static final int TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON = 131;
    private static final int HORIZONTAL_LAYOUT_FIRST = 141;
    private static final int HORIZONTAL_LAYOUT_LAST = 142;
    private static final int HORIZONTAL_LAYOUT = 143;
    private static final int VERTICAL_LAYOUT_FIRST = 155;
    private static final int VERTICAL_LAYOUT_LAST = 156;
    private static final int VERTICAL_LAYOUT = 157;
    /**
     * Color string for the middle layer of every three-layer background. It goes straight to
     * Color.parseColor, so it must hold a parseable color before any such background is built.
     */
    private static String SECOND_LEVEL_BACKGROUND;
    /**
     * Group properties cast from the constructor argument. The style methods read its separator
     * flags and its child count on every call.
     */
    private final ButtonGroupProps props;

    static {
        // Runs once when the class is loaded, before any instance is constructed.
        NativeReporter.a(GuideButtonGroupView.class, 275);
    }

    public GuideButtonGroupView(Context ctx, PropsBase properties) {
        super(ctx);
        // The cast throws ClassCastException if the argument is not a ButtonGroupProps, and
        // nothing in the constructor catches it at this point.
        this.props = (ButtonGroupProps) properties;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        this.setGravity(Gravity.CENTER);
        // Must be set before the loop below, because every builder reads defaultRadius when it
        // fills its radii arrays. The int result is widened to float inside those arrays.
        defaultRadius = WidgetUtil.convertPixelToDp(ctx, 5.0F);

        LinearLayout rowLayout = new LinearLayout(ctx);
        rowLayout.setGravity(Gravity.CENTER);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams layoutParams;
        // When the layout string matches this NativeReporter value, the row stacks its buttons
        // vertically. Otherwise the row stays horizontal and takes a weight equal to the button
        // count inside this vertical parent; for example, 3 buttons give weight 3.
        if (this.props.getLayout().equals(NativeReporter.a(15026))) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this.props.getControl().getProperties().size());
        }
        rowLayout.setLayoutParams(layoutParams);

        // This local list hides the props field inside the loop, so the group properties are
        // reached through this.props.
        ArrayList<PropsBase> props = this.props.getControl().getProperties();
        for (int i = 0; i < props.size(); i++) {
            // Each button is built in its own try block. A bad child, such as one with the wrong
            // props type or an unparseable color, throws before addView, so it is logged and left
            // out while the rest are still added.
            try {
                ButtonProps buttonProps = (ButtonProps) props.get(i);
                GuideButtonView button = new GuideButtonView(ctx, buttonProps);
                // The button's own color string becomes the fill of the topmost layer in every
                // background built below.
                String defaultFill = buttonProps.getContext().getColor();
                Drawable drawable = null;
                // This check uses a different NativeReporter value from the orientation check
                // above. The row orientation and the style family are therefore decided by two
                // separate comparisons.
                if (this.props.getLayout().equals(NativeReporter.a(15027))) {
                    int horizontalStyle = getHorizontalStyle(i);
                    drawable = getHorizontalDrawable(horizontalStyle, defaultFill);
                    // Only horizontal buttons that got a styled drawable receive weight 1 with
                    // wrap content, so these buttons share the row width equally. A button whose
                    // style is -1 keeps whatever layout params it already had.
                    if (drawable != null) {
                        LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.weight = 1;
                        button.setLayoutParams(params);
                    }
                } else {
                    int verticalStyle = getVerticalStyle(i);
                    drawable = getVerticalDrawable(verticalStyle, defaultFill);
                }
                // A null drawable leaves the button's existing background untouched.
                if (drawable != null) {
                    button.setButtonBackground(drawable);
                }
                rowLayout.addView(button);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The row is added only after every button has been tried, so this view's single child is
        // the finished row.
        this.addView(rowLayout);
        // Stores true under the R.id.STYLE_LOADED tag key once the row is in place.
        this.setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * This is to define the Horizontal style of a button based on TopSeparator and HorizontalSeparator flags
     * from the button group properties.
     * @param position button position in the group in order to determine first button, last button or/and middle button
     */
    private int getHorizontalStyle(int position) {
        // The checks run in a fixed priority: both flags first, then the horizontal separator
        // only, then the top separator only, then neither. For example, with 3 buttons and both
        // flags set, positions 0, 1 and 2 map to the FIRST, middle and LAST ids.
        if (props.getTopSeparator() && props.getHorizontalSeparator()) {
            // A lone button is handled before the position checks, because its position 0 would
            // also equal size - 1.
            if (props.getControl().getProperties().size() == 1) {
                return TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON;
            }
            if (position == 0) {
                return HORIZONTAL_AND_TOP_SEPARATOR_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return HORIZONTAL_AND_TOP_SEPARATOR_LAST;
            } else {
                return HORIZONTAL_AND_TOP_SEPARATOR;
            }
        } else if (props.getHorizontalSeparator()) {
            // This branch has no single-button check, so one button with only the horizontal
            // separator set gets the FIRST id at position 0.
            if (position == 0) {
                return HORIZONTAL_SEPARATOR_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return HORIZONTAL_SEPARATOR_LAST;
            } else {
                return HORIZONTAL_SEPARATOR;
            }
        } else if (props.getTopSeparator()) {
            if (props.getControl().getProperties().size() == 1) {
                return TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON;
            }
            if (position == 0) {
                return TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT;
            } else {
                return TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT;
            }
        } else {
            // A lone button with no separators returns -1. No switch case matches -1, so that
            // button gets no styled background.
            if (props.getControl().getProperties().size() == 1) {
                return -1;
            }
            if (position == 0) {
                return HORIZONTAL_LAYOUT_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return HORIZONTAL_LAYOUT_LAST;
            } else {
                return HORIZONTAL_LAYOUT;
            }
        }
    }

    /**
     * This is to define the Vertical style of a button based on TopSeparator and VerticalSeparator flags
     * from the button group properties.
     * @param position button position in the group in order to determine first button, last button or/and middle button
     */
    private int getVerticalStyle(int position) {
        // Mirrors getHorizontalStyle, with the vertical separator flag in place of the horizontal
        // one and the same priority order.
        if (props.getTopSeparator() && props.getVerticalSeparator()) {
            if (props.getControl().getProperties().size() == 1) {
                return TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON;
            }
            if (position == 0) {
                return VERTICAL_AND_TOP_SEPARATOR_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return VERTICAL_AND_TOP_SEPARATOR_LAST;
            } else {
                return VERTICAL_AND_TOP_SEPARATOR;
            }
        } else if (props.getVerticalSeparator()) {
            // With only the vertical separator set, a lone button returns -1 and stays unstyled.
            if (props.getControl().getProperties().size() == 1) {
                return -1;
            }
            if (position == 0) {
                return VERTICAL_SEPARATOR_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return VERTICAL_SEPARATOR_LAST;
            } else {
                return VERTICAL_SEPARATOR;
            }
        } else if (props.getTopSeparator()) {
            if (props.getControl().getProperties().size() == 1) {
                return TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON;
            }
            if (position == 0) {
                return TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT;
            } else {
                return TOP_SEPARATOR_FOR_VERTICAL_LAYOUT;
            }
        } else {
            // For two or more buttons this branch returns the VERTICAL_LAYOUT ids, but
            // getVerticalDrawable has no cases for them, so these buttons also end up with a null
            // drawable.
            if (props.getControl().getProperties().size() == 1) {
                return -1;
            }
            if (position == 0) {
                return VERTICAL_LAYOUT_FIRST;
            } else if (position == props.getControl().getProperties().size() - 1) {
                return VERTICAL_LAYOUT_LAST;
            } else {
                return VERTICAL_LAYOUT;
            }
        }
    }

    /**
     * This is to get default radius for button.
     */
    public int defaultRadius;

    /**
     * This is to provide a horizontal button style based on its horizontal position in the group
     * and other button style flags
     */
    public Drawable getHorizontalDrawable(int layoutStyle, String defaultFill){
        // A plain lookup from style id to builder. The id -1, or any id not listed, falls through
        // every case and returns null.
        Drawable drawable = null;
        switch (layoutStyle) {
            case HORIZONTAL_AND_TOP_SEPARATOR_FIRST:
                drawable = getFirstHorizontalAndTopSeparatorItemBackground(defaultFill);
                break;
            case HORIZONTAL_AND_TOP_SEPARATOR_LAST:
                drawable = getLastHorizontalAndTopSeparatorItemBackground(defaultFill);
                break;
            case HORIZONTAL_AND_TOP_SEPARATOR:
                drawable = getNoRadiusHorizontalAndTopSeparatorItemBackground(defaultFill);
                break;
            case HORIZONTAL_SEPARATOR_FIRST:
                drawable = getFirstHorizontalSeparatorItemBackground(defaultFill);
                break;
            case HORIZONTAL_SEPARATOR_LAST:
                drawable = getLastHorizontalSeparatorItemBackground(defaultFill);
                break;
            case HORIZONTAL_SEPARATOR:
                drawable = getNoRadiusHorizontalSeparatorBackground(defaultFill);
                break;
            case TOP_SEPARATOR_FIRST_FOR_HORIZONTAL_LAYOUT:
                drawable = getTopSeparatorFirstHorizontalItemBackground(defaultFill);
                break;
            case TOP_SEPARATOR_LAST_FOR_HORIZONTAL_LAYOUT:
                drawable = getTopSeparatorLastHorizontalItemBackground(defaultFill);
                break;
            case TOP_SEPARATOR_FOR_HORIZONTAL_LAYOUT:
                drawable = getNoRadiusTopSeparatorBackground(defaultFill);
                break;
            case TOP_SEPARATOR_SINGLE_HORIZONTAL_BUTTON:
                drawable = getTopSeparatorForSingleHorizontalButton(defaultFill);
                break;
            case HORIZONTAL_LAYOUT_FIRST:
                drawable = getDefaultFirstHorizontalItemBackground(defaultFill);
                break;
            case HORIZONTAL_LAYOUT_LAST:
                drawable = getDefaultLastHorizontalItemBackground(defaultFill);
                break;
            case HORIZONTAL_LAYOUT:
                drawable = getNoRadiusBackground(defaultFill);
                break;
        }

        return drawable;
    }
    /**
     * This is to provide a vertical button style based on its vertical position in the group
     * and other button style flags
     */
    private Drawable getVerticalDrawable(int verticalStyle, String defaultFillColor) {
        // There are no cases for the three VERTICAL_LAYOUT ids, so those return null here, just as
        // -1 does.
        Drawable drawable = null;
        switch (verticalStyle) {
            case TOP_AND_VERTICAL_SEPARATOR_SINGLE_VERTICAL_BUTTON:
                drawable = getTopAndVerticalSeparatorSingleVerticalButton(defaultFillColor);
                break;
            case VERTICAL_AND_TOP_SEPARATOR_FIRST:
                drawable = getVerticalAndTopSeparatorFirst(defaultFillColor);
                break;
            case VERTICAL_AND_TOP_SEPARATOR_LAST:
                drawable = getVerticalAndTopSeparatorLast(defaultFillColor);
                break;
            case VERTICAL_AND_TOP_SEPARATOR:
                drawable = getVerticalAndTopSeparator(defaultFillColor);
                break;
            case VERTICAL_SEPARATOR_FIRST:
                drawable = getVerticalSeparatorFirstButton(defaultFillColor);
                break;
            case VERTICAL_SEPARATOR_LAST:
                drawable = getVerticalSeparatorLastButton(defaultFillColor);
                break;
            case VERTICAL_SEPARATOR:
                drawable = getVerticalSeparatorButton(defaultFillColor);
                break;
            case TOP_SEPARATOR_FIRST_FOR_VERTICAL_LAYOUT:
                drawable = getTopSeparatorFirstVerticalButton(defaultFillColor);
                break;
            case TOP_SEPARATOR_LAST_FOR_VERTICAL_LAYOUT:
                drawable = getTopSeparatorLastVerticalButton(defaultFillColor);
                break;
            case TOP_SEPARATOR_SINGLE_VERTICAL_BUTTON:
                drawable = getTopSeparatorSingleVerticalButton(defaultFillColor);
                break;
            case TOP_SEPARATOR_FOR_VERTICAL_LAYOUT:
                drawable = getTopSeparatorVerticalLayout(defaultFillColor);
                break;
        }
        return drawable;
    }

    /**
     * This is to create a gradient drawable based on provided radius and background color.
     */
    @NonNull
    public GradientDrawable getGradientDrawable(String backgroundColor, float[] radius) {
        // Every background layer in this class is built through this method: a rectangle with one
        // solid color and per-corner radii.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        // When that happens during the constructor loop, the exception ends that button's try
        // block.
        shape.setColor(Color.parseColor(backgroundColor));
        // The array holds eight values, one x/y pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. For example, {r, r, 0, 0, 0, 0, r, r} rounds only the left
        // side.
        shape.setCornerRadii(radius);
        return shape;
    }

    @NonNull
    public LayerDrawable getTopLayerDrawable(Drawable[] layers) {
        LayerDrawable drawable = new LayerDrawable(layers);
        // setLayerInset takes an index followed by left, top, right and bottom insets in pixels.
        // Insetting layer 1 by 5 from the top leaves a 5-pixel band of layer 0 visible along the
        // top edge. The array needs at least two layers, or index 1 does not exist.
        drawable.setLayerInset(1, 0, 5, 0, 0);
        return drawable;
    }

    @NonNull
    public LayerDrawable getHorizontalSeparatorLayerDrawable(Drawable[] layers) {
        LayerDrawable drawable = new LayerDrawable(layers);
        // Insetting layer 1 by 5 from the right leaves a 5-pixel band of layer 0 visible along the
        // right edge.
        drawable.setLayerInset(1, 0, 0, 5, 0);
        return drawable;
    }

    @NonNull
    public LayerDrawable getHorizontalSeparatorAndTopSeparatorLayerDrawable(Drawable[] layers) {
        LayerDrawable drawable = new LayerDrawable(layers);
        // Layers 1 and 2 get the same inset, so layer 0 shows as an L along the top and right
        // edges. Layer 2 covers layer 1 everywhere except where layer 2's rounded corners let
        // layer 1 show through.
        drawable.setLayerInset(1, 0, 5, 5, 0);
        drawable.setLayerInset(2, 0, 5, 5, 0);
        return drawable;
    }

    @NonNull
    public LayerDrawable getTopThreeLayerDrawable(Drawable[] layers) {
        LayerDrawable drawable = new LayerDrawable(layers);
        // Needs three layers. Layers 1 and 2 share a top inset of 5, so layer 0 forms the top band
        // and layer 1 shows only at layer 2's rounded corners.
        drawable.setLayerInset(1, 0, 5, 0, 0);
        drawable.setLayerInset(2, 0, 5, 0, 0);
        return drawable;
    }

    @NonNull
    public LayerDrawable getBottomLayerDrawable(Drawable[] layers) {
        LayerDrawable drawable = new LayerDrawable(layers);
        // Needs three layers. Layers 1 and 2 share a bottom inset of 5, so layer 0 shows as a band
        // along the bottom edge.
        drawable.setLayerInset(1, 0, 0, 0, 5);
        drawable.setLayerInset(2, 0, 0, 0, 5);
        return drawable;
    }


    /**
     * Rounds only the two left corners, for the first button of a horizontal row with no
     * separators.
     */
    public Drawable getDefaultFirstHorizontalItemBackground(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius});
    }

    /**
     * Rounds only the two right corners, for the last button of a horizontal row.
     */
    public Drawable getDefaultLastHorizontalItemBackground(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0});
    }

    /**
     * All corners are square, for middle buttons that touch neighbors on both sides.
     */
    public Drawable getNoRadiusBackground(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * Reuses the plain right-rounded shape, so the last button in a row with a horizontal
     * separator gets no right-edge band.
     */
    public Drawable getLastHorizontalSeparatorItemBackground(String defaultFillColor) {
        return getDefaultLastHorizontalItemBackground(defaultFillColor);
    }

    /**
     * Both layers share the left-rounded radii, so the right-edge band revealed by
     * getHorizontalSeparatorLayerDrawable follows the same outline as the fill.
     */
    public Drawable getFirstHorizontalSeparatorItemBackground(String defaultFillColor) {
        float[] radii = {defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        Drawable[] layers = new Drawable[2];
        layers[0] = getGradientDrawable(NativeReporter.a(15034), radii);
        layers[1] = getGradientDrawable(defaultFillColor, radii);

        return getHorizontalSeparatorLayerDrawable(layers);
    }

    /**
     * The square version of the right-edge separator, for middle buttons in the row.
     */
    public Drawable getNoRadiusHorizontalSeparatorBackground(String defaultFillColor) {
        float[] radii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[2];
        layers[0] = getGradientDrawable(NativeReporter.a(15036), radii);
        layers[1] = getGradientDrawable(defaultFillColor, radii);

        return getHorizontalSeparatorLayerDrawable(layers);
    }

    /**
     * The two lower layers are square while the fill rounds its left corners. At those corners the
     * middle layer shows through, and the 5-pixel top band shows layer 0.
     */
    public Drawable getTopSeparatorFirstHorizontalItemBackground(String defaultFillColor) {
        float[] radii = {defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        float[] zeroRadii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15038), zeroRadii);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadii);
        layers[2] = getGradientDrawable(defaultFillColor, radii);

        return getTopThreeLayerDrawable(layers);
    }

    /**
     * Reuses the top-separator builder for the last button, so that button gets the top band but
     * no right-edge band.
     */
    public Drawable getLastHorizontalAndTopSeparatorItemBackground(String defaultFillColor) {
        return getTopSeparatorLastHorizontalItemBackground(defaultFillColor);
    }

    /**
     * All three layers are square, and the combined inset reveals layer 0 along the top and right
     * edges.
     */
    public Drawable getNoRadiusHorizontalAndTopSeparatorItemBackground(String defaultFillColor) {
        float[] radii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15035), radii);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, radii);
        layers[2] = getGradientDrawable(defaultFillColor, radii);

        return getHorizontalSeparatorAndTopSeparatorLayerDrawable(layers);
    }

    /**
     * Like getTopSeparatorFirstHorizontalItemBackground, but with the combined top-and-right
     * inset, so the first button also gets the right-edge band.
     */
    public Drawable getFirstHorizontalAndTopSeparatorItemBackground(String defaultFillColor) {
        float[] radii = {defaultRadius, defaultRadius, 0, 0, 0, 0, defaultRadius, defaultRadius};
        float[] zeroRadii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15033), zeroRadii);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadii);
        layers[2] = getGradientDrawable(defaultFillColor, radii);

        return getHorizontalSeparatorAndTopSeparatorLayerDrawable(layers);
    }

    /**
     * A two-layer square background with only the top band, for middle buttons when only the top
     * separator is set.
     */
    public Drawable getNoRadiusTopSeparatorBackground(String defaultFillColor) {
        float[] radii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[2];
        layers[0] = getGradientDrawable(NativeReporter.a(15037), radii);
        layers[1] = getGradientDrawable(defaultFillColor, radii);

        return getTopLayerDrawable(layers);
    }

    /**
     * The fill rounds only the right corners over square lower layers, with a top band.
     */
    public Drawable getTopSeparatorLastHorizontalItemBackground(String defaultFillColor) {
        float[] radii = {0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0};
        float[] zeroRadii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15040), zeroRadii);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadii);
        layers[2] = getGradientDrawable(defaultFillColor, radii);

        return getTopThreeLayerDrawable(layers);
    }

    /**
     * Used for a single button in a horizontal row with a top separator. The fill rounds all four
     * corners over the square lower layers.
     */
    public LayerDrawable getTopSeparatorForSingleHorizontalButton(String defaultFillColor) {
        float[] radii = {defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        float[] zeroRadii = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15039), zeroRadii);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadii);
        layers[2] = getGradientDrawable(defaultFillColor, radii);

        return getTopThreeLayerDrawable(layers);
    }

    /**
     * A single vertical button with only the top separator reuses the builder for top plus
     * vertical separator, so the two cases look the same.
     */
    private Drawable getTopSeparatorSingleVerticalButton(String defaultFillColor) {
        return getTopAndVerticalSeparatorSingleVerticalButton(defaultFillColor);
    }

    /**
     * A square fill with no extra layers, so middle buttons in a vertical stack with only the top
     * separator show no band.
     */
    private Drawable getTopSeparatorVerticalLayout(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * Rounds only the bottom corners, with no extra layers, for the last button of a vertical
     * stack.
     */
    private Drawable getTopSeparatorLastVerticalButton(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius});
    }

    /**
     * A single vertical button: the fill rounds all four corners over a top band.
     */
    private Drawable getTopAndVerticalSeparatorSingleVerticalButton(String defaultFillColor) {
        float[] radius = {defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius, defaultRadius};
        float[] zeroRadius = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15028), zeroRadius);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadius);
        layers[2] = getGradientDrawable(defaultFillColor, radius);

        return getTopThreeLayerDrawable(layers);
    }

    /**
     * The fill rounds its top corners over a top band, for the first button of a vertical stack.
     */
    private Drawable getTopSeparatorFirstVerticalButton(String defaultFillColor) {
        float[] radius = {defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0, 0, 0};
        float[] zeroRadius = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15029), zeroRadius);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadius);
        layers[2] = getGradientDrawable(defaultFillColor, radius);

        return getTopThreeLayerDrawable(layers);
    }

    /**
     * Middle buttons with both flags reuse getVerticalSeparatorButton, so they get a bottom band
     * but no top band.
     */
    private Drawable getVerticalAndTopSeparator(String defaultFillColor) {
        return getVerticalSeparatorButton(defaultFillColor);
    }

    /**
     * Builds its own LayerDrawable with top and bottom insets of 5 on layers 1 and 2, so layer 0
     * shows as bands along both edges of the first button.
     */
    private Drawable getVerticalAndTopSeparatorFirst(String defaultFillColor) {
        float[] radius = {defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0, 0, 0};
        float[] zeroRadius = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15030), zeroRadius);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadius);
        layers[2] = getGradientDrawable(defaultFillColor, radius);
        LayerDrawable drawable =  new LayerDrawable(layers);
        drawable.setLayerInset(1, 0, 5, 0, 5);
        drawable.setLayerInset(2, 0, 5, 0, 5);
        return drawable;
    }

    /**
     * With both flags set, the last button gets only rounded bottom corners and no layers, so it
     * has no band.
     */
    private Drawable getVerticalAndTopSeparatorLast(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius});
    }

    /**
     * Rounds the top corners of the first button over a bottom band that separates it from the
     * next button.
     */
    private Drawable getVerticalSeparatorFirstButton(String defaultFillColor) {
        float[] radius = {defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0, 0, 0, 0};
        float[] zeroRadius = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15032), zeroRadius);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, zeroRadius);
        layers[2] = getGradientDrawable(defaultFillColor, radius);

        return getBottomLayerDrawable(layers);
    }

    /**
     * The last button gets rounded bottom corners and no band, since no button follows it in the
     * stack.
     */
    private Drawable getVerticalSeparatorLastButton(String defaultFillColor) {
        return getGradientDrawable(defaultFillColor, new float[]{0, 0, 0, 0, defaultRadius, defaultRadius, defaultRadius, defaultRadius});
    }

    /**
     * All three layers are square, and the bottom inset leaves a separator band under each middle
     * button.
     */
    private Drawable getVerticalSeparatorButton(String defaultFillColor) {
        float[] radius = {0, 0, 0, 0, 0, 0, 0, 0};
        Drawable[] layers = new Drawable[3];
        layers[0] = getGradientDrawable(NativeReporter.a(15031), radius);
        layers[1] = getGradientDrawable(SECOND_LEVEL_BACKGROUND, radius);
        layers[2] = getGradientDrawable(defaultFillColor, radius);

        return getBottomLayerDrawable(layers);
    }
}
