// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): a value (y) with optional data and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public abstract class BaseEntry {
    private float y;
    private Object mData;
    private Drawable mIcon;

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Drawable icon) {
        this(y);
        mIcon = icon;
    }

    public BaseEntry(float y, Object data) {
        this(y);
        mData = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
