/*
 * Holds a text input's value, placeholder, date format, action type, help text and a material
 * flag, plus a Context with text size, style, colour and alignment. The value is both the output
 * text and what the validator checks. getPlaceHolder returns the date format instead of the
 * placeholder for one action type, and reset changes only the value.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.Interface.PropsContext;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import strings.NativeReporter;

public class InputProps extends PropsBase {

    /**
     * The chained assignment gives text and placeHolder the same starting string. placeHolder's
     * own declaration has no initializer, so it keeps that value.
     */
    private String text = placeHolder = NativeReporter.getString(2113);
    private String placeHolder;
    private String dateFormat = NativeReporter.getString(2114);
    private String actionType;
    private String helpText;
    private boolean material;

    public static class Context extends BaseContext implements PropsContext {
        /**
         * -1 until setTextSize is called.
         */
        private int textSize = -1;
        private String textStyle;
        private String textColor;
        private String textAlignment;

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public String getTextStyle() {
            return textStyle;
        }

        public void setTextStyle(String textStyle){
            // The style is stored upper-cased, so a null argument throws NullPointerException.
            this.textStyle = textStyle.toUpperCase();
        }

        private void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTextColor() {
            return this.textColor;
        }

        public String getTextAlignment() {
            return textAlignment;
        }

        private void setTextAlignment(String textAlignment) {
            this.textAlignment = textAlignment;
        }
    }

    /**
     * Retrieves the action type for the current input
     *
     * @return The action type
     */
    public String getActionType() {
        return actionType;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getHelpText() {
        return helpText;
    }

    public boolean getMaterial() {
        return material;
    }

    /**
     * Retrieves the place holder
     *
     * @return The place holder value
     */
    public String getPlaceHolder() {
        // The null check comes first, so a missing action type falls through to the placeholder.
        // When the action type matches the NativeReporter string, the date format is returned even
        // if a placeholder was set.
        if(actionType != null && actionType.equals(NativeReporter.getString(2115)))
            return dateFormat;
        else
            return placeHolder;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    /**
     * Retrives the text
     *
     * @return The text value
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the specified text to the text model
     *
     * @param text Text value
     */
    public void setText(String text) {

        this.text = text;
    }

    @Override
    public void reset() {
        // Only the value is reset; the placeholder, date format and action type keep their values.
        text = NativeReporter.getString(2116);
    }

    @Override
    public String getOutputText() {
        return text;
    }

    @Override
    public ValidationResult executeValidation() {
        // Returns null when no validator is set; otherwise returns the validator's result for the
        // current text.
        return getValidator() == null ? null : getValidator().runValidation(text);
    }
}
