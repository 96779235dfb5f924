// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): a y axis; its top space (percent of the value range) is kept free above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    protected float mSpacePercentTop = 10f;

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }
}
