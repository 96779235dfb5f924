/*
 * Holds the metadata a link preview shows: description, image source, URL and title, plus a launch
 * mode string. Its Context adds one title-colour key. reset, output text and validation do
 * nothing, so the values stay until they are overwritten through the setters.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import strings.NativeReporter;

public class LinkPreviewProps extends PropsBase {

    private String metaDescription;
    private String metaImageSource;
    private String metaUrl;
    private String metaTitle;
    private String launchMode;


    static public class Context extends BaseContext
    {
        /**
         * Unlike the other key constants, this one is not final and has no initializer; the static
         * block below sets it.
         */
        public static String TITLE_COLOR;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Context.class, 1452);
        }
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMetaImageSource() {
        return metaImageSource;
    }

    public String getMetaUrl() {
        return metaUrl;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getLaunchMode() {
        return launchMode;
    }

    public void setLaunchMode(String launchMode) {
        this.launchMode = launchMode;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaImageSource(String metaImageSource) {
        this.metaImageSource = metaImageSource;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setMetaUrl(String metaUrl) {
        this.metaUrl = metaUrl;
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
