/*
 * Draws the document placeholder: a dimming overlay with a rounded hole, four L-shaped corner
 * marks and, when placeholderType is CORNERS_AND_MRZ_FILLERS, two rows of 30 chevron fillers near
 * the bottom edge. setup stores the normalized rectangle and type, converts the rectangle to a
 * pixel rectangle centred in the view, and rebuilds all three paths from it. onDraw then paints
 * each path with its own paint. The candidate selection methods only change the colour and width
 * of the corner and MRZ paints, so they restyle the paths built by the last setup call. setup
 * reads getWidth and getHeight, so the view must already be laid out for the paths to have size.
 */
package com.bribetra.dot.document.autocapture.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.autocapture.DocumentScanConstants;
import com.bribetra.dot.document.autocapture.PlaceholderType;
import com.bribetra.dot.ui.R;

import strings.NativeReporter;

public final class PlaceholderView extends View {

    private static final float CORNER_SIZE_TO_PLACEHOLDER_SHORTER_SIDE_RATIO = 0.0f;
    private static final float STROKE_WIDTH_DIP = 0.0f;
    private static final float CANDIDATE_SELECTION_TO_DEFAULT_STROKE_WIDTH_RATIO = 0.0f;
    private static final float CORNER_RADIUS_DIP = 0.0f;

    private static final int MRZ_LINES_COUNT = 0;
    private static final int FILLER_CHARACTERS_COUNT = 0;
    private static final float MRZ_PLACEHOLDER_SIDES_MARGIN_TO_PLACEHOLDER_WIDTH_RATIO = 0.0f;
    private static final float MRZ_PLACEHOLDER_BOTTOM_MARGIN_TO_PLACEHOLDER_HEIGHT_RATIO = 0.0f;
    private static final float MRZ_LINE_SPACING_TO_FILLER_CHARACTER_HEIGHT_RATIO = 0.0f;
    private static final float FILLER_CHARACTER_WIDTH_TO_HEIGHT_RATIO = 0.0f;
    private static final float FILLER_CHARACTER_WIDTH_TO_FILLER_CHARACTER_SPACING_RATIO = 0.0f;
    private static final float FILLER_CHARACTER_WIDTH_TO_LINE_THICKNESS_RATIO = 0.0f;

    public static final DocumentScanConstants Companion;

    static {
        NativeReporter.register(PlaceholderView.class, 360);
        Companion = new DocumentScanConstants();
    }

    /**
     * Default colour for corners and MRZ fillers, restored by deactivateCandidateSelectionStyle.
     */
    private final int placeholderColor;

    private final int candidateSelectionColor;

    /**
     * Pixel sizes are computed once in the constructor from dp values, so they use the density at
     * construction time.
     */
    private final float strokeWidthPixels;
    private final float candidateSelectionStrokeWidthPixels;
    private final float radiusPixels;

    private final Paint cornersPaint;
    private final Path cornersPath;

    private final Paint backgroundPaint;
    private final Path backgroundPath;

    private final Paint mrzPlaceholderPaint;
    private final Path mrzPlaceholderPath;

    /**
     * Placeholder size as fractions of the view's width and height; only its width and height are
     * used, because the placeholder is always centred. It is null until setup runs.
     */
    private RectangleDouble normalizedRectangle;
    private PlaceholderType placeholderType = PlaceholderType.CORNERS_ONLY;

