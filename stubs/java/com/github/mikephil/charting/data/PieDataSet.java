// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): the slices' values and how their values and value lines are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private boolean mUsingSliceColorAsValueLineColor;
    private int mValueLineColor = Color.BLACK;
    private float mValueLineWidth = 1f;
    private float mValueLinePart1OffsetPercentage = 75f;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    private boolean mValueLineVariableLength = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    @Override public float getSliceSpace() { return mSliceSpace; }

    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }

    @Override public ValuePosition getXValuePosition() { return mXValuePosition; }

    @Override public ValuePosition getYValuePosition() { return mYValuePosition; }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) { mUsingSliceColorAsValueLineColor = enabled; }

    @Override public boolean isUsingSliceColorAsValueLineColor() { return mUsingSliceColorAsValueLineColor; }

    @Override public int getValueLineColor() { return mValueLineColor; }

    public void setValueLineWidth(float width) { mValueLineWidth = width; }

    @Override public float getValueLineWidth() { return mValueLineWidth; }

    public void setValueLinePart1OffsetPercentage(float percent) { mValueLinePart1OffsetPercentage = percent; }

    @Override public float getValueLinePart1OffsetPercentage() { return mValueLinePart1OffsetPercentage; }

    public void setValueLinePart1Length(float length) { mValueLinePart1Length = length; }

    @Override public float getValueLinePart1Length() { return mValueLinePart1Length; }

    @Override public float getValueLinePart2Length() { return mValueLinePart2Length; }

    @Override public boolean isValueLineVariableLength() { return mValueLineVariableLength; }

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }
}
