// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): highlights the value under a tap and follows a drag with the highlight.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    protected final Matrix mMatrix;
    private final float mDragTriggerDist;
    private float mDownX;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        mMatrix = touchMatrix;
        mDragTriggerDist = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (!mChart.isDragEnabled()) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastGesture == ChartGesture.DRAG || Math.abs(event.getX() - mDownX) > mDragTriggerDist) {
                    mLastGesture = ChartGesture.DRAG;
                    if (mChart.isHighlightPerDragEnabled()) {
                        mChart.highlightValue(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastGesture = ChartGesture.NONE;
                break;
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        if (!mChart.isHighlightPerTapEnabled()) return false;
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        return true;
    }
}
