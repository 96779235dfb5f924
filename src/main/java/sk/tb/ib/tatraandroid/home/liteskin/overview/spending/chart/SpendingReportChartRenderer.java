/*
 * Draws the spending-report pie chart by overriding an MPAndroidChart pie renderer. A selected
 * slice is pushed outward, and value lines end at a filled icon circle with the value text beyond
 * it; the library's highlight and hole drawing are turned off. Selection is held as a selected and
 * a previous index, each with its own progress value that runs between 0 and animationSpan over
 * 200 ms. Every animation frame invalidates the chart, so drawDataSet and drawValues read the new
 * progress. drawValues also records the icon circles it paints, and findIconIndex hit-tests touch
 * coordinates against them.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class SpendingReportChartRenderer extends PieChartRenderer {
    /**
     * Distances along the slice direction, measured past the end of the value line. The icon
     * centre sits labelOffsetX out and the value text sits labelOffsetY out.
     */
    private final float labelOffsetX = Utils.convertDpToPixel(22.0F);
    private final float labelOffsetY = Utils.convertDpToPixel(48.0F);

    /**
     * iconSize is the drawable's width and height. iconRadius is the circle painted behind it, 2
     * dp larger.
     */
    private final int iconSize = Math.round(Utils.convertDpToPixel(15.0F));
    private final int iconRadius = Math.round(Utils.convertDpToPixel(17.0F));

    /**
     * Progress runs from 0 to animationSpan. getSelectionOffset uses the progress directly as a
     * pixel push, while computeSelectionOffset scales it by the slice's share.
     */
    private final float animationSpan = Utils.convertDpToPixel(14.0F);
    private final int animationDuration = 200;
    private final float maxSliceOffset = Utils.convertDpToPixel(16.0F);

    /**
     * selectedProgress animates up for selectedIndex, and previousProgress animates down for
     * previousIndex. An index of -1 means no slice.
     */
    private float selectedProgress = 0f;
    private float previousProgress = 0f;
    private int selectedIndex = -1;
    private int previousIndex = -1;

    /**
     * This list is rebuilt on every drawValues(c) pass, so only circles from the latest draw can be hit.
     */
    private List<SpendingReportIconCircle> iconCircles = new ArrayList<>();

    /**
     * These paths and bounds are reused for every slice and reset before each slice is built.
     */
    private Path innerPath = new Path();
    private RectF innerBounds = new RectF();
    private Path outerPath = new Path();
    private RectF outerBounds = new RectF();

    public SpendingReportChartRenderer(PieChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }

    /**
     * Stores the animated value, then invalidates the chart so the next draw uses it.
     */
    private void updatePreviousProgress(ValueAnimator animation) {
        previousProgress = (float) animation.getAnimatedValue();
        mChart.invalidate();
    }

    private void updateSelectedProgress(ValueAnimator animation) {
        selectedProgress = (float) animation.getAnimatedValue();
        mChart.invalidate();
    }

    private void animateOut() {
        // Slides the previously selected slice back from animationSpan to 0.
        ValueAnimator va = ValueAnimator.ofFloat(animationSpan, 0f);
        va.setDuration(animationDuration);
        va.addUpdateListener(animation -> updatePreviousProgress(animation));
        va.start();
    }
    private void animateIn() {
        // Slides the newly selected slice out from 0 to animationSpan.
        ValueAnimator va = ValueAnimator.ofFloat(0f, animationSpan);
        va.setDuration(animationDuration);
        va.addUpdateListener(animation -> updateSelectedProgress(animation));
        va.start();
    }

    /**
     * Returns the raw progress for the selected or previous index, otherwise 0. Callers use it as
     * a pixel distance that moves labels outward and enlarges slice radii.
     */
    private Float getSelectionOffset(int index) {
        if (index == selectedIndex) {
            return selectedProgress;
        } else if (index == previousIndex) {
            return previousProgress;
        }

        return 0f;
    }

    /**
     * Call the converted maxSliceOffset M. The slice's offset is p = M × its share, capped at M/3,
     * and at full progress the method returns exactly p. For example, a 20% slice gets 0.2·M,
     * while a 50% slice is capped at M/3.
     */
    private Float computeSelectionOffset(int index, float percentage) {
        float p = Utils.convertDpToPixel(maxSliceOffset) * percentage;
        p = Math.min(p, Utils.convertDpToPixel(maxSliceOffset) / 3f);
        float factor = p / animationSpan;

        if (index == selectedIndex) {
            return factor * selectedProgress;
        } else if (index == previousIndex) {
            return factor * previousProgress;
        }

        return 0f;
    }

    /**
     * The old selection becomes previous and slides back while the new one slides out. If the same
     * index is selected again, getSelectionOffset returns selectedProgress, because that branch is
     * checked first.
     */
    public void setSelectedIndex(int newIndex) {
        previousIndex = selectedIndex;
        selectedIndex = newIndex;

        animateOut();
        animateIn();
    }

    /**
     * Resets the selection state without animating or invalidating, so the change shows only at
     * the next draw.
     */
    public void clearSelection() {
        selectedIndex = -1;
        previousIndex = -1;
        selectedProgress = 0f;
        previousProgress = 0f;
    }

    /**
     * Left empty so the library draws no highlight. Selection is shown only through the slice and
     * label offsets.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }

    /**
     * center comes from the MPPointF pool and is recycled at the end of the method.
     */
    @Override
    public void drawValues(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();

        // Circles from an earlier pass are dropped, so touch hits match what is on screen now.
        iconCircles.clear();

        float radius = mChart.getRadius();
        float rotationAngle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // Half the ring width. For example, radius 100 with a 50% hole gives (100 − 50) / 2 = 25.
        float roundedRadius = (radius - (radius * mChart.getHoleRadius() / 100f)) / 2f;
        float holeRadiusPercent = mChart.getHoleRadius() / 100f;
        // The label circle's inset starts at 36% of the radius. With a hole it becomes half the
        // ring width, and it is then turned into a distance from the centre below.
        float labelRadiusOffset = radius / 10f * 3.6f;

        if (mChart.isDrawHoleEnabled()) {
            labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2f;

            if (!mChart.isDrawSlicesUnderHoleEnabled() && mChart.isDrawRoundedSlicesEnabled()) {
                // Rounded caps shift labels by the angle the cap spans: roundedRadius taken as an
                // arc length over the circumference 2πr.
                rotationAngle += roundedRadius * 360 / (radius * 2 * Math.PI);
            }
        }

        // Now a distance from the centre. Radius 100 with a 50% hole gives 100 − 25 = 75, the
        // middle of the ring; without a hole it gives 100 − 36 = 64.
        labelRadiusOffset = radius - labelRadiusOffset;

        PieData data = mChart.getData();
        List<IPieDataSet> dataSets = data.getDataSets();

        float yValueSum = data.getYValueSum();

        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();

        c.save();

        float offset = Utils.convertDpToPixel(5f);

        // entryIndex counts entries across all data sets and indexes the chart-wide angle arrays,
        // whereas index restarts at 0 in each set.
        int entryIndex = 0;

        for (int dataSetIndex = 0; dataSetIndex < dataSets.size(); dataSetIndex++) {

            IPieDataSet dataSet = dataSets.get(dataSetIndex);

            final boolean drawValues = dataSet.isDrawValuesEnabled();

            if (!drawValues && !drawEntryLabels) {
                continue;
            }

            final PieDataSet.ValuePosition xValuePosition = dataSet.getXValuePosition();
            final PieDataSet.ValuePosition yValuePosition = dataSet.getYValuePosition();

            applyValueTextStyle(dataSet);

            // The line height is measured after the set's text style is applied, so it matches the
            // paint used for drawing.
            float lineHeight = Utils.calcTextHeight(mValuePaint, NativeReporter.a(52308));

            // create the formatter
            ValueFormatter formatter = dataSet.getValueFormatter();

            mValueLinePaint.setColor(dataSet.getValueLineColor());
            mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

            // Taken from the pool and converted to pixels. It is returned to the pool after the
            // set's entries are drawn.
            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            for (int index = 0, indexMax = dataSet.getEntryCount(); index < indexMax; index++) {

                PieEntry entry = dataSet.getEntryForIndex(index);

                // This entry's start angle: 0 for the first entry, otherwise the cumulative end
                // angle of the previous entry, scaled by the X animation phase.
                float rotationAngleInner = entryIndex == 0 ?
                        0.f :
                        absoluteAngles[entryIndex - 1] * phaseX;

                final float sliceAngle = drawAngles[entryIndex];
                float sliceSpace = getSliceSpace(dataSet);

                // middle of the slice, reduced by the slice space on the label circle
                float angle = rotationAngle + (rotationAngleInner + (sliceAngle - sliceSpace / (labelRadiusOffset * 0.017453292F) / 2f) / 2f) * phaseY;

                // In percent mode, an entry of 30 out of a total of 120 is shown as 25.
                float value = mChart.isUsePercentValuesEnabled() ?
                        entry.getY() / yValueSum * 100f :
                        entry.getY();

                String formattedValue = formatter.getPieLabel(value, entry);
                String entryLabel = entry.getLabel();

                // The unit direction of the slice's middle. Every point below is the centre plus a
                // radius times this vector, with 0.017453292 being π/180.
                final float sliceXBase = (float) Math.cos(angle * 0.017453292F);
                final float sliceYBase = (float) Math.sin(angle * 0.017453292F);

                boolean drawXOutside = drawEntryLabels &&
                        xValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawYOutside = drawValues &&
                        yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                boolean drawXInside = drawEntryLabels &&
                        xValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                boolean drawYInside = drawValues &&
                        yValuePosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                if (drawXOutside || drawYOutside) {

                    // Going by the getters, the first local holds the part-1 length, the second
                    // the part-2 length, and the third the part-1 offset percentage as a fraction.
                    float valueLineLength1 = dataSet.getValueLinePart1Length();
                    float valueLinePart1OffsetPercentage = dataSet.getValueLinePart2Length();
                    float value2Length = dataSet.getValueLinePart1OffsetPercentage() / 100f;

                    float labelPtOffsetPercentage;

                    // This is a radius, the start of the value line. Radius 100, a 50% hole and a
                    // 75% offset give 50 + 50 × 0.75 = 87.5.
                    if (mChart.isDrawHoleEnabled()) {
                        labelPtOffsetPercentage = (radius * holeRadiusPercent) +
                                ((radius - (radius * holeRadiusPercent)) * value2Length);
                    } else {
                        labelPtOffsetPercentage = radius * value2Length;
                    }

                    // With variable length, the horizontal extension scales with |sin|, so lines
                    // near the left and right shrink toward nothing. This length only moves the
                    // text's x position.
                    float valueLinePart1Length = dataSet.isValueLineVariableLength() ?
                            labelRadiusOffset * valueLinePart1OffsetPercentage * (float) Math.abs(Math.sin(angle * 0.017453292F)) :
                            labelRadiusOffset * valueLinePart1OffsetPercentage;

                    // Adding the slice's selection push to every radius makes the line, icon and
                    // text move out together with the slice.
                    float animOffset = getSelectionOffset(index);

                    float line1StartX = (labelPtOffsetPercentage + animOffset) * sliceXBase + center.x;
                    float line1StartY = (labelPtOffsetPercentage + animOffset) * sliceYBase + center.y;

                    // The line ends at (part-1 length + 1) times the label radius. For example,
                    // 0.3 and 75 give 97.5.
                    float lineEndRadius = (valueLineLength1 + 1f) * labelRadiusOffset;

                    float line1EndX = (lineEndRadius + animOffset) * sliceXBase + center.x;
                    float line1EndY = (lineEndRadius + animOffset) * sliceYBase + center.y;

                    // center of the category icon
                    float line3EndX = (lineEndRadius + labelOffsetX + animOffset) * sliceXBase + center.x;
                    float line3EndY = (lineEndRadius + labelOffsetX + animOffset) * sliceYBase + center.y;

                    // position of the value drawn beyond the icon
                    float valueX = (lineEndRadius + labelOffsetY + animOffset) * sliceXBase + center.x;
                    float secondLabelEndY = (lineEndRadius + labelOffsetY + animOffset) * sliceYBase + center.y + lineHeight / 2;

                    float finalXPosition;

                    double angleMod = angle % 360.0;

                    // With y pointing down, 90°–270° is the left half of the chart. Text there is
                    // right-aligned and ends left of the line end.
                    if (angleMod >= 90.0 && angleMod <= 270.0) {
                        mValuePaint.setTextAlign(Paint.Align.RIGHT);
                        finalXPosition = line1EndX - valueLinePart1Length - offset;
                    } else {
                        mValuePaint.setTextAlign(Paint.Align.LEFT);
                        finalXPosition = line1EndX + valueLinePart1Length + offset;
                    }

                    // 1122867 (0x112233) marks "no color" for the value line
                    if (dataSet.getValueLineColor() != 1122867) {
                        if (dataSet.isUsingSliceColorAsValueLineColor()) {
                            mValueLinePaint.setColor(dataSet.getColor(index));
                        }
                        c.drawLine(line1StartX, line1StartY, line1EndX, line1EndY, mValueLinePaint);
                    }

                    // The value sits at the line end and the entry label sits one line below it.
                    if (drawXOutside && drawYOutside) {
                        drawValue(c, formattedValue, finalXPosition, line1EndY, dataSet.getValueTextColor(index));
                        if (index < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, finalXPosition, line1EndY + lineHeight);
                        }

                    } else if (drawXOutside) {

                        if (index < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, finalXPosition, line1EndY + lineHeight / 2);
                        }

                    } else if (drawYOutside) {

                        // Only the value is outside the slice. The icon circle is filled with a
                        // colour derived from the current value-line colour and recorded for
                        // hit-testing, and the value is drawn beyond it.
                        if (dataSet.isDrawIconsEnabled()) {
                            Paint p = new Paint(Paint.DITHER_FLAG);
                            p.setColor(Spending_report_utilsKt.darkenColor(mValueLinePaint.getColor(), 0.3f));
                            p.setFlags(Paint.ANTI_ALIAS_FLAG);

                            c.drawCircle(line3EndX, line3EndY, iconRadius, p);

                            iconCircles.add(new SpendingReportIconCircle(index, line3EndX, line3EndY, iconRadius));

                            if (entry.getIcon() != null) {
                                Drawable icon = entry.getIcon();
                                // The library draws the drawable centred on the given point, which
                                // matches the circle centre.
                                Utils.drawImage(c, icon, (int) line3EndX, (int) line3EndY, iconSize, iconSize);
                            }
                        }

                        drawValue(c, formattedValue, valueX, secondLabelEndY, dataSet.getValueTextColor(index));
                    }

                }

                // Inside labels sit on the label circle with centred text. No selection offset is
                // applied to them.
                if (drawXInside || drawYInside) {
                    // calculate the text position
                    float labelRadius = labelRadiusOffset;
                    float x = labelRadius * sliceXBase + center.x;
                    float y = labelRadius * sliceYBase + center.y;

                    mValuePaint.setTextAlign(Paint.Align.CENTER);

                    if (drawXInside && drawYInside) {

                        drawValue(c, formattedValue, x, y, dataSet.getValueTextColor(index));

                        if (index < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, x, y + lineHeight);
                        }

                    } else if (drawXInside) {

                        if (index < data.getEntryCount() && entryLabel != null) {
                            drawEntryLabel(c, entryLabel, x, y + lineHeight / 2f);
                        }

                    } else if (drawYInside) {

                        drawValue(c, formattedValue, x, y + lineHeight / 2f, dataSet.getValueTextColor(index));
                    }
                }

                entryIndex++;
            }

            MPPointF.recycleInstance(iconsOffset);
        }

        MPPointF.recycleInstance(center);

        // Restores the canvas state saved before the loop.
        c.restore();
    }

    /**
     * Builds each slice as a closed path and paints it on the library's bitmap canvas. The fill
     * path runs from the hole edge to the outer radius, both enlarged by the selection progress,
     * and a second path covers the transparent-circle band.
     */
    @Override
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {

        float angle = mChart.getRotationAngle();

        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        final int valueCount = dataSet.getEntryCount();

        float[] drawAngles = mChart.getDrawAngles();
        final MPPointF center = mChart.getCenterCircleBox();
        final float radius = mChart.getRadius();

        // The inner arc exists only when a hole is shown and slices are not drawn under it;
        // otherwise slices run to a point.
        final boolean drawInnerArc = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled();
        final float innerRadius = drawInnerArc ? mChart.getHoleRadius() / 100f * radius : 0f;

        final float roundedRadius = (radius - (radius * mChart.getHoleRadius() / 100f)) / 2f;
        RectF roundedRectInnerCircleBox = new RectF();

        final boolean roundedCorners = drawInnerArc && mChart.isDrawRoundedSlicesEnabled();

        // valueSum gives each slice's share. visibleAngleCount counts non-zero entries, and with a
        // single visible slice no gaps or offsets are applied.
        int visibleAngleCount = 0;
        float valueSum = 0.f;
        for (int j = 0; j < valueCount; j++) {
            PieEntry entry = dataSet.getEntryForIndex(j);
            valueSum += entry.getValue();

            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON) {
                visibleAngleCount++;
            }
        }

        // Accumulates phase-scaled slice angles, including those of zero slices, to give each
        // slice's start angle.
        float currentOffsetDegrees = 0f;
        for (int j = 0; j < valueCount; j++) {

            float sliceAngle = drawAngles[j];

            // New rectangles are made for each slice because they are resized below to the offset
            // and transparent radii.
            RectF circleBox = new RectF(mChart.getCircleBox());

            RectF recentCircleBox = new RectF(mChart.getCircleBox());

            BaseEntry bg = dataSet.getEntryForIndex(j);
            final float percentage = bg.getY() / valueSum;
            final float selectionOffset = visibleAngleCount > 1 ? computeSelectionOffset(j, percentage) : 0f;

            // draw only if entry is not zero
            final float value = Math.abs(bg.getY());
            // Zero slices only advance the angle. The negated comparison also skips NaN values.
            if (!(value > Utils.FLOAT_EPSILON)) {
                currentOffsetDegrees += sliceAngle * phaseX;
                continue;
            }

            // The inner point is moved out only for slices of at most 180°.
            final boolean distributeSelectionOffset = selectionOffset > 0f && sliceAngle <= 180f;

            mRenderPaint.setColor(dataSet.getColor(j));

            // the selection offset is turned into an angular gap between the slices
            final float sliceSpaceAngleOuter = visibleAngleCount == 1 ?
                    0.f :
                    selectionOffset / (radius * 0.017453292F);
            final float startAngleOuter = angle + (currentOffsetDegrees + sliceSpaceAngleOuter / 2f) * phaseY;
            final float sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY;
            // Sweeps that would turn negative for very thin slices are clamped to 0.
            final float sweepAngleOuterCompat = sweepAngleOuter < 0f ? 0f : sweepAngleOuter;

            innerPath.reset();
            outerPath.reset();

            if (j != 0) {
                float previousAbsoluteAngle = absoluteAngles[j - 1];
            }
            float currentDrawAngle = drawAngles[j];

            // The raw progress is added to both the inner and the outer radius, so the selected
            // slice grows outward as a whole.
            float selectedOffset = getSelectionOffset(j);
            float centerX = center.x;
            float centerY = center.y;
            float innerRadiusWithSpace = innerRadius + selectedOffset;

            // The box of the rounded start cap: a circle on the ring's mid-line at the start
            // angle, with radius equal to half the ring width.
            if (roundedCorners) {
                float roundedCircleRadius = radius - roundedRadius;
                double roundedStartAngleRad = startAngleOuter * 0.017453292F;
                float roundedCircleX = (float) Math.cos(roundedStartAngleRad) * roundedCircleRadius + centerX;
                float roundedCircleY = center.y + roundedCircleRadius * (float) Math.sin(roundedStartAngleRad);
                roundedRectInnerCircleBox.set(
                        roundedCircleX - roundedRadius,
                        roundedCircleY - roundedRadius,
                        roundedCircleX + roundedRadius,
                        roundedCircleY + roundedRadius);
            }

            double startAngleRad = startAngleOuter * 0.017453292F;
            float arcStartPointX = center.x + (float) Math.cos(startAngleRad) * radius;
            float arcStartPointY = center.y + (float) Math.sin(startAngleRad) * radius;

            float outerRadius = radius + selectedOffset;
            // The transparent band's radius is a percentage of the radius, clipped so it does not
            // reach past the slice's inner edge.
            float transparentRadius = mChart.getTransparentCircleRadius() / 100f * radius;
            float clippedTransparentRadius = Math.min(transparentRadius, innerRadiusWithSpace);

            // A single slice that covers the full circle becomes whole circles. A clockwise outer
            // circle combined with the counter-clockwise inner circle added later leaves the hole
            // open.
            if (sweepAngleOuterCompat >= 360f && sweepAngleOuterCompat % 360f <= Utils.FLOAT_EPSILON) {
                innerPath.addCircle(center.x, center.y, outerRadius, Path.Direction.CW);
                float widenedTransparentRadius = Math.max(transparentRadius, innerRadiusWithSpace);
                outerPath.addCircle(center.x, center.y, widenedTransparentRadius, Path.Direction.CW);
            } else {
                if (roundedCorners) {
                    // Traces the start cap backwards before the main arc, so the cap joins the
                    // arc.
                    innerPath.arcTo(roundedRectInnerCircleBox, startAngleOuter + 180f, -180f);
                }
                // The arc box uses the offset radius, while the band box keeps the plain
                // transparent radius.
                circleBox.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, outerRadius + centerY);
                recentCircleBox.set(centerX - transparentRadius, centerY - transparentRadius, centerX + transparentRadius, transparentRadius + centerY);
                innerPath.arcTo(circleBox, startAngleOuter, sweepAngleOuterCompat);
                outerPath.arcTo(recentCircleBox, startAngleOuter, sweepAngleOuterCompat);
            }

            innerBounds.set(centerX - innerRadiusWithSpace,
                    centerY - innerRadiusWithSpace,
                    centerX + innerRadiusWithSpace,
                    centerY + innerRadiusWithSpace);

            outerBounds.set(centerX - clippedTransparentRadius,
                    centerY - clippedTransparentRadius,
                    centerX + clippedTransparentRadius,
                    centerY + clippedTransparentRadius);

            if (drawInnerArc && (innerRadiusWithSpace > 0.f || distributeSelectionOffset)) {

                if (distributeSelectionOffset) {

                    // calculateMinimumRadiusForSpacedSlice comes from the library base renderer.
                    float minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            sweepAngleOuterCompat);

                    // The result of calculateMinimumRadiusForSpacedSlice is used as a magnitude, and the inner radius never goes
                    // below it.
                    if (minSpacedRadius < 0f) {
                        minSpacedRadius = -minSpacedRadius;
                    }

                    // The inner radius is raised to at least that minimum.
                    innerRadiusWithSpace = Math.max(innerRadiusWithSpace, minSpacedRadius);
                }

                // The gap is recomputed at the inner radius so its pixel width matches the outer
                // edge. For example, 5 pixels at radius 50 gives about 5.73°, twice the outer
                // angle.
                final float sliceSpaceAngleInner = visibleAngleCount != 1 && innerRadiusWithSpace != 0.f ?
                        selectionOffset / (innerRadiusWithSpace * 0.017453292F) :
                        0.f;
                final float startAngleInnerWithSpace = angle + (currentOffsetDegrees + sliceSpaceAngleInner / 2f) * phaseY;

                float sweepAngleInnerWithSpace = (sliceAngle - sliceSpaceAngleInner) * phaseY;
                if (sweepAngleInnerWithSpace < 0f) {
                    sweepAngleInnerWithSpace = 0f;
                }

                final float endAngleInnerWithSpace = startAngleInnerWithSpace + sweepAngleInnerWithSpace;

                if (sweepAngleOuterCompat >= 360f && sweepAngleOuterCompat % 360f <= Utils.FLOAT_EPSILON) {
                    // Counter-clockwise inner circles cut the hole out of both full-circle paths.
                    innerPath.addCircle(center.x, center.y, innerRadiusWithSpace, Path.Direction.CCW);
                    outerPath.addCircle(center.x, center.y, innerRadiusWithSpace, Path.Direction.CCW);
                } else {
                    if (roundedCorners) {
                        float roundedCircleRadius = radius - roundedRadius;
                        double endAngleRad = endAngleInnerWithSpace * 0.017453292F;
                        final float recentCircleX = center.x + (float) Math.cos(endAngleRad) * roundedCircleRadius;
                        final float recentCircleY = center.y + roundedCircleRadius * (float) Math.sin(endAngleRad);
                        roundedRectInnerCircleBox.set(
                                recentCircleX - roundedRadius,
                                recentCircleY - roundedRadius,
                                recentCircleX + roundedRadius,
                                recentCircleY + roundedRadius);
                        // The rounded end cap: a half-circle turning from the outer edge to the
                        // inner edge at the end angle.
                        innerPath.arcTo(roundedRectInnerCircleBox, endAngleInnerWithSpace, 180f);
                    } else {
                        double endAngleRad = endAngleInnerWithSpace * 0.017453292F;
                        // Without caps, a straight line joins the outer end to the inner end.
                        innerPath.lineTo(
                                (float) Math.cos(endAngleRad) * innerRadiusWithSpace + centerX,
                                innerRadiusWithSpace * (float) Math.sin(endAngleRad) + centerY);

                        outerPath.lineTo(
                                centerX + (float) Math.cos(endAngleRad) * clippedTransparentRadius,
                                centerY + (float) Math.sin(endAngleRad) * clippedTransparentRadius);
                    }

                    // Both inner arcs run backwards from the end angle, so each path closes into a
                    // ring segment.
                    innerPath.arcTo(
                            innerBounds,
                            endAngleInnerWithSpace,
                            -sweepAngleInnerWithSpace);

                    outerPath.arcTo(
                            outerBounds,
                            endAngleInnerWithSpace,
                            -sweepAngleInnerWithSpace);
                }
            } else if (sweepAngleOuterCompat % 360f > Utils.FLOAT_EPSILON) {
                // Without a hole, the slice comes to a point. That point is the center, or a point
                // on the bisector at the radius from calculateMinimumRadiusForSpacedSlice when the offset is distributed.
                if (distributeSelectionOffset) {

                    float minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            sweepAngleOuterCompat);

                    double halfAngleRad = 0.017453292F * (startAngleOuter + sweepAngleOuterCompat / 2f);
                    final float arcEndPointX = center.x + (float) Math.cos(halfAngleRad) * minSpacedRadius;
                    final float arcEndPointY = center.y + minSpacedRadius * (float) Math.sin(halfAngleRad);

                    innerPath.lineTo(arcEndPointX, arcEndPointY);
                } else {
                    // No hole and no distributed offset, so the slice narrows to the centre.
                    innerPath.lineTo(center.x, center.y);
                }
            }

            innerPath.close();
            outerPath.close();

            // Slices go to the library's bitmap canvas rather than to c.
            mBitmapCanvas.drawPath(innerPath, mRenderPaint);

            int curAlpha = mTransparentCirclePaint.getAlpha();
            // The band fades in with the animation phases. The original alpha is restored
            // afterwards so the next slice scales from the same base.
            mTransparentCirclePaint.setAlpha((int) (curAlpha * mAnimator.getPhaseX() * mAnimator.getPhaseY()));

            mBitmapCanvas.drawPath(outerPath, mTransparentCirclePaint);
            mTransparentCirclePaint.setAlpha(curAlpha);

            // Advances past this slice for the next start angle.
            currentOffsetDegrees += sliceAngle * phaseX;
        }

        MPPointF.recycleInstance(center);
    }

    /**
     * Left empty: no hole fill or transparent circle is drawn here, and the band comes from
     * drawDataSet instead.
     */
    @Override
    protected void drawHole(Canvas c) {
    }

    /**
     * Checks circles in drawing order and returns getColor() of the first circle that contains the
     * point. Returns -1 when none does, including before any draw.
     */
    public int findIconIndex(float x, float y) {
        for (SpendingReportIconCircle circle: iconCircles) {
            if (circle.containsPoint(x, y)) {
                return circle.getColor();
            }
        }

        return -1;
    }

    /**
     * The current selection slides back with no new selection, so only the out animation runs.
     */
    public void clearSelectionAnimated() {
        previousIndex = selectedIndex;
        selectedIndex = -1;

        animateOut();
    }
}
