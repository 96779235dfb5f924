// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): told of gestures on the chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
