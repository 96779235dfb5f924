/*
 * Builds a relative-layout container that shows or hides itself from a guard expression and styles
 * its own outline background from the child props' context. The constructor evaluates the guard
 * and registers for its trigger, and onVisibilityChange repeats that evaluation. On attach it
 * applies radius, background color, border width, border color and padding in that order. Each
 * drawable setter first installs the outline drawable if there is no background.
 * updateCardLeftMargin lets a caller shift the container horizontally once it has RelativeLayout
 * params.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import strings.NativeReporter;

public class TwoButtonContainerView extends RelativeLayout implements VisibilityHandler.OnVisibilityChangeListener, ItemContainerContext {

    /**
     * May be null, and then the view stays visible, is never registered, and is not styled on
     * attach.
     */
    private PropsBase childProps;
    /**
     * Holds the stroke width after setBorderWidth runs on attach; it is 0 before that.
     */
    private int borderWidth;

    public TwoButtonContainerView(Context context, PropsBase childProps) {
        // Uses the same style as LinearContainerView for its default attributes.
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));
        this.childProps = childProps;
        Visible visible = null;
        if (childProps != null) {
            visible = childProps.getVisible();
        }
        if (visible != null) {
            // The starting visibility comes from the guard at construction; later changes arrive
            // through onVisibilityChange.
            setVisibilityState(checkCondition(visible.getGuard()));
            childProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }
    }

    private boolean checkCondition(String expression) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expression, childProps.getEngine());
    }

    private void setContainerBackground(){
        // Only the first styling setter installs the drawable, and later ones cast the existing
        // background to GradientDrawable and change it in place.
        if(getBackground() == null){
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // borderWidth is computed on attach before setBorderColor uses its current value.
        if(childProps != null && childProps.getContext() != null) {
            // Radius and background color run before the width is known, since neither depends on
            // it.
            setBorderRadius();
            setBackgroundColor();
            setBorderWidth();
            setBorderColor();
            setContainerPadding();
        }
    }

    @Override
    public void onVisibilityChange() {
        // Reached through the listener registered in the constructor, which only happens when
        // childProps and its Visible were non-null.
        setVisibilityState(checkCondition(childProps.getVisible().getGuard()));
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = childProps.getContext();
        // The value is read as a color string; a string that Color.parseColor rejects throws
        // IllegalArgumentException.
        if (context.hasProperty(NativeReporter.decode(31570))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(Color.parseColor((String) context.getProperty(NativeReporter.decode(31570))));
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext context = childProps.getContext();
        // The stroke width comes from the field, not the context, so calling this directly before
        // setBorderWidth draws a zero-width stroke.
        if (context.hasProperty(NativeReporter.decode(31571))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(borderWidth, Color.parseColor((String) context.getProperty(NativeReporter.decode(31571))));
        }
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = childProps.getContext();
        // The radius must be stored as an Integer, since the cast fails for other number types
        // such as Double.
        if(context.hasProperty(NativeReporter.decode(31572))){
            setContainerBackground();
            ((GradientDrawable)getBackground()).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (Integer) context.getProperty(NativeReporter.decode(31572))));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = childProps.getContext();
        // When no width property exists the default is 2.0 before conversion.
        if(context.hasProperty(NativeReporter.decode(31573))){
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), (Integer)context.getProperty(NativeReporter.decode(31573)));
        }else{
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0F);
        }
    }

    @Override
    public void setContainerMargin() {
        // onAttachedToWindow does not call this, and it casts the params to
        // LinearLayout.LayoutParams, so it needs params of that type.
        WidgetUtil.setItemContainerMargin(getContext(), (LinearLayout.LayoutParams) getLayoutParams(), childProps);
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), childProps, this);
    }

    public void setVisibilityState(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden container takes no space in its parent.
        if (isVisible) {
            setVisibility(View.VISIBLE);
        }
        else {
            setVisibility(View.GONE);
        }
    }

    public void updateCardLeftMargin(int cardLeftMargin){
        // Needs non-null RelativeLayout params, so it must run after the view is added to a
        // RelativeLayout. Only the left margin changes: 16 with (0, 8, 0, 8) gives (16, 8, 0, 8).
        RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        cardLayoutParams.setMargins(cardLeftMargin, cardLayoutParams.topMargin, cardLayoutParams.rightMargin, cardLayoutParams.bottomMargin);
    }
}
