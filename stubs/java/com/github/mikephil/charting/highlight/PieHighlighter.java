// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): finds the pie slice under a touch point by its angle.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieHighlighter implements IHighlighter {
    protected PieChart mChart;

    public PieHighlighter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.distanceToCenter(x, y) > mChart.getRadius()) return null;
        float angle = mChart.getAngleForPoint(x, y) / mChart.getAnimator().getPhaseY();
        int index = mChart.getIndexForAngle(angle);
        if (index < 0 || index >= mChart.getData().getDataSet().getEntryCount()) return null;
        return getClosestHighlight(index, x, y);
    }

    protected Highlight getClosestHighlight(int index, float x, float y) {
        IPieDataSet set = mChart.getData().getDataSet();
        return new Highlight(index, set.getEntryForIndex(index).getY(), 0);
    }
}