    public PlaceholderView(Context context, AttributeSet attributes) {
        super(context, attributes);

        var displayMetrics = getResources().getDisplayMetrics();

        placeholderColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder);
        candidateSelectionColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder_candidate_selection);
        strokeWidthPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics);
        // The candidate selection stroke is 1.33 times the default; with 3 dp at density 2, 6 px
        // becomes 7.98 px.
        candidateSelectionStrokeWidthPixels = strokeWidthPixels * 1.33f;
        radiusPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics);

        cornersPath = new Path();
        cornersPaint = createCornersPaint();

        backgroundPath = new Path();
        backgroundPaint = createBackgroundPaint();

        mrzPlaceholderPath = new Path();
        mrzPlaceholderPaint = createMrzPlaceholderPaint();
    }

    private RectF calculatePlaceholderPixels(int viewWidth, int viewHeight) {
        // Example: in a 1000 x 2000 view, a rectangle of width 0.8 and height 0.3 gives 800 x 600
        // px. Centring it gives left 100, right 900, top 700 and bottom 1300.
        float placeholderWidthPixels = (float) (normalizedRectangle.calculateWidth() * getWidth());
        float placeholderHeightPixels = (float) (normalizedRectangle.calculateHeight() * getHeight());

        float leftPixels = (viewWidth - placeholderWidthPixels) / 2f;
        float rightPixels = (viewWidth + placeholderWidthPixels) / 2f;
        float topPixels = (viewHeight - placeholderHeightPixels) / 2f;
        float bottomPixels = (viewHeight + placeholderHeightPixels) / 2f;
        return new RectF(leftPixels, topPixels, rightPixels, bottomPixels);
    }

    private Paint createCornersPaint() {
        var cornerPathEffect = new CornerPathEffect(radiusPixels);
        var cornersPaint = new Paint();
        cornersPaint.setColor(placeholderColor);
        cornersPaint.setStyle(Paint.Style.STROKE);
        cornersPaint.setStrokeWidth(strokeWidthPixels);
        cornersPaint.setStrokeCap(Paint.Cap.SQUARE);
        cornersPaint.setPathEffect(cornerPathEffect);
        cornersPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        return cornersPaint;
    }

    private Paint createBackgroundPaint() {
        var backgroundColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder_overlay);
        var backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        return backgroundPaint;
    }

    private Paint createMrzPlaceholderPaint() {
        var mrzPlaceholderColor = ContextCompat.getColor(getContext(), R.color.dot_placeholder);
        var mrzPlaceholderPaint = new Paint();
        mrzPlaceholderPaint.setColor(mrzPlaceholderColor);
        mrzPlaceholderPaint.setStyle(Paint.Style.FILL);
        mrzPlaceholderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        return mrzPlaceholderPaint;
    }

    private void defineBottomLeftCorner(float left, float bottom, float cornerSizePixels) {
        cornersPath.moveTo(left + cornerSizePixels, bottom);
        cornersPath.lineTo(left, bottom);
        cornersPath.lineTo(left, bottom - cornerSizePixels);
    }

    private void defineBottomRightCorner(float right, float bottom, float cornerSizePixels) {
        cornersPath.moveTo(right, bottom - cornerSizePixels);
        cornersPath.lineTo(right, bottom);
        cornersPath.lineTo(right - cornerSizePixels, bottom);
    }

    private void defineInnerPartOfBackgroundPath(RectF placeholderPixels) {
        // The hole is wound counter-clockwise while the outer rectangle is clockwise. Under the
        // default winding fill rule the windings cancel inside, so the overlay covers only the
        // area outside the rounded placeholder.
        backgroundPath.addRoundRect(placeholderPixels, radiusPixels, radiusPixels, Path.Direction.CCW);
    }

    private void defineOuterPartOfBackgroundPath() {
        float right = getWidth();
        float bottom = getHeight();
        backgroundPath.addRect(0f, 0f, right, bottom, Path.Direction.CW);
    }

    private void defineTopLeftCorner(float left, float top, float cornerSizePixels) {
        cornersPath.moveTo(left, top + cornerSizePixels);
        cornersPath.lineTo(left, top);
        cornersPath.lineTo(left + cornerSizePixels, top);
    }

    private void defineTopRightCorner(float right, float top, float cornerSizePixels) {
        cornersPath.moveTo(right - cornerSizePixels, top);
        cornersPath.lineTo(right, top);
        cornersPath.lineTo(right, top + cornerSizePixels);
    }

    private void redefineBackgroundPath(RectF placeholderPixels) {
        // Reset first; otherwise shapes from an earlier setup would remain and stack up.
        backgroundPath.reset();
        defineOuterPartOfBackgroundPath();
        defineInnerPartOfBackgroundPath(placeholderPixels);
    }

    private void redefineCornersPath(RectF placeholderPixels) {
        cornersPath.reset();
        // Arm length scales with placeholder height, so a 600 px tall placeholder gets 144 px arms
        // on every corner.
        var cornerSizePixels = 0.24f * ((float) placeholderPixels.height());
        // Each corner starts with its own moveTo, so the four L shapes stay separate subpaths. The
        // corner path effect rounds only the vertex inside each L.
        defineTopLeftCorner(placeholderPixels.left, placeholderPixels.top, cornerSizePixels);
        defineTopRightCorner(placeholderPixels.right, placeholderPixels.top, cornerSizePixels);
        defineBottomRightCorner(placeholderPixels.right, placeholderPixels.bottom, cornerSizePixels);
        defineBottomLeftCorner(placeholderPixels.left, placeholderPixels.bottom, cornerSizePixels);
    }

    private Path createFillerCharacter(float fillerCharacterWidth, float fillerCharacterHeight, float fillerCharacterLineThickness) {
        // The outline traces a filled '<' chevron. Its left tip spans y1 to y3 around mid-height,
        // its arms run to the top-right and bottom-right corners with a thickness of x1, and its
        // inner vertex is at (x1, y2).
        float y1 = fillerCharacterHeight / 2f - fillerCharacterLineThickness / 2f;
        float y2 = fillerCharacterHeight / 2f;
        float y3 = fillerCharacterHeight / 2f + fillerCharacterLineThickness / 2f;
        float x1 = fillerCharacterLineThickness;
        float x2 = fillerCharacterWidth;

        var characterPath = new Path();
        characterPath.moveTo(0f, y3);
        characterPath.lineTo(0f, y1);
        characterPath.lineTo(x2, 0f);
        characterPath.lineTo(x2, x1);
        characterPath.lineTo(x1, y2);
        characterPath.lineTo(x2, fillerCharacterHeight - x1);
        characterPath.lineTo(x2, fillerCharacterHeight);
        characterPath.lineTo(0f, y3);

        return characterPath;
    }

    private void redefineMrzPlaceholderPath(RectF placeholderPixels) {
        mrzPlaceholderPath.reset();

        // For any other type the path is left empty, so onDraw draws no fillers.
        if (placeholderType != PlaceholderType.CORNERS_AND_MRZ_FILLERS) {
            return;
        }

        float bottomPixels = placeholderPixels.bottom;
        float topPixels = placeholderPixels.top;
        float rightPixels = placeholderPixels.right;
        float leftPixels = placeholderPixels.left;
        float heightPixels = bottomPixels - topPixels;

        // The MRZ band is inset by 5% of the placeholder width on each side and lifted 9% of its
        // height from the bottom.
        float mrzPlaceholderRightPixels = rightPixels - (0.05f) * (rightPixels - leftPixels);
        float mrzPlaceholderLeftPixels = leftPixels + (0.05f) * (rightPixels - leftPixels);
        float mrzPlaceholderBottomPixels = bottomPixels - (0.09f) * (heightPixels);

        // 30 characters of width 1.35 spacing plus 29 spacings between them
        float availableWidth = mrzPlaceholderRightPixels - mrzPlaceholderLeftPixels;
        // 30 characters at 1.35 spacings each plus 29 gaps give 40.5 + 29 = 69.5 spacings.
        // Example: an 800 px placeholder leaves 720 px, giving a spacing of about 10.36 px and a
        // character width of about 13.99 px.
        float fillerCharacterAvailableSpacing = availableWidth / 69.5f;
        float fillerCharacterAvailableSpace = 1.35f * fillerCharacterAvailableSpacing;

        float fillerCharacterWidth = fillerCharacterAvailableSpace;
        // Height follows a 0.73 width-to-height ratio: a 13.99 px wide character is about 19.16 px
        // tall, with lines about 3.5 px thick.
        float fillerCharacterHeight = fillerCharacterWidth / 0.73f;
        float fillerCharacterLineThickness = fillerCharacterWidth / 4f;
        float fillerCharacterVerticalSpace = fillerCharacterHeight * 1.5f;

        Path fillerCharacter = createFillerCharacter(fillerCharacterWidth, fillerCharacterHeight, fillerCharacterLineThickness);

        for (int lineIndex = 0; lineIndex < 2; lineIndex++) {
            for (int characterIndex = 0; characterIndex < 30; characterIndex++) {
                float currentFillerCharacterX = mrzPlaceholderLeftPixels + characterIndex * (fillerCharacterAvailableSpacing + fillerCharacterWidth);
                float currentFillerCharacterY = mrzPlaceholderBottomPixels - fillerCharacterHeight - lineIndex * (fillerCharacterHeight + fillerCharacterVerticalSpace);
                // The same chevron path is reused for every filler and copied in at each
                // translated position.
                mrzPlaceholderPath.addPath(fillerCharacter, currentFillerCharacterX, currentFillerCharacterY);
            }
        }
    }

    /**
     * Only the paints change and the paths are kept; invalidate schedules a redraw so the new
     * style appears. The background overlay keeps its colour.
     */
    public void activateCandidateSelectionStyle() {
        cornersPaint.setColor(candidateSelectionColor);
        cornersPaint.setStrokeWidth(candidateSelectionStrokeWidthPixels);

        mrzPlaceholderPaint.setColor(candidateSelectionColor);

        invalidate();
    }

    public void deactivateCandidateSelectionStyle() {
        cornersPaint.setColor(placeholderColor);
        cornersPaint.setStrokeWidth(strokeWidthPixels);

        mrzPlaceholderPaint.setColor(placeholderColor);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is drawn first, so the corners and fillers appear on top of the overlay.
        canvas.drawPath(backgroundPath, backgroundPaint);
        canvas.drawPath(cornersPath, cornersPaint);
        canvas.drawPath(mrzPlaceholderPath, mrzPlaceholderPaint);
    }

    public void setup(RectangleDouble normalizedRectangle, PlaceholderType placeholderType) {
        // Both fields must be stored before the paths are rebuilt, because the helpers read them.
        this.normalizedRectangle = normalizedRectangle;
        this.placeholderType = placeholderType;

        var placeholderPixels = calculatePlaceholderPixels(getWidth(), getHeight());
        redefineCornersPath(placeholderPixels);
        redefineBackgroundPath(placeholderPixels);
        redefineMrzPlaceholderPath(placeholderPixels);
    }

}
