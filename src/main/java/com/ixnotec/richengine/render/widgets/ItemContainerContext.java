/*
 * Declares the styling keys and setters for an item container: background, padding, margin, border
 * colour, width and radius. The key fields are declared null, and the initializer of INITIALIZED
 * calls NativeReporter.load for this interface when the interface is initialised.
 */
package com.ixnotec.richengine.render.widgets;

import strings.NativeReporter;

public interface ItemContainerContext{
    String BACKGROUND_COLOR = null;
    String PADDING = null;
    String PADDING_LEFT = null;
    String PADDING_TOP = null;
    String PADDING_RIGHT = null;
    String PADDING_BOTTOM = null;
    String MARGIN_LEFT = null;
    String MARGIN_RIGHT = null;
    String BORDER_COLOR = null;
    String BORDER_WIDTH = null;
    String BORDER_RADIUS = null;
    // Declared after the constants above so that it runs once they are assigned.
    boolean INITIALIZED = initialize();

    /**
     * Returns true so the load call can run inside a field initializer.
     */
    static boolean initialize() {
        NativeReporter.load(ItemContainerContext.class, 567);
        return true;
    }

    void setBackgroundColor();
    void setContainerPadding();
    void setContainerMargin();
    void setBorderColor();
    void setBorderWidth();
    void setBorderRadius();

}
