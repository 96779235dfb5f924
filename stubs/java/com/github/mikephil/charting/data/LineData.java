// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): a line chart's data.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
