/*
 * Draws the outline of a detected document as stroked corner marks. The constructor builds one
 * anti-aliased stroke paint with rounded vertices from density-independent sizes. addCorner
 * appends three-point polylines to the shared detectionPath, and onDraw strokes whatever that path
 * holds at the next draw pass. The path is only appended to here, so earlier corners stay in it
 * until something else clears it.
 */
package com.bribetra.dot.document.autocapture.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.config.PointInterpolator;
import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.document.autocapture.DetectionPosition;
import com.bribetra.dot.ui.R;

public final class DetectionView extends View {

    public final Paint detectionPaint;
    public final Path detectionPath = new Path();
    public DetectionPosition detectionPosition;

    public DetectionView(Context context, AttributeSet attributes) {
        super(context, attributes);

        // Converts 1.5 dp and 24 dp to pixels using the display density; at density 3 the stroke
        // is 4.5 px and the corner radius 72 px.
        var detectionColor = ContextCompat.getColor(getContext(), R.color.dot_detection_layer);
        var detectionStrokeWidth =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        var detectionCornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());

        this.detectionPaint = createDetectionPaint(detectionColor, detectionStrokeWidth, detectionCornerRadius);
    }

    private Paint createDetectionPaint(
            int detectionColor,
            float detectionStrokeWidth,
            float detectionCornerRadius
    ) {
        // CornerPathEffect rounds the sharp vertex of each corner polyline, and STROKE style draws
        // only the lines with no fill.
        var detectionCornerPathEffect = new CornerPathEffect(detectionCornerRadius);
        var detectionPaint = new Paint();
        detectionPaint.setColor(detectionColor);
        detectionPaint.setStyle(Paint.Style.STROKE);
        detectionPaint.setStrokeWidth(detectionStrokeWidth);
        detectionPaint.setStrokeCap(Paint.Cap.SQUARE);
        detectionPaint.setPathEffect(detectionCornerPathEffect);
        detectionPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        return detectionPaint;
    }

    // Adds a corner through pointCorner with arms pointing towards point1 and point2.
    public void addCorner(PointDouble point1, PointDouble pointCorner, PointDouble point2, double offset) {
        // Arm end points are taken from pointCorner toward point1 and point2 by PointInterpolator
        // with the given offset, so offset controls how far each arm reaches.
        var offsetPoint1 = PointInterpolator.INSTANCE.interpolate(pointCorner, point1, offset);
        var offsetPoint2 = PointInterpolator.INSTANCE.interpolate(pointCorner, point2, offset);

        // moveTo opens a new subpath, so separate corners are never joined by a line; coordinates
        // are narrowed from double to float for the Path API.
        detectionPath.moveTo((float) offsetPoint1.getX(), (float) offsetPoint1.getY());
        detectionPath.lineTo((float) pointCorner.getX(), (float) pointCorner.getY());
        detectionPath.lineTo((float) offsetPoint2.getX(), (float) offsetPoint2.getY());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If no corner has been added the path is empty and nothing is drawn.
        canvas.drawPath(detectionPath, detectionPaint);
    }

}
