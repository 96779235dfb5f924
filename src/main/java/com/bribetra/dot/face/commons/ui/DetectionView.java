/*
 * Draws one stroked circle that marks a detection. setDetection turns a location, given as
 * fractions of the view's width and height, and a size, given as a fraction of its width, into a
 * pixel circle. It then rebuilds the path and requests a redraw, and onDraw strokes that path.
 * Nothing shows until setDetection is first called, because the path starts empty.
 */
package com.bribetra.dot.face.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.config.PointScale;
import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.core.geometry.PointFloat;
import com.bribetra.dot.facecapture.EmptyAnchor;
import com.bribetra.dot.ui.R;

import strings.NativeReporter;

public final class DetectionView extends View {
    private static final float zero = 0.0f;
    public static final EmptyAnchor helper;

    private final int layerColor;
    private final float strokeWidth;
    private final Path circlePath;
    private final Paint paint;
    private PointScale circle;

    static {
        NativeReporter.register(DetectionView.class, 1445);
        helper = new EmptyAnchor();
    }

    /**
     * This reads the current width and height, so it gives a useful circle only after layout. With
     * a zero-size view the circle collapses to radius 0 at the origin.
     */
    public final void setDetection(PointDouble location, double scale) {
        circle = toCircle(location, scale);
        updatePath();
        invalidate();
    }

    private final void updatePath() {
        // The reset makes each call replace the previous circle instead of adding another one to
        // the path.
        circlePath.reset();
        circlePath.addCircle(circle.getPointValue().getX(), circle.getPointValue().getY(), circle.getScaleValue(), Path.Direction.CW);
    }

    // Converts a relative location and relative size into view coordinates
    private final PointScale toCircle(PointDouble location, double scale) {
        PointFloat point = new PointFloat((float)(location.getX() * getWidth()), (float)(location.getY() * getHeight()));
        // The scale is a diameter as a fraction of width, halved here to a radius. Width 1000,
        // height 800, location (0.5, 0.25) and scale 0.3 give centre (500, 200) and radius 150.
        // Height never affects the radius.
        float globe = (float)(getWidth() * (scale / 2));
        return new PointScale(point, globe);
    }

    private final Paint createPaint() {
        Paint paint = new Paint();
        paint.setColor(this.layerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        return paint;
    }

    public DetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layerColor = ContextCompat.getColor(this.getContext(), R.color.dot_detection_layer);
        // Converts 1.5 dp to pixels for the display density, e.g. 3 px at density 2.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, this.getResources().getDisplayMetrics());
        this.circlePath = new Path();
        this.paint = this.createPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.circlePath, this.paint);
    }
}
