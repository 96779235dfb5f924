/*
 * Renders one column: the constructor wraps the view that DynamicView builds for each control in a
 * LinearContainerView and stacks the wrappers vertically. onAttachedToWindow then applies the
 * column's alignment, its border and background style, and its spaceAround padding. The style
 * setters share one GradientDrawable background, created when first needed by
 * setContainerBackground, and the stroke width computed by setBorderWidth.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideColumnView extends LinearLayout implements ItemContainerContext {
    private final ColumnProps columnProps;
    private int borderWidth;

    public GuideColumnView(Context context, ColumnProps props) {
        super(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        columnProps = props;
        // A column without a control stays empty. When a control's view cannot be built, the
        // failure is logged and that control is skipped; because the wrapper is added only after
        // the widget is inserted, no empty wrapper is left behind.
        if (props.getControl() != null) {
            for (PropsBase propsBase : props.getControl().getProperties()) {
                LinearContainerView child = new LinearContainerView(context, propsBase);
                try {
                    View widget = DynamicView.getChildView(context, propsBase);
                    child.getParentContainer().addView(widget);
                    addView(child);
                } catch (Exception e) {
                    Log.e(NativeReporter.getString(48038), NativeReporter.getString(48039));
                }
            }
        }
    }

    private void setContainerBackground() {
        // Installs a background only when none exists, so the fill, stroke and radius setters all
        // edit the same drawable. They cast that drawable to GradientDrawable, so any background
        // set earlier must be one.
        if (getBackground() == null) {
            GradientDrawable gradientDrawable = WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources());
            setBackground(gradientDrawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The gravity goes on this view's own LinearLayout params, which GuideColumnSetView
        // replaces before the view is attached; inside a horizontal row it places the column
        // vertically. A value matching none of the keys leaves the gravity unchanged.
        if (!TextUtils.isEmpty(columnProps.getAlignment())) {
            String alignment = columnProps.getAlignment();
            if (alignment.equals(NativeReporter.getString(48042))) {
                ((LinearLayout.LayoutParams) getLayoutParams()).gravity = Gravity.BOTTOM;
            } else if (alignment.equals(NativeReporter.getString(48041))) {
                ((LinearLayout.LayoutParams) getLayoutParams()).gravity = Gravity.CENTER;
            } else if (alignment.equals(NativeReporter.getString(48040))) {
                ((LinearLayout.LayoutParams) getLayoutParams()).gravity = Gravity.TOP;
            }
        }

        // ------------ setting up dynamic style ------------
        if (columnProps != null && columnProps.getContext() != null) {
            // borderWidth is assigned only in setBorderWidth, which this block calls first.
            // setBorderColor strokes with the current value, which is 0 until that method runs.
            setBorderWidth();
            setBorderRadius();
            setBackgroundColor();
            setBorderColor();
            setContainerPadding();
        }

        // spaceAround is ordered top, right, bottom, left
        if (columnProps.getSpaceAround() != null) {
            int[] spaceArnd = columnProps.getSpaceAround();
            if (spaceArnd.length == 4) {
                setPadding(WidgetUtil.convertPixelToDp(getContext(), spaceArnd[3]),
                        WidgetUtil.convertPixelToDp(getContext(), spaceArnd[0]),
                        WidgetUtil.convertPixelToDp(getContext(), spaceArnd[1]),
                        WidgetUtil.convertPixelToDp(getContext(), spaceArnd[2]));
            }
        }
    }

    @Override
    public void setBackgroundColor() {
        // The fill is applied only when the property exists, and its value must be a color string
        // that Color.parseColor accepts.
        String backColor = NativeReporter.getString(48043);
        BaseContext context = columnProps.getContext();
        if (context.hasProperty(backColor)) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(Color.parseColor((String) context.getProperty(backColor)));
        }
    }

    @Override
    public void setBorderColor() {
        String borderColor = NativeReporter.getString(48044);
        BaseContext context = columnProps.getContext();
        // Uses the borderWidth field, so the stroke has whatever width setBorderWidth last
        // computed.
        if (context.hasProperty(borderColor)) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(borderWidth,
                    Color.parseColor((String) context.getProperty(borderColor)));

        }
    }

    @Override
    public void setBorderRadius() {
        String borderRadius = NativeReporter.getString(48045);
        BaseContext context = columnProps.getContext();
        if (context.hasProperty(borderRadius)) {
            setContainerBackground();
            // The stored value must be an Integer; it is converted before it becomes the corner
            // radius.
            int convertPixelToDp = WidgetUtil.convertPixelToDp(getContext(), (int) context.getProperty(borderRadius));
            ((GradientDrawable) getBackground()).setCornerRadius(convertPixelToDp);
        }
    }

    @Override
    public void setBorderWidth() {
        String borderWidthStr = NativeReporter.getString(48046);
        BaseContext context = columnProps.getContext();
        // Without the property, the width defaults to 2 converted through convertPixelToDp; with
        // it, the stored Integer is converted the same way.
        if (context.hasProperty(borderWidthStr)) {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), (int) context.getProperty(borderWidthStr));
        } else {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0F);
        }
    }

    @Override
    public void setContainerMargin() {
        // Requires this view's layout params to be LinearLayout.LayoutParams, as set by the
        // constructor and replaced by GuideColumnSetView.
        WidgetUtil.setItemContainerMargin(getContext(), (LinearLayout.LayoutParams) this.getLayoutParams(), columnProps);
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), columnProps, this);

    }
}
