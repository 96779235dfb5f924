// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): a chart with x and y axes: values map linearly onto the content area, the y range keeping the
// left axis's top space free; limit lines are drawn dashed with their labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected XAxis mXAxis;
    protected boolean mAutoScaleMinMaxEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private boolean mCustomViewPortEnabled;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mXAxis = new XAxis();
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        calculateOffsets();
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
        float d = Utils.convertDpToPixel(15f);
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
        } else {
            mViewPortHandler.restrainViewPort(d + mExtraLeftOffset, d + mExtraTopOffset,
                    d + mExtraRightOffset, d + mExtraBottomOffset);
        }
    }

    /** The pixel x of the value x. */
    public float getPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        float range = mData.getXMax() - mData.getXMin();
        return content.left + (range == 0f ? 0.5f : (x - mData.getXMin()) / range) * content.width();
    }

    /** The pixel y of the value y. */
    public float getPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        float min = mData.getYMin();
        float range = mData.getYMax() - min;
        float top = mData.getYMax() + Math.abs(range) * mAxisLeft.getSpaceTop() / 100f;
        float span = top - min;
        return content.bottom - (span == 0f ? 0.5f : (y - min) / span) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawLimitLines(canvas);
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
    }

    private void drawLimitLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(Utils.convertDpToPixel(10f));
        for (LimitLine l : mXAxis.getLimitLines()) {
            float x = getPixelX(l.getLimit());
            line.setColor(l.getLineColor());
            line.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(x, content.top, x, content.bottom, line);
            text.setColor(l.getTextColor());
            canvas.drawText(l.getLabel(), x + 4f, content.bottom - 4f, text);
        }
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            float y = getPixelY(l.getLimit());
            line.setColor(l.getLineColor());
            line.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, line);
            text.setColor(l.getTextColor());
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(l.getLabel(), content.right - 4f, y - 4f, text);
        }
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        calculateOffsets();
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public XAxis getXAxis() { return mXAxis; }
}
