// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): one slice's value, with an optional icon and label.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value, (Object) null);
    }

    public PieEntry(float value, Drawable icon) {
        super(0f, value, icon);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
