// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): a 2D point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {}

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /** Instances are not pooled here; kept for callers that hand theirs back. */
    public static void recycleInstance(MPPointF instance) {}
}
