/*
 * Draws an overlay over the whole view with a circular hole cut in it, plus a stroked ring on the
 * edge of that hole. setup stores a scale and centres a circle whose diameter is that fraction of
 * the view width. Every later change in geometry stores a new circle value, and both paths are
 * rebuilt from it. animateTo resizes and moves the circle together over one duration. The two
 * style methods switch the ring between a normal look and a thicker candidate look.
 */
package com.bribetra.dot.face.commons.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.config.PointScale;
import com.bribetra.dot.core.geometry.PointFloat;
import com.bribetra.dot.facecapture.EmptyToken;
import com.bribetra.dot.ui.R;


import strings.NativeReporter;

public final class PlaceholderView extends View {
    private static final float zeroX = 0.0f;
    private static final float zeroY = 0.0f;
    public static final EmptyToken helper;

    /**
     * Holds the diameter as a fraction of view width. It stays null until setup runs, and toCircle
     * unboxes it, so resetToViewSize throws a NullPointerException if called before setup.
     */
    private Double scale;
    /**
     * Holds the current centre and radius in pixels. It is null until setup runs, so animateTo and
     * the setters need setup first.
     */
    private PointScale circle;
    private final int placeholderColor;
    private final int candidateColor;
    private final float strokeWidth;
    private final float candidateStrokeWidth;
    private final Path circlePath;
    private final Paint strokePaint;
    private final Path overlayPath;
    private final Paint overlayPaint;

    static {
        NativeReporter.register(PlaceholderView.class, 1364);
        helper = new EmptyToken();
    }

    public final void resetToViewSize() {
        // Rebuilds both paths from the current size; no redraw is requested here.
        this.circle = this.toCircle(this.getWidth(), this.getHeight());
        this.updatePaths();
    }

    private final PointScale toCircle(int width, int height) {
        PointFloat point = new PointFloat(width / 2.0F, height / 2.0F);
        // Width 1000, height 1400 and scale 0.6 give centre (500, 700) and radius 300. Height only
        // sets the centre.
        float globe = (float)(width * (this.scale / 2.0));
        return new PointScale(point, globe);
    }

