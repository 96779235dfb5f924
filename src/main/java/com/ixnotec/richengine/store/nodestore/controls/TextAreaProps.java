package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Props for a multi-line input: an input that shows a fixed number of rows.
 */
public class TextAreaProps extends InputProps {
    private int rows;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
