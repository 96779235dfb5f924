/*
 * Describes a box that wraps a single item control, with a size, an alignment for the box and one
 * for its item. setWidth reads the width directly from a JSON reader, and reset passes straight
 * through to the wrapped item. The nested Context adds four key constants to BaseContext.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

import strings.NativeReporter;

public class BoxProps extends PropsBase {
    private Size size = new Size();
    private PropsBase item;

    private String alignment;
    private String itemAlignment;

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public void reset() {
        // setItem must have been called first; with no item this throws.
        this.item.reset();
    }

    public static class Context extends BaseContext {
        public static final String BOX_PADDING = null;
        public static final String BACKGROUND_COLOR = null;
        public static final String BORDER_RADIUS = null;
        public static final String BORDER_COLOR = null;

        static {
            NativeReporter.initFields(Context.class, 750);
        }
    }

    public void setItem(PropsBase item) {
        this.item = item;
    }

    public void setWidth(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.STRING) {
                // Any string width, whatever its text, becomes Integer.MAX_VALUE, and the string
                // is then consumed so the reader moves past it.
                size.setWidth(Integer.MAX_VALUE);
                reader.nextString();
            }

            // After a consumed string this peeks at the following token. A fractional number makes
            // nextInt throw NumberFormatException, which the catch does not handle, and tokens of
            // any other kind are left unread.
            if (reader.peek() == JsonToken.NUMBER) {
                size.setWidth(reader.nextInt());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void setHeight(int height) {
        size.setHeight(height);
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Returns the box's own Size instance, so changes made through it change this box.
     */
    public Size getBoxSize() {
        return size;
    }

    public PropsBase getItem() {
        return item;
    }

    public String getAlignment() {
        return alignment;
    }

    public String getItemAlignment() {
        return itemAlignment;
    }

    public void setItemAlignment(String itemAlignment) {
        this.itemAlignment = itemAlignment;
    }
}
