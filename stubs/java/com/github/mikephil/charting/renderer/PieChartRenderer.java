// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): draws a pie's slices (as ring segments when it has a hole), values, hole, centre text and
// highlighted slice.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mValueLinePaint;
    protected Paint mCenterTextPaint;
    protected Paint mEntryLabelsPaint;
    /** The canvas that the slices are drawn on in this pass. */
    protected Canvas mBitmapCanvas;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }

    public Paint getPaintTransparentCircle() {
        return mTransparentCirclePaint;
    }

    public Paint getPaintCenterText() {
        return mCenterTextPaint;
    }

    @Override
    public void drawData(Canvas c) {
        mBitmapCanvas = c;
        PieData data = mChart.getData();
        for (IPieDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return Utils.convertDpToPixel(dataSet.getSliceSpace());
    }

    /** The distance from the centre to the middle of the chord that closes the slice's arc. */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
            float arcStartPointX, float arcStartPointY, float startAngle, float sweepAngle) {
        double endRad = Math.toRadians(startAngle + sweepAngle);
        float arcEndPointX = center.x + radius * (float) Math.cos(endRad);
        float arcEndPointY = center.y + radius * (float) Math.sin(endRad);
        float midX = (arcStartPointX + arcEndPointX) / 2f;
        float midY = (arcStartPointY + arcEndPointY) / 2f;
        return (float) Math.hypot(midX - center.x, midY - center.y);
    }

    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float angle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            mRenderPaint.setColor(dataSet.getColor(j));
            mBitmapCanvas.drawPath(slicePath(angle, drawAngles[j] * mAnimator.getPhaseY(), 0f), mRenderPaint);
            angle += drawAngles[j] * mAnimator.getPhaseX();
        }
    }

    /** A slice from [start] over [sweep] degrees, [shift] px further out; a ring segment around a hole. */
    private Path slicePath(float start, float sweep, float shift) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius() + shift;
        float innerRadius = mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : 0f;
        Path path = new Path();
        path.arcTo(new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius), start, sweep);
        if (innerRadius > 0f) {
            path.arcTo(new RectF(center.x - innerRadius, center.y - innerRadius,
                    center.x + innerRadius, center.y + innerRadius), start + sweep, -sweep);
        } else {
            path.lineTo(center.x, center.y);
        }
        path.close();
        return path;
    }

    /** Each value at the middle of its slice, halfway through the ring. */
    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        if (!set.isDrawValuesEnabled()) return;
        applyValueTextStyle(set);
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float hole = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = (radius + hole) / 2f;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float sum = data.getYValueSum();
        for (int j = 0; j < set.getEntryCount(); j++) {
            float start = j == 0 ? 0f : absoluteAngles[j - 1];
            double mid = Math.toRadians(mChart.getRotationAngle() + start + drawAngles[j] / 2f);
            float value = set.getEntryForIndex(j).getY();
            if (mChart.isUsePercentValuesEnabled()) value = value / sum * 100f;
            String text = set.getValueFormatter().getPieLabel(value, set.getEntryForIndex(j));
            drawValue(c, text, center.x + labelRadius * (float) Math.cos(mid),
                    center.y + labelRadius * (float) Math.sin(mid), set.getValueTextColor(j));
        }
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        c.drawCircle(center.x, center.y, radius * mChart.getTransparentCircleRadius() / 100f, mTransparentCirclePaint);
        c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null) return;
        MPPointF center = mChart.getCenterCircleBox();
        c.drawText(text.toString(), center.x, center.y - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f,
                mCenterTextPaint);
    }

    /** The highlighted slice is drawn again, pushed outwards. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        IPieDataSet set = mChart.getData().getDataSet();
        float shift = Utils.convertDpToPixel(12f);
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= set.getEntryCount()) continue;
            float start = mChart.getRotationAngle() + (index == 0 ? 0f : mChart.getAbsoluteAngles()[index - 1]);
            MPPointF center = mChart.getCenterCircleBox();
            h.setDraw(center.x, center.y);
            mRenderPaint.setColor(set.getColor(index));
            c.drawPath(slicePath(start, mChart.getDrawAngles()[index] * mAnimator.getPhaseY(), shift), mRenderPaint);
        }
    }
}
