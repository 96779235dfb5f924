package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Props for a set of columns, each holding its own controls.
 */
public class ColumnSetProps extends PropsBase {
    private final ArrayList<ColumnProps> columns = new ArrayList<>();
    private boolean parent;
    int[] spaceAround = null;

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
        for (ColumnProps item : columns) {
            item.reset();
        }
    }

    public ArrayList<ColumnProps> getColumns() {
        return columns;
    }

    /**
     * Adds one to the end of the set.
     */
    public void setColumn(ColumnProps item) {
        columns.add(item);
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public int[] getSpaceAround() {
        return this.spaceAround;
    }

    public void setSpaceAround(JsonReader reader) {
        // Holds up to four values, and missing entries stay 0.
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
