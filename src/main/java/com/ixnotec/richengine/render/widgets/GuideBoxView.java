/*
 * Wraps a single child item, described by BoxProps, in a horizontal layout whose size, alignment,
 * border and fill come from those props. The constructor builds the child through DynamicView and
 * places it inside a LinearContainerView. Size, alignment and styling are applied in
 * onAttachedToWindow by rewriting this view's layout params and background. The styling setters
 * share one GradientDrawable background, which setContainerBackground creates on first use.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.DynamicView;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.E;

public class GuideBoxView extends LinearLayout {
    private final BoxProps propBase;

    private LinearContainerView itemContainerView;

    public GuideBoxView(Context context, PropsBase propBase) {
        super(context);
        this.propBase = ((BoxProps) propBase);
        this.propBase.getBoxSize();
        setOrientation(HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setItem();
        setTag(R.id.STYLE_LOADED, true);
    }

    private void setBoxAlignment() {
        // The cast expects LinearLayout.LayoutParams. Gravity defaults to CENTER and changes to
        // LEFT or RIGHT for two specific alignment strings.
        LayoutParams selfLp = (LayoutParams) getLayoutParams();
        selfLp.gravity = Gravity.CENTER;
        if (!TextUtils.isEmpty(propBase.getAlignment())) {


            String alignment = propBase.getAlignment();
            if (alignment.equals(E.a(47076))) {
                selfLp.gravity = Gravity.LEFT;
            } else if (alignment.equals(E.a(47077))) {
                selfLp.gravity = Gravity.RIGHT;
            }
        }
    }

    private void setBoxSize() {
        // Integer.MAX_VALUE for the width or height means fill the parent; any other value is
        // converted through convertPixelToDp.
        getLayoutParams().width = propBase.getBoxSize().getWidth()== Integer.MAX_VALUE?LayoutParams.MATCH_PARENT: WidgetUtil.convertPixelToDp(getContext(),propBase.getBoxSize().getWidth());
        getLayoutParams().height = propBase.getBoxSize().getHeight() == Integer.MAX_VALUE ? LayoutParams.MATCH_PARENT : WidgetUtil.convertPixelToDp(getContext(),propBase.getBoxSize().getHeight());
    }

    private void setContainerBackground() {
        // The outline drawable is created only when no background exists yet, so border, radius
        // and fill all modify the same drawable. The callers cast it to GradientDrawable.
        if (getBackground() == null)
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
    }

    private void setItemAlignment() {
        if (itemContainerView != null) {
            // The item's gravity defaults to CENTER and changes to BOTTOM or TOP for two specific
            // strings. Nothing is done when setItem failed to create the container.
            LayoutParams selfLp = (LayoutParams) itemContainerView.getLayoutParams();
            selfLp.gravity = Gravity.CENTER;
            if (!TextUtils.isEmpty(propBase.getItemAlignment())) {


                String itemAlignment = propBase.getItemAlignment();
                if (itemAlignment.equals(E.a(47078))) {
                    selfLp.gravity = Gravity.BOTTOM;
                } else if (itemAlignment.equals(E.a(47079))) {
                    selfLp.gravity = Gravity.TOP;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Size and alignment always run. Styling runs only when the props carry a context object,
        // because each setter queries it. Padding is not applied here.
        setBoxSize();
        setBoxAlignment();
        setItemAlignment();
        if (propBase.getContext() != null) {
            setBorderColor();
            setBorderRadius();
            setBackgroundColor();
        }
    }

    public void setBackgroundColor() {
        String property = E.a(47080);
        if (propBase.getContext().hasProperty(property)) {
            setContainerBackground();
            GradientDrawable backgroundColor = (GradientDrawable) getBackground();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            backgroundColor.setColor(Color.parseColor((String) propBase.getContext().getProperty(property)));
        }
    }

    public void setBorderColor() {
        String property = E.a(47081);
        if (propBase.getContext().hasProperty(property)) {
            setContainerBackground();
            GradientDrawable borderColor = (GradientDrawable) getBackground();
            // The stroke width is a fixed 2 pixels.
            borderColor.setStroke(2, Color.parseColor((String) propBase.getContext().getProperty(property)));
        }
    }

    public void setBorderRadius() {
        String property = E.a(47082);
        if (propBase.getContext().hasProperty(property)) {
            setContainerBackground();
            GradientDrawable cornerRadius = (GradientDrawable) getBackground();
            // The property value is cast to int, so it must be a boxed Integer. It is then passed
            // through convertPixelToDp before being used as the radius.
            cornerRadius.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(),(int) propBase.getContext().getProperty(property)));
        }
    }

    public void setContainerPadding() {
        String property = E.a(47083);
        if (propBase.getContext().hasProperty(property)) {

            // The same converted value is applied to all four sides.
            int padding = WidgetUtil.convertPixelToDp(getContext(),(int) propBase.getContext().getProperty(property));
            setPadding(padding, padding, padding, padding);

        }
    }

    public void setItem() {
        if (propBase.getItem() != null) {
            try {
                // The child view is built first and then wrapped. Any exception is printed and the
                // box stays empty, leaving itemContainerView null so setItemAlignment skips it.
                View itemView = DynamicView.getChildView(this.getContext(), propBase.getItem());
                itemContainerView = new LinearContainerView(this.getContext(), propBase.getItem());
                itemContainerView.getParentContainer().addView(itemView);
                addView(itemContainerView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