    private final Paint createStrokePaint() {
        Paint paint = new Paint();
        paint.setColor(this.placeholderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        return paint;
    }

    private final Paint createOverlayPaint() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.dot_placeholder_overlay));
        return paint;
    }

    private final void updateOverlayRect() {
        float width = (float)this.getWidth();
        float height = (float)this.getHeight();
        float top = zeroY;
        float left = zeroX;
        this.overlayPath.addRect(left, top, width, height, Path.Direction.CW);
    }

    private final void updatePaths() {
        // Both paths come from the same circle, so the ring sits exactly on the edge of the hole.
        this.setCircle(this.circle);
        this.rebuildOverlay(this.circle);
    }

    public final void applyPlaceholderStyle() {
        this.strokePaint.setColor(this.placeholderColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.invalidate();
    }

    private final void rebuildOverlay(PointScale c) {
        // The rectangle and hole are appended to the path. Without this reset, every rebuild would
        // stack another rectangle and hole onto it.
        this.overlayPath.reset();
        this.updateOverlayRect();
        this.addHoleCircle(c);
    }

    // Counter-clockwise so the circle is cut out of the overlay rectangle
    private final void addHoleCircle(PointScale c) {
        this.overlayPath.addCircle(c.getPointValue().getX(), c.getPointValue().getY(), c.getScaleValue(), Path.Direction.CCW);
    }

    private static final void onCenterYUpdate(PlaceholderView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // ofFloat animators yield Float values, so the cast holds. This only stores the centre; it
        // appears on screen when the radius listener next rebuilds the paths.
        view.setCenterY(((Float) animatedValue).floatValue());
    }

    public final void applyCandidateStyle() {
        this.strokePaint.setColor(this.candidateColor);
        this.strokePaint.setStrokeWidth(this.candidateStrokeWidth);
        this.invalidate();
    }

    private final void setCircle(PointScale c) {
        this.circlePath.reset();
        this.circlePath.addCircle(c.getPointValue().getX(), c.getPointValue().getY(), c.getScaleValue(), Path.Direction.CW);
    }

    private final void setRadius(float radius) {
        PointScale prev = this.circle;
        this.circle = new PointScale(prev.getPointValue(), radius);
    }

    private static final void onCenterXUpdate(PlaceholderView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setCenterX(((Float) animatedValue).floatValue());
    }

    private final void setCenterX(float x) {
        float y = this.circle.getPointValue().getY();
        PointFloat point = new PointFloat(x, y);
        float radius = this.circle.getScaleValue();
        this.circle = new PointScale(point, radius);
    }

    public final void animateTo(float scaleFactor, float offsetX, float offsetY, long durationMillis) {
        AnimatorSet set = new AnimatorSet();
        float radiusFrom = this.circle.getScaleValue();
        // The factor multiplies the current radius, and the offsets are added to the current
        // centre. For example, radius 300, factor 1.2 and offsetX 50 from x 500 animate the radius
        // from 300 to 360 and x from 500 to 550.
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(radiusFrom, this.circle.getScaleValue() * scaleFactor);
        PlaceholderView view = this;
        // Only this listener rebuilds the paths and schedules a frame; the x and y listeners just
        // store the centre.
        radiusAnimator.addUpdateListener(anim -> onRadiusUpdate(view, anim));
        set.playTogether(radiusAnimator);

        float xFrom = this.circle.getPointValue().getX();
        ValueAnimator xAnimator = ValueAnimator.ofFloat(xFrom, this.circle.getPointValue().getX() + offsetX);
        xAnimator.addUpdateListener(anim -> onCenterXUpdate(view, anim));
        set.playTogether(xAnimator);

        float yFrom = this.circle.getPointValue().getY();
        ValueAnimator yAnimator = ValueAnimator.ofFloat(yFrom, this.circle.getPointValue().getY() + offsetY);
        yAnimator.addUpdateListener(anim -> onCenterYUpdate(view, anim));
        set.playTogether(yAnimator);
        // One duration applies to all three animators, which the set starts together.
        set.setDuration(durationMillis);
        set.start();
    }

    private final void setCenterY(float y) {
        float x = this.circle.getPointValue().getX();
        PointFloat point = new PointFloat(x, y);
        float radius = this.circle.getScaleValue();
        this.circle = new PointScale(point, radius);
    }

    private static final void onRadiusUpdate(PlaceholderView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setRadius(((Float) animatedValue).floatValue());
        // The paths are rebuilt from the latest radius and from whatever centre the x and y
        // listeners have stored so far.
        view.updatePaths();
        // Schedules the redraw for the next display frame.
        view.postInvalidateOnAnimation();
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.placeholderColor = ContextCompat.getColor(this.getContext(), R.color.dot_placeholder);
        this.candidateColor = ContextCompat.getColor(this.getContext(), R.color.dot_placeholder_candidate_selection);
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, this.getResources().getDisplayMetrics());
        // The candidate ring is about a third thicker. At density 2, 3 dp is 6 px, and the
        // candidate width is about 7.98 px.
        this.candidateStrokeWidth = this.strokeWidth * 1.33F;
        this.circlePath = new Path();
        this.strokePaint = this.createStrokePaint();
        this.overlayPath = new Path();
        this.overlayPaint = this.createOverlayPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is drawn first and the ring second, so the ring covers the edge of the hole.
        canvas.drawPath(this.overlayPath, this.overlayPaint);
        canvas.drawPath(this.circlePath, this.strokePaint);
    }

    /**
     * Call this after layout; with zero width and height the circle has radius 0 at (0, 0).
     */
    public final void setup(double scale) {
        this.scale = scale;
        this.resetToViewSize();
    }
}
