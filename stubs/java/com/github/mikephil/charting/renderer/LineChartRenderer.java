// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): draws each line (straight or as a horizontal bezier), its fill, circles, values and the
// highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The entries shown at the animator's x phase. */
    private List<Entry> visible(LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        return set.getEntries().subList(0, Math.min(count, set.getEntryCount()));
    }

    private Path linePath(LineDataSet set, List<Entry> entries) {
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = mChart.getPixelX(entries.get(i).getX());
            float y = mChart.getPixelY(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float prevX = mChart.getPixelX(entries.get(i - 1).getX());
                float prevY = mChart.getPixelY(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        for (LineDataSet set : mChart.getData().getDataSets()) {
            List<Entry> entries = visible(set);
            if (entries.size() < 2) continue;
            Path line = linePath(set, entries);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(mChart.getPixelX(entries.get(entries.size() - 1).getX()), content.bottom);
                fill.lineTo(mChart.getPixelX(entries.get(0).getX()), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(c);
                    c.restoreToCount(save);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getColor());
                    c.drawPath(fill, mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            List<Entry> entries = visible(set);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), mChart.getPixelX(e.getX()),
                        mChart.getPixelY(e.getY()) - Utils.convertDpToPixel(4f), set.getValueTextColor(i));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Utils.convertDpToPixel(4f);
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawCirclesEnabled()) continue;
            for (Entry e : visible(set)) {
                float x = mChart.getPixelX(e.getX());
                float y = mChart.getPixelY(e.getY());
                circlePaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, radius, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(0xFFFFFFFF);
                    c.drawCircle(x, y, radius / 2f, circlePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            LineDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            float x = mChart.getPixelX(h.getX());
            float y = mChart.getPixelY(h.getY());
            h.setDraw(x, y);
            mHighlightPaint.setColor(set.getHighLightColor());
            c.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(content.left, y, content.right, y, mHighlightPaint);
            }
        }
    }
}
