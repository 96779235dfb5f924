/*
 * Lays out a column set by grouping its columns into rows stacked inside columnContainer. Columns
 * of width 12 go into vertical full-width containers, and narrower ones go into horizontal
 * containers whose weight sum is 12. Each column is rendered by a GuideColumnView, and padding
 * from the props' spaceAround is applied once the view is attached.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideColumnSetView extends LinearLayout {
    private static final String FILL_CONTAINER = null;
    private static final String WEIGHTED_CONTAINER = null;
    private final ColumnSetProps props;
    private final LinearLayout columnContainer;

    static {
        NativeReporter.initClass(GuideColumnSetView.class, 583);
    }

    public GuideColumnSetView(Context context, PropsBase propBase) {
        super(context);
        this.props = (ColumnSetProps) propBase;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        columnContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(columnContainer);
        this.addView(columnContainer);

        LinearLayout weightedContainer = null;
        // Consecutive columns of the same kind share the current container. A new container is
        // created when none exists yet, or when the current container's tag equals the key looked
        // up for that branch. Every new container is appended to columnContainer in order.
        for (ColumnProps columnProps : props.getColumns()) {
            LayoutParams layoutParams;
            if (columnProps.getWidth() == 12) {
                if (weightedContainer != null && weightedContainer.getTag().equals(NativeReporter.getString(11392))) {
                    weightedContainer = getFullWidthContainer();
                }
                if (weightedContainer == null) {
                    weightedContainer = getFullWidthContainer();
                }
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            } else {
                if (weightedContainer != null && weightedContainer.getTag().equals(NativeReporter.getString(11391))) {
                    weightedContainer = getWeightedContainer();
                }
                if (weightedContainer == null) {
                    weightedContainer = getWeightedContainer();
                }
                // A width of zero plus a weight lets the row split its space by weight. For
                // example, a column of width 4 in a row with weight sum 12 gets 4/12, a third of
                // the row, and two columns of width 6 fill it in halves.
                layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                layoutParams.weight = columnProps.getWidth();
            }

            GuideColumnView guideColumnView = new GuideColumnView(context, columnProps);
            guideColumnView.setLayoutParams(layoutParams);
            weightedContainer.addView(guideColumnView);
        }

        setTag(R.id.STYLE_LOADED, true);
    }

    private LinearLayout getFullWidthContainer() {
        LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout myWeightedContainer = new LinearLayout(getContext());
        myWeightedContainer.setOrientation(VERTICAL);
        myWeightedContainer.setTag(NativeReporter.getString(11393));
        myWeightedContainer.setLayoutParams(containerLp);
        // Each call appends a new container to columnContainer, so calling it also fixes the
        // layout order; the tag set above is what the constructor's loop compares against.
        columnContainer.addView(myWeightedContainer);
        return myWeightedContainer;
    }

    private LinearLayout getWeightedContainer() {
        LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout myWeightedContainer = new LinearLayout(getContext());
        myWeightedContainer.setOrientation(HORIZONTAL);
        // A weight sum of 12 makes column widths act as twelfths even when the widths in a row add
        // up to less than 12; the rest of that row stays empty.
        myWeightedContainer.setWeightSum(12);
        myWeightedContainer.setTag(NativeReporter.getString(11394));
        myWeightedContainer.setLayoutParams(containerLp);
        columnContainer.addView(myWeightedContainer);
        return myWeightedContainer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // spaceAround is ordered top, right, bottom, left
        int[] spaceArnd = props.getSpaceAround();
        // Any length other than four leaves the padding unchanged. Each value goes through
        // convertPixelToDp before use.
        if (spaceArnd.length == 4) {
            this.setPadding(WidgetUtil.convertPixelToDp(getContext(), spaceArnd[3]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceArnd[0]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceArnd[1]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceArnd[2]));
        }
    }
}
