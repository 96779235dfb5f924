/*
 * Shows a horizontally scrollable row of round color swatches built from the color strings in
 * ColorPickerProps, and writes the swatch the user picks back into those props. The constructor
 * builds one RoundButton per color through RoundButtonBuilder, then marks the preset index. A
 * click goes through onColorPicked, which keeps previousButton and defaultSelectedColor as the
 * current selection, and then fires the props event on GlobalBus. A list holding one entry that
 * starts with a looked-up prefix and does not parse as a color turns the picker into a reply view:
 * that entry is converted before drawing, and its buttons ignore taps. Callbacks from the engine's
 * visibility and enable-state handlers re-mark the selection and enable or disable the swatches.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ColorPickerProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideColorPickerView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    private final ColorPickerProps propBase;
    /**
     * Stays -1 unless the constructor detects a reply view, in which case setViewAsReply sets it
     * to 113. Each button copies this value when it is drawn, so it must be set before
     * drawRoundButtons runs.
     */
    private int viewType = -1;

    private final HorizontalScrollView scrollView;
    private RoundButton previousButton; // Used change the previous selected item to NORMAL when a new color is selected
    private final LinearLayout container;

    /**
     * Index of the swatch that setDefaultSelectedButton re-marks. The constructor sets it from the
     * props' selected index when one is preset, every pick updates it, and it otherwise starts at
     * 0.
     */
    private int defaultSelectedColor;

    public GuideColorPickerView(Context context, PropsBase propBase) {
        super(context);
        this.propBase = (ColorPickerProps) propBase;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        container = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        container.setLayoutParams(layoutParams);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        // The conversion has to run before drawRoundButtons, because RoundButtonBuilder.build
        // passes each color to Color.parseColor, and isReplyView returns true only when that parse
        // fails on the raw entry. Setting viewType here also makes every drawn button ignore
        // clicks.
        if (isReplyView()) {
            processColor();
            setViewAsReply();
        }

        drawRoundButtons();

        scrollView = new HorizontalScrollView(context);
        scrollView.setLayoutParams(layoutParams);
        scrollView.addView(container);

        // Runs after drawRoundButtons, so the container already holds the child at the preset
        // index that setDefaultSelectedButton casts and marks.
        if (hasDefaultSelectedColor()) {
            // Pre-select the color given by the props
            defaultSelectedColor = this.propBase.getSelectedIndex();
            setDefaultSelectedButton();
        }

        addView(scrollView);
        setTag(R.id.STYLE_LOADED, true);
        // Only props with a visible condition register for visibility changes, and
        // onVisibilityChange dereferences getVisible, so it relies on this registration rule.
        if (this.propBase.getVisible() != null) {
            this.propBase.getEngine().getVisibilityHandler()
                    .setOnVisibilityChangeListener(this.propBase.getVisible().getTrigger(), this);
        }
        // Registers every picker, so the engine can enable the swatches or force them disabled.
        this.propBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
    }

    /**
     * Hands the guard expression to the engine manager, which evaluates it against this picker's
     * engine.
     */
    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, propBase.getEngine());
    }

    /**
     * The style values are read once and shared by every button; only the color and the position
     * differ per swatch. Position i is the value onColorPicked later stores as the selected index.
     */
    private void drawRoundButtons() {
        String borderColor = getBorderColor();
        int borderRadius = getBorderRadius();
        int borderWidth = getBorderWidth();
        int width = getButtonWidth();
        int height = getButtonHeight();
        String selectedOutlineColor = getSelectedOutlineColor();

        for (int i = 0; i < propBase.getColors().size(); i++) {
            String color = propBase.getColors().get(i);
            RoundButton button = getRoundButton(borderColor, borderRadius, borderWidth, width, height, selectedOutlineColor, color);
            button.setPosition(i);
            button.setViewType(viewType);
            setOnClickListener(button);
            container.addView(button);
        }
    }

    @Nullable
    private String getBorderColor() {
        // Returns the stored property as a String, or null when it is absent, so that
        // getRoundButton keeps the builder's default border color.
        String key = NativeReporter.getString(22127);
        if (propBase.getContext().hasProperty(key)) {
            return (String) propBase.getContext().getProperty(key);
        }
        return null;
    }

    /**
     * A result of -1 means the property is absent and tells getRoundButton to keep the builder
     * default. A present value must be an Integer, because the cast unboxes it.
     */
    private int getBorderRadius() {
        String key = NativeReporter.getString(22128);
        if (propBase.getContext().hasProperty(key)) {
            return (int) propBase.getContext().getProperty(key);
        }
        return -1;
    }

    /**
     * Uses the same -1 convention as getBorderRadius.
     */
    private int getBorderWidth() {
        String key = NativeReporter.getString(22129);
        if (propBase.getContext().hasProperty(key)) {
            return (int) propBase.getContext().getProperty(key);
        }
        return -1;
    }

    /**
     * Uses the same -1 convention; an absent height lets build fall back to the size-based
     * default.
     */
    private int getButtonHeight() {
        String key = NativeReporter.getString(22130);
        if (propBase.getContext().hasProperty(key)) {
            return (int) propBase.getContext().getProperty(key);
        }
        return -1;
    }

    /**
     * Uses the same -1 convention; an absent width lets build fall back to the size-based default.
     */
    private int getButtonWidth() {
        String key = NativeReporter.getString(22131);
        if (propBase.getContext().hasProperty(key)) {
            return (int) propBase.getContext().getProperty(key);
        }
        return -1;
    }

    /**
     * Each button gets a fresh builder, and only the values that are present override its
     * defaults. The key parameter is the swatch's color string, which build parses.
     */
    private RoundButton getRoundButton(@Nullable String borderColor, int borderRadius,
                                       int borderWidth, int width, int height,
                                       @Nullable String selectedOutlineColor, String key) {
        RoundButton.RoundButtonBuilder builder = new RoundButton.RoundButtonBuilder();
        builder.setSize(propBase.getSize());
        if (borderColor != null) {
            builder.setBorderColor(borderColor);
        }
        if (borderRadius != -1) {
            builder.setBorderRadius(borderRadius);
        }
        if (width != -1) {
            builder.setWidth(width);
        }
        if (height != -1) {
            builder.setHeight(height);
        }
        if (borderWidth != -1) {
            builder.setBorderWidth(borderWidth);
        }
        if (selectedOutlineColor != null) {
            builder.setSelectedOutlineColor(selectedOutlineColor);
        }

        return builder.build(getContext(), key);
    }

    @Nullable
    private String getSelectedOutlineColor() {
        // Returns null when the property is absent, so the builder's default outline color is
        // kept.
        String key = NativeReporter.getString(22132);
        if (propBase.getContext().hasProperty(key)) {
            return (String) propBase.getContext().getProperty(key);
        }
        return null;
    }

    /**
     * A value of -1 in the props means that no swatch is preset.
     */
    private boolean hasDefaultSelectedColor() {
        return this.propBase.getSelectedIndex() != -1;
    }

    /**
     * Returns true only when the list has exactly one entry, that entry starts with the looked-up
     * prefix, and Color.parseColor rejects it. An entry with the prefix that still parses as a
     * color gives false, and so does a list of any other size.
     */
    private boolean isReplyView() {
        boolean isColor = false;
        if (this.propBase.getColors().size() == 1) {
            if (this.propBase.getColors().get(0).startsWith(NativeReporter.getString(22133))) {
                try {
                    Color.parseColor(this.propBase.getColors().get(0));
                } catch (IllegalArgumentException iae) {
                    isColor = true;
                }
            }
        }
        return isColor;
    }

    /**
     * The props index and defaultSelectedColor are written first. The previously tracked swatch
     * then loses its outline before the new one gains it, so later visibility changes re-mark this
     * pick.
     */
    private void onColorPicked(int position, RoundButton button) {
        propBase.setSelectedIndex(position);
        defaultSelectedColor = position;
        resetPreviousSelectedButton();
        button.markSelected();
        previousButton = button;
    }

    /**
     * Replaces the single raw entry with the color string resolved by ColorPickerProps.Color. This
     * changes the props' own list, and removing index 0 before adding keeps that list at one
     * entry.
     */
    private void processColor() {
        ColorPickerProps.Color color = ColorPickerProps.Color.getColor(this.propBase.getColors().get(0), this.propBase);
        this.propBase.getColors().remove(0);
        this.propBase.getColors().add(color.getColorAsString());
    }

    /**
     * Does nothing until some swatch has been marked.
     */
    private void resetPreviousSelectedButton() {
        if (previousButton != null) {
            previousButton.unMarkSelected();
        }
    }

    /**
     * Called from onAttachedToWindow. The alignment must be non-null, and a value matching none of
     * the three keys leaves the scroll view's gravity unchanged.
     */
    private void setAlignment(String alignment) {
        if (alignment.equals(NativeReporter.getString(22136))) {
            ((LinearLayout.LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.CENTER;
        } else if (alignment.equals(NativeReporter.getString(22135))) {
            ((LinearLayout.LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.LEFT;
        } else if (alignment.equals(NativeReporter.getString(22134))) {
            ((LinearLayout.LayoutParams) scrollView.getLayoutParams()).gravity = Gravity.RIGHT;
        }
    }

    private void setOnClickListener(RoundButton roundButton) {
        // The selection is updated before the event fires, so any handler that reads the props
        // sees the new index.
        roundButton.setClickListener(new RoundButton.ClickListener() {
            @Override
            public void onClick(int position, RoundButton roundButton) {
                onColorPicked(position, roundButton);
                // Checking if an event is defined
                if (propBase.getEvent() != null) {
                    GlobalBus.fireEvent(propBase.getEvent(), propBase.getEngine());
                }
            }
        });
    }

    /**
     * 113 is the value that RoundButton's click handler checks before ignoring a tap.
     */
    private void setViewAsReply() {
        viewType = 113;
    }

    /**
     * Used for enable option
     */
    private void toggleStateOfColorPicker(boolean isEnabled, ViewGroup viewGroup) {
        // Recurses so that any nested view group inside the row is toggled as well; container's
        // direct children are the swatch buttons.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            child.setEnabled(isEnabled);
            if (child instanceof ViewGroup) {
                toggleStateOfColorPicker(isEnabled, (ViewGroup) child);//Recursive call
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // scrollView was given LinearLayout.LayoutParams in the constructor, so the cast in
        // setAlignment holds once the view is attached.
        setAlignment(propBase.getAlignment());
    }

    @Override
    public void onEnabledState() {
        // Enables every swatch, including the swatches of a reply view, whose click handler still
        // ignores taps.
        toggleStateOfColorPicker(true, container);
    }

    @Override
    public void onForceDisable() {
        toggleStateOfColorPicker(false, container);
    }

    /*
    * Used for visible condition
    * */
    @Override
    public void onVisibilityChange() {
        // Every visibility re-evaluation re-marks the default or last picked swatch. It does not
        // rewrite the selected index stored in the props.
        boolean isVisible = checkCondition(propBase.getVisible().getGuard());
        setVisibilityState(isVisible);
        // Clearing before re-marking leaves only the swatch at defaultSelectedColor outlined,
        // whether the view became visible or gone.
        resetPreviousSelectedButton();
        setDefaultSelectedButton();
    }

    public void setDefaultSelectedButton() {
        // The index is checked only against the upper bound. If the props gave no default and
        // nothing was picked, defaultSelectedColor keeps its initial 0, so this selects the first
        // swatch. With an empty color list nothing is selected.
        if (defaultSelectedColor < propBase.getColors().size()) {
            previousButton = (RoundButton) container.getChildAt(defaultSelectedColor);
            previousButton.markSelected();
        }
    }

    /*
    * Used for visible condition
    *
    * @param isVisible
    */
    public void setVisibilityState(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden picker takes no layout space.
        this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A swatch button drawn on a layer-list background. Its primary circle carries the fill color
     * and the border stroke, and its outer circle carries the selection outline. The size fields
     * hold values already converted by build.
     */
    private static class RoundButton extends AppCompatButton {
        private Context context;
        private int borderColor;
        private int borderRadius;
        private int borderWidth;
        private int color;
        private int width;
        private int height;
        private int selectedOutlineColor;
        private ClickListener clickListener;
        private int position;
        private int viewType;

        private RoundButton(Context context) {
            super(context);
            this.context = context;
        }

        private void draw() {
            // Width and height have already gone through convertPixelToDp in build.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            int margin = WidgetUtil.convertPixelToDp(context, 5.0F);
            params.setMargins(margin, margin, margin, margin);
            this.setLayoutParams(params);
            Resources resources = context.getResources();
            // The primary circle is mutated before it is recolored, so its fill and stroke do not
            // spread to other drawables loaded from the same resource.
            LayerDrawable layerDrawable = (LayerDrawable) resources.getDrawable(R.drawable.bg_color_picker_item);
            GradientDrawable primaryCircleDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.primary_circle);
            primaryCircleDrawable = (GradientDrawable) primaryCircleDrawable.mutate();
            primaryCircleDrawable.setColor(color);
            setBorderColor(primaryCircleDrawable);
            setBackground(layerDrawable);
            super.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply views are not selectable
                    if (clickListener != null && viewType != 113) {
                        clickListener.onClick(position, (RoundButton) v);
                    }
                }
            });
        }

        private void setBorderColor(GradientDrawable primaryCircleDrawable) {
            // The stroke width is the builder's borderWidth (default 1), converted here.
            // borderColor is already a parsed color int.
            primaryCircleDrawable = (GradientDrawable) primaryCircleDrawable.mutate();
            primaryCircleDrawable.setStroke(WidgetUtil.convertPixelToDp(context, borderWidth), borderColor);
        }

        private void setOutlineColor(int color) {
            LayerDrawable layerDrawable = (LayerDrawable) getBackground();
            // mutate() so the change does not affect other drawables loaded from the same resource
            layerDrawable = (LayerDrawable) layerDrawable.mutate();

            GradientDrawable secondaryCircle = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outer_circle);
            secondaryCircle = (GradientDrawable) secondaryCircle.mutate();
            // The outline width is a fixed 2 and is not converted, unlike the border stroke.
            secondaryCircle.setStroke(2, color);
        }

        public void markSelected() {
            // Uses the color parsed in build, which comes from the props property or from the
            // builder default.
            setOutlineColor(selectedOutlineColor);
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void unMarkSelected() {
            // A transparent stroke hides the selection ring without changing the layer structure.
            setOutlineColor(context.getResources().getColor(android.R.color.transparent));
        }

        public interface ClickListener {
            void onClick(int position, RoundButton button);
        }

        /**
         * Holds raw style values as strings or unconverted numbers. build parses the colors and
         * converts the sizes, so a color string that Color.parseColor rejects makes build throw
         * IllegalArgumentException.
         */
        private static class RoundButtonBuilder {
            private static final int SIZE_SMALL = 0;
            private static final int SIZE_LARGE = 0;
            private String borderColor = NativeReporter.getString(62586);
            private int borderRadius = 35;
            private int width = -1;
            private int height = -1;
            private String selectedOutlineColor = NativeReporter.getString(62587);
            private String size = NativeReporter.getString(62588);
            private int borderWidth = 1;

            static {
                NativeReporter.initClass(RoundButtonBuilder.class, 1411);
            }

            public RoundButton build(Context context, String key) {
                RoundButton roundButton = new RoundButton(context);
                roundButton.color = Color.parseColor(key);
                roundButton.borderColor = Color.parseColor(borderColor);
                roundButton.selectedOutlineColor = Color.parseColor(selectedOutlineColor);
                roundButton.borderRadius = WidgetUtil.convertPixelToDp(context, borderRadius);
                int defaultBorderSize;
                // Example: with no width or height set, a size equal to the looked-up key gives 35
                // before conversion, while any other size, or null, gives 45. An explicit width of
                // 60 keeps 60, and the height still falls back to the default.
                if (size != null && size.equals(NativeReporter.getString(62589))) {
                    defaultBorderSize = 35;//px converted to dpi
                } else {
                    defaultBorderSize = 45;//px converted to dpi
                }
                if (width == -1) {
                    width = defaultBorderSize;
                }
                if (height == -1) {
                    height = defaultBorderSize;
                }
                roundButton.width = WidgetUtil.convertPixelToDp(context, width);
                roundButton.height = WidgetUtil.convertPixelToDp(context, height);
                roundButton.borderWidth = borderWidth;
                // draw runs last because it reads the converted width, height, color and border
                // fields set above.
                roundButton.draw();

                return roundButton;
            }

            public RoundButtonBuilder setBorderColor(String borderColor) {
                this.borderColor = borderColor;
                return this;
            }

            public RoundButtonBuilder setBorderRadius(int borderRadius) {
                this.borderRadius = borderRadius;
                return this;
            }

            public RoundButtonBuilder setBorderWidth(int borderWidth) {
                this.borderWidth = borderWidth;
                return this;
            }

            public RoundButtonBuilder setHeight(int height) {
                this.height = height;
                return this;
            }

            public RoundButtonBuilder setSelectedOutlineColor(String selectedOutlineColor) {
                this.selectedOutlineColor = selectedOutlineColor;
                return this;
            }

            public RoundButtonBuilder setSize(String size) {
                this.size = size;
                return this;
            }

            public RoundButtonBuilder setWidth(int width) {
                this.width = width;
                return this;
            }
        }
    }
}
