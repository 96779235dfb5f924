// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): the data sets of a chart and their common value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    protected List<T> mDataSets;
    protected float mYMax, mYMin, mXMax, mXMin;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(List.of(dataSets));
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            mYMax = Math.max(mYMax, set.getYMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mXMin = Math.min(mXMin, set.getXMin());
        }
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }
}
