/*
 * Stores a cover image's URL and its size, keeping height and width in one Size object that is
 * created with the props, so the two setters and getImageSize never meet a null. Its Context adds
 * three style key names; reset, output text and validation do nothing.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import strings.NativeReporter;

public class CoverImageProps extends PropsBase {

    private String url;
    private Size size = new Size();

    public String getUrl() {
        return url;
    }

    public Size getImageSize() {
        return size;
    }

    public void setHeight(int height) {
        this.size.setHeight(height);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.size.setWidth(width);
    }

    static public class Context extends BaseContext
    {
        public static final String ALIGN = null;
        public static final String IMAGE_BORDER_COLOR = null;
        public static final String IMAGE_BORDER_RADIUS = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Context.class, 590);
        }
    }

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
}
