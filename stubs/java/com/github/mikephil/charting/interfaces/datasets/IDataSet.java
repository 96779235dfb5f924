// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): what a chart's data reads of each data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    int getEntryCount();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    float getValueTextSize();

    android.graphics.Typeface getValueTypeface();
}
