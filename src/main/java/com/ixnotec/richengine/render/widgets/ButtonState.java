/*
 * Tracks which button in a group is selected and gives it a selected look read from the props
 * context, while putting the previously selected button back to stored default colors.
 * setDefaultState must run first to record the default fill color, border color and width, and
 * text color from one button's background and text. onButtonSelection then resets the old
 * selection and styles the new one, doing background, border and text color separately and only
 * for each theme key present in the context. resetSelectedButtonToDefaultState undoes the look
 * without forgetting which button was selected.
 */
package com.ixnotec.richengine.render.widgets;

import android.graphics.Color;
import android.view.View;

import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

class ButtonState {

    private final PropsBase props;

    /**
     * Button that currently has the selected look; null until the first onButtonSelection, and
     * still set after resetSelectedButtonToDefaultState.
     */
    private GuideImageButtonView selectedButton;

    /**
     * Filled only by setDefaultState and written back onto the previously selected button; as int
     * fields they stay 0 until then, so setDefaultState has to run before the first selection.
     */
    private int defaultColor;
    private int defaultBorderColor;
    private int defaultBorderWidth;
    private int defaultTextColor;

    public ButtonState(PropsBase props) {
        this.props = props;
    }

    private void applySelectedTheme(GuideImageButtonView button) {
        setSelectedBackground(button);
        setSelectedBorderColor(button);
        setSelectedTextColor(button);
    }

    private void resetBackgroundOfPreviousSelectedButton() {
        if (selectedButton != null) {
            // mutate() gives this button its own drawable state, so recoloring it does not also
            // recolor other drawables that share the same constant state.
            final GuideButton.GuideButtonBackground previousSelectedButtonDrawable = ((GuideButton.GuideButtonBackground) selectedButton
                    .getBackground().mutate());
            previousSelectedButtonDrawable.setColor(defaultColor);
        }
    }

    private void resetBorderOfPreviousSelectedButton() {
        if (selectedButton != null) {
            final GuideButton.GuideButtonBackground previousSelectedButtonDrawable = ((GuideButton.GuideButtonBackground) selectedButton
                    .getBackground().mutate());
            previousSelectedButtonDrawable.setStroke(defaultBorderWidth, defaultBorderColor);
        }
    }

    private void resetTextColorOfPreviousSelectedButton() {
        if (selectedButton != null) {
            selectedButton.setTextColor(defaultTextColor);
        }
    }

    private void setDefaultDrawableProperties(GuideButton.GuideButtonBackground buttonBackground) {
        defaultColor = buttonBackground.getSolidColor();
        defaultBorderColor = buttonBackground.getBorderColor();
        defaultBorderWidth = buttonBackground.getBorderWidth();

    }

    private void setSelectedBackground(GuideImageButtonView button) {
        // Reset runs before update, so tapping the already selected button again still leaves it
        // in the selected look.
        if (props.getContext().hasProperty(NativeReporter.getString(48850))) {
            resetBackgroundOfPreviousSelectedButton();
            updateSelectedButtonBackground(button);
        }
    }

    private void setSelectedBorderColor(GuideImageButtonView button) {
        if (props.getContext().hasProperty(NativeReporter.getString(48851))) {
            resetBorderOfPreviousSelectedButton();
            updateSelectedButtonBorder(button);
        }
    }

    private void setSelectedButton(GuideImageButtonView button) {
        selectedButton = button;
    }

    private void setSelectedTextColor(GuideImageButtonView button) {
        if (props.getContext().hasProperty(NativeReporter.getString(48852))) {
            resetTextColorOfPreviousSelectedButton();
            updateSelectedTextColor(button);
        }
    }

    private void updateSelectedButtonBackground(GuideImageButtonView button) {
        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognize, and the cast fails if the property is not a String.
        final String background = (String) props.getContext().getProperty(NativeReporter.getString(48853));
        final GuideButton.GuideButtonBackground buttonDrawable = ((GuideButton.GuideButtonBackground) button.getBackground()
                .mutate());
        buttonDrawable.setColor(Color.parseColor(background));
    }

    private void updateSelectedButtonBorder(GuideImageButtonView button) {

        final GuideButton.GuideButtonBackground buttonDrawable = ((GuideButton.GuideButtonBackground) button.getBackground()
                .mutate());
        // Without the width key the stroke keeps the recorded default width and only its color
        // changes.
        int borderWidth = defaultBorderWidth;
        if (props.getContext().hasProperty(NativeReporter.getString(48854))) {
            final int borderWidthDp = (Integer) props.getContext().getProperty(NativeReporter.getString(48854));
            borderWidth = WidgetUtil.convertPixelToDp(button.getContext(), borderWidthDp);
        }

        final String borderColor = (String) props.getContext().getProperty(NativeReporter.getString(48855));
        buttonDrawable.setStroke(borderWidth, Color.parseColor(borderColor));
    }

    private void updateSelectedTextColor(GuideImageButtonView button) {
        final String buttonTextColor = (String) props.getContext().getProperty(NativeReporter.getString(48856));
        button.setTextColor(Color.parseColor(buttonTextColor));
    }

    /**
     * The local variable has the same name as the field, but the field changes only in
     * setSelectedButton after the theme is applied. That order lets the reset calls inside
     * applySelectedTheme still reach the previously selected button.
     */
    public void onButtonSelection(View view) {
        GuideImageButtonView selectedButton = (GuideImageButtonView) view;
        applySelectedTheme(selectedButton);
        setSelectedButton(selectedButton);
    }

    /**
     * Does nothing when no button has been selected; the button stays stored, so the next
     * selection resets it again.
     */
    public void resetSelectedButtonToDefaultState() {
        resetBackgroundOfPreviousSelectedButton();
        resetBorderOfPreviousSelectedButton();
        resetTextColorOfPreviousSelectedButton();
    }

    /**
     * Reads the defaults without mutating the drawable; every later button is reset to these same
     * values, so the button passed here should carry the default look.
     */
    public void setDefaultState(GuideImageButtonView button) {
        final GuideButton.GuideButtonBackground buttonDrawable = ((GuideButton.GuideButtonBackground) button.getBackground());
        setDefaultDrawableProperties(buttonDrawable);
        defaultTextColor = button.getCurrentTextColor();
    }
}
