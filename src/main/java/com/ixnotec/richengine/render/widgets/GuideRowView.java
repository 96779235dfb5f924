/*
 * Builds a full-width vertical row whose children come from the props' control list. Each child
 * view comes from DynamicView and is wrapped in a LinearContainerView; a child that throws is
 * logged and skipped. Alignment, border, background and padding are applied in onAttachedToWindow,
 * once the parent has assigned layout params. setBorderWidth must run before setBorderColor
 * because the stroke uses the stored width.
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
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;

import strings.E;

public class GuideRowView extends LinearLayout implements ItemContainerContext {

    private final RowProps rowProps;
    /**
     * Set by setBorderWidth, which falls back to 2 converted units, and read by setBorderColor
     * when drawing the stroke.
     */
    private int borderWidth;

    public GuideRowView(Context context, RowProps props) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        rowProps = props;
        if (props.getControl() != null)
            for (PropsBase PropsBase : props.getControl().getProperties()) {
                LinearContainerView linearContainerView = new LinearContainerView(context, PropsBase);
                // The child is placed in its wrapper before the wrapper joins the row. If
                // getChildView throws, the wrapper is never added.
                try {
                    View v = DynamicView.getChildView(context, PropsBase);
                    linearContainerView.getParentContainer().addView(v);
                    addView(linearContainerView);
                } catch (Exception ex) {
                    Log.e(E.a(60933), E.a(60934));
                }
            }
    }

    /**
     * Creates the outline background only when none exists, so radius, color and stroke all change
     * the same drawable. The GradientDrawable casts that follow depend on this.
     */
    private void setContainerBackground() {
        if (getBackground() == null)
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Gravity is set on the parent-assigned params, which exist only after the row is
        // attached.
        if (!TextUtils.isEmpty(rowProps.getAlignment())) {
            String alignment = rowProps.getAlignment();
            if (alignment.equals(E.a(60937))) {
                ((LayoutParams) getLayoutParams()).gravity = Gravity.BOTTOM;
            } else if (alignment.equals(E.a(60936))) {
                ((LayoutParams) getLayoutParams()).gravity = Gravity.CENTER;
            } else if (alignment.equals(E.a(60935))) {
                ((LayoutParams) getLayoutParams()).gravity = Gravity.TOP;
            }
        }
        if (rowProps != null && rowProps.getContext() != null) {
            // This order matters: setBorderWidth runs before setBorderColor so the stroke uses the
            // configured width and not zero.
            setBorderRadius();
            setBackgroundColor();
            setBorderWidth();
            setBorderColor();
            setContainerPadding();
        }
        // The array is read as top, right, bottom, left and passed to setPadding as left, top,
        // right, bottom. For example, {4, 8, 12, 16} gives left 16, top 4, right 8 and bottom 12.
        // Because it runs after setContainerPadding, it replaces that padding.
        int[] spaceAround = rowProps.getSpaceAround();
        if (spaceAround != null && spaceAround.length == 4)
            setPadding(WidgetUtil.convertPixelToDp(getContext(), spaceAround[3]), WidgetUtil.convertPixelToDp(getContext(), spaceAround[0]),
                    WidgetUtil.convertPixelToDp(getContext(), spaceAround[1]), WidgetUtil.convertPixelToDp(getContext(), spaceAround[2]));
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = rowProps.getContext();
        // Applies a fill color only when the context has the property.
        if (context.hasProperty(E.a(60938))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(Color.parseColor((String) context.getProperty(E.a(60938))));
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext context = rowProps.getContext();
        // Draws the stroke with the borderWidth already computed.
        if (context.hasProperty(E.a(60939))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(borderWidth, Color.parseColor((String) context.getProperty(E.a(60939))));
        }
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = rowProps.getContext();
        // The radius is a context integer, converted before use.
        if (context.hasProperty(E.a(60940))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (int) context.getProperty(E.a(60940))));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = rowProps.getContext();
        if (context.hasProperty(E.a(60941)))
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), (int) context.getProperty(E.a(60941)));
        else
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0F);
    }

    @Override
    public void setContainerMargin() {
        // Delegates to WidgetUtil using the current layout params, which must already be
        // LinearLayout.LayoutParams.
        WidgetUtil.setItemContainerMargin(getContext(), (LayoutParams) getLayoutParams(), rowProps);
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), rowProps, this);
    }
}
