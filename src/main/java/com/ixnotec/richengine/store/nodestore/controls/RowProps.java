/*
 * Holds the props of a layout row that wraps one Control, with a width, an alignment and four
 * spacing values read from a JSON array. It produces no output text and no validation result, and
 * reset is passed on to the wrapped control.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

import strings.NativeReporter;

public class RowProps extends PropsBase
{
    private int width;
    private String alignment = NativeReporter.getString( 35828 );

    private Control control;
    /**
     * Stays null until setSpaceAround runs; after that it always has length 4.
     */
    int[] spaceAround = null;


    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText()
    {
        return null;
    }

    /**
     * Delegates to the wrapped control, so setControl must have been called before reset.
     */
    @Override
    public void reset()
    {
        control.reset();
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public int[] getSpaceAround() {
        return this.spaceAround;
    }

    /**
     * Entries fill the array in order; an array with fewer than four numbers leaves the rest at 0.
     */
    public void setSpaceAround(JsonReader reader) {
        this.spaceAround = new int[4];
        try {
            int i = 0;
            reader.beginArray();
            while (reader.hasNext()) {
                this.spaceAround[i++] = reader.nextInt();
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
