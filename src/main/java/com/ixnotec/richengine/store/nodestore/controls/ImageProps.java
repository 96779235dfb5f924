/*
 * Holds an image control's source strings, a layout string, an optional size, and the selected
 * image and index. setSize fills height and width by key name and derives a default height from a
 * width when no size exists yet. reset clears only the selection.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class ImageProps   extends PropsBase {
    /**
     * setSource appends to this list in call order, and duplicates are kept.
     */
    private List<String> sources = new ArrayList<>();
    private String layout = NativeReporter.getString(32549);
    /**
     * Stays null until setSize receives one of its two keys, so getImageSize can return null.
     */
    private Size size;
    private String selectedImage;
    /**
     * -1 before any selection is set and again after reset.
     */
    private int selectedIndex = -1;

    public static class Context {
        public static final String IMAGE_SELECTED_BORDER  = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Context.class, 885);
        }
    }

    public static final class Layout {
        public static final String DEFAULT = null;
        public static final String HORIZONTAL = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Layout.class, 1174);
        }
    }

    public List<String> getSources() {
        return sources;
    }

    public String getLayout() {
        return layout;
    }

    public Size getImageSize() {
        return size;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Names that match neither key are ignored. Example: a width of 400 with no size yet gives a
     * height of (int)(400/1.33) = 300, then sets width to 400, and a later height value overwrites
     * the 300. If the height came first, the width branch leaves it unchanged.
     */
    public void setSize(String name, int value) {
        if (name.equals(NativeReporter.getString(32551))) {
                if(size == null) size = new Size();
                size.setHeight(value);

        } else if (name.equals(NativeReporter.getString(32552))) {
                if(size == null) {
                    size = new Size();
                    size.setHeight((int)(value/1.33));  // default height derived from the width
                } size.setWidth(value);
        }
    }

    public void setSource(String source) {
        sources.add(source);
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
        selectedIndex = -1;
        selectedImage = NativeReporter.getString(32550);
    }
}
