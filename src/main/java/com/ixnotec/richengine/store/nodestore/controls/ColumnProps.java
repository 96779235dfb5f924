/*
 * Holds a layout column's settings: an alignment string, a width, four spacing values read from a
 * JSON array, and the Control placed in the column. Resetting the column resets that control,
 * while the column itself gives no output text and no validation result.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

import strings.NativeReporter;

public class ColumnProps   extends PropsBase {
    private String alignment = NativeReporter.getString(6763);
    private int width;
    int[] spaceAround;
    private Control control;

    public String getAlignment() {
        return alignment;
    }

    public Control getControl() {
        return control;
    }

    public int[] getSpaceAround() {
        return spaceAround;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void reset() {
        // Passes the reset on to the held control, so setControl must have run before reset is
        // called.
        control.reset();
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    /**
     * Allocates a fresh four-slot array on every call and fills the slots in reading order, so
     * fewer than four values leave the remaining slots at 0. A read error is printed, and the
     * array keeps whatever was filled before the failure.
     */
    public void setSpaceAround(JsonReader reader) {
        spaceAround = new int[4];
        try {
            reader.beginArray();

            int i = 0;
            while (reader.hasNext()) {
                int height = reader.nextInt();
                spaceAround[i++] = height;
            }
            reader.endArray();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }
}
