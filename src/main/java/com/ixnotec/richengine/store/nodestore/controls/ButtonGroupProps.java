/*
 * Holds layout settings for a group of buttons: a Control, a layout string and three separator
 * flags. The layout starts from a string fetched from NativeReporter when each instance is built.
 * The VERTICAL and HORIZONTAL constants are declared null, so any other value comes only from the
 * static block.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import strings.NativeReporter;

public class ButtonGroupProps extends PropsBase {
    public static final String VERTICAL = null;
    public static final String HORIZONTAL = null;

    private Control control;
    /**
     * Fetched once per instance at construction; setLayout replaces it afterwards.
     */
    private String layout = NativeReporter.getString(28404);
    /**
     * All three separator flags start false until set.
     */
    private boolean topSeparator;
    private boolean horizontalSeparator;
    private boolean verticalSeparator;

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public boolean getTopSeparator() {
        return topSeparator;
    }

    public void setHorizontalSeparator(boolean horizontalSeparator) {
        this.horizontalSeparator = horizontalSeparator;
    }

    public void setVerticalSeparator(boolean verticalSeparator) {
        this.verticalSeparator = verticalSeparator;
    }

    public void setTopSeparator(boolean topSeparator) {
        this.topSeparator = topSeparator;
    }

    public boolean getHorizontalSeparator() {
        return horizontalSeparator;
    }

    public boolean getVerticalSeparator() {
        return verticalSeparator;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }

    static {
        NativeReporter.initFields(ButtonGroupProps.class, 1431);
    }
}
