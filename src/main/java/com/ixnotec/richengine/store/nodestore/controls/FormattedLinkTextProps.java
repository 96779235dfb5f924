/*
 * Holds a piece of text with links, the currently selected link and a map of extra attributes,
 * plus Context key names for link and text styling. reset clears the selection state but leaves
 * the text in place.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.HashMap;

import strings.NativeReporter;

public class FormattedLinkTextProps extends PropsBase {
    private String text;
    private String selectedLink;

    HashMap<String, String> attributes;

    static public class Context extends BaseContext {
        public static final String LINK_COLOR = null;
        public static final String LINK_SIZE = null;
        public static final String LINK_STYLE = null;
        public static final String TEXT_COLOR = null;
        public static final String TEXT_SIZE = null;
        public static final String TEXT_STYLE = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Context.class, 830);
        }
    }

    public String getText() {
        return text;
    }

    public String getSelectedLink() {
        return selectedLink;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller's changes show up here. It is
     * null until setAttributes runs and again after reset.
     */
    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSelectedLink(String selectedLink) {
        this.selectedLink = selectedLink;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
        // The selected link is set to a fixed string from NativeReporter rather than to null,
        // while the attributes are dropped to null.
        selectedLink = NativeReporter.getString(23080);
        attributes = null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }
}
