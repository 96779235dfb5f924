/*
 * Builds a centred flexbox container whose rows wrap, and which shows or hides itself from a guard
 * expression and styles an outline background from its props' context. The constructor evaluates
 * the guard once and registers this view with the engine's visibility handler under the trigger,
 * and onVisibilityChange re-evaluates the same guard. Styling waits for onAttachedToWindow, where
 * each drawable setter first installs the outline drawable if none exists and then changes it as a
 * GradientDrawable. setBorderWidth only stores a width, which setBorderColor reads, so the width
 * must be set first.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import strings.NativeReporter;

public class FlexContainerView extends FlexboxLayout implements VisibilityHandler.OnVisibilityChangeListener, ItemContainerContext {

    /**
     * Source of the guard, the engine and the style context; may be null, and then the constructor
     * neither hides nor registers the view and onAttachedToWindow styles nothing.
     */
    private PropsBase propsBase;
    /**
     * Stroke width as returned by convertPixelToDp; it stays 0 until setBorderWidth runs.
     */
    private int borderWidth;

    public FlexContainerView(Context context, PropsBase props) {
        // Wrapping the context with the flex container style makes that style the theme for the
        // view's default attributes.
        super(new ContextThemeWrapper(context, R.style.GuideFlexContainerDefault));
        this.propsBase = props;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setJustifyContent(JustifyContent.CENTER);
        setFlexWrap(FlexWrap.WRAP);
        setLayoutParams(params);
        // Without props or a Visible, the container stays visible and is never registered for
        // trigger changes.
        Visible visible = null;
        if (propsBase != null) {
            visible = propsBase.getVisible();
        }
        if (visible != null) {
            // Sets the starting state from the guard now; the registration below keeps it current
            // when the trigger fires.
            setVisibilityState(checkCondition(visible.getGuard()));
            propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }
    }

    private boolean checkCondition(String expression) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expression, propsBase.getEngine());
    }

    private void setContainerBackground(){
        // Installs the outline drawable only when there is no background yet, so color, stroke and
        // radius all build up on the same drawable.
        if(getBackground() == null){
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a context the container keeps its themed look. The width is computed before
        // setBorderColor so that the stroke uses it, and radius and color do not depend on it.
        if(propsBase != null && propsBase.getContext() != null){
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
        // propsBase and its Visible were non-null.
        setVisibilityState(checkCondition(propsBase.getVisible().getGuard()));
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = propsBase.getContext();
        // The value is read as a color string for Color.parseColor, such as "#FF0000"; a string it
        // cannot parse throws IllegalArgumentException.
        if (context.hasProperty(NativeReporter.decode(52273))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setColor(Color.parseColor((String) context.getProperty(NativeReporter.decode(52273))));
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty(NativeReporter.decode(52274))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setStroke(borderWidth, Color.parseColor((String) context.getProperty(NativeReporter.decode(52274))));
        }
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = propsBase.getContext();
        // The radius must be stored as an Integer, and it passes through convertPixelToDp before
        // becoming the corner radius.
        if (context.hasProperty(NativeReporter.decode(52275))) {
            setContainerBackground();
            ((GradientDrawable) getBackground()).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (Integer) context.getProperty(NativeReporter.decode(52275))));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty(NativeReporter.decode(52276))) {
            // When the property is absent the width falls back to 2.0, converted by the same
            // helper as an explicit width.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), (Integer) context.getProperty(NativeReporter.decode(52276)));
        } else {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 2.0F);
        }
    }


    @Override
    public void setContainerMargin() {
        // Casts the params to LinearLayout.LayoutParams, so it needs params of that type.
        // onAttachedToWindow does not call it.
        WidgetUtil.setItemContainerMargin(getContext(), (LinearLayout.LayoutParams) getLayoutParams(), propsBase);
    }

    @Override
    public void setContainerPadding() {
        WidgetUtil.setItemContainerPadding(getContext(), propsBase, this);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden container takes no space in its parent.
     */
    public void setVisibilityState(boolean isVisible) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
        }
        else {
            setVisibility(View.GONE);
        }
    }
}
